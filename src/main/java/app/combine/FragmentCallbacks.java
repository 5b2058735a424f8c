/*
 * Routes combo-box picks, option selections, value pairs, favorite toggles and loading changes to
 * the fragment that owns them, chosen by the type fixed at construction. Each method reads type on
 * its own, so one number names different hosts in different methods. For example, type 0 is
 * AddGlobalAddressFragment in setListener, BelneToFragment in onItemSelected and
 * ShopToLookFragment in navigateToProductDetail. Branches that use host cast it, so a mismatched
 * type throws ClassCastException. The handlers change fields and view models owned by that
 * fragment, then refresh its adapter, start a request or register an observer, so they need the
 * fragment attached and its view present.
 */
package app.combine;

import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.IntPairCallback;
import app.callbacks.ProductCallback;
import app.core2.FlaggedLiveData;
import app.databinding.AddAddressBaseBinding;
import app.productlist.background.FavoriteToggleLoaderKt;
import app.productlist.background.FavoriteToggleTaskKt;
import app.register.FetchLanguagesContinuationKt;
import app.share.FavoriteListCallback;
import app.share.IntCallback;
import app.state.StateCallback;
import app.ui.callback.BaseComboBoxItem;
import app.ui.callback.ResultListener;
import checkout.ObserverCallback;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.network.entity.CountryAddressRule;
import com.belrator.android.network.entity.OrderReturnSelectionEntity;
import com.belrator.android.network.model.address.AddressModel;
import com.belrator.android.network.model.order.ReturnMethod;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.response.AddressRulesResponse;
import com.belrator.android.network.response.Country;
import com.belrator.android.ui.combine.BelneToFragment;
import com.belrator.android.ui.combine.ShopToLookFragment;
import com.belrator.android.ui.favorite.FavoriteFragment;
import com.belrator.android.ui.productlist.ProductListFragment;
import com.belrator.android.ui.productlist.ProductListV2Fragment;
import com.belrator.android.ui.productlist.ProductListV2ViewModel;
import com.belrator.android.ui.productlist.ProductListViewModel;
import com.belrator.android.ui.profile.addaddress.AddGlobalAddressFragment;
import com.belrator.android.ui.profile.orderreturn.OrderReturnFragment;
import com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment;
import com.belrator.android.ui.register.RegisterFragment;
import com.belrator.android.ui.register.RegisterViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentCallbacks implements
        IntPairCallback, ProductCallback, IntCallback, StateCallback, ResultListener
{
    // Selects which host fragment this instance serves.
    public final int type;
    /**
     * Cast to a different fragment class by each case. It must be the class that the method being
     * called expects for this type.
     */
    public final BaseFragment host;

    public FragmentCallbacks(BaseFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void setListener(BaseComboBoxItem baseComboBoxItem) {
        switch (type) {
            case 0: {
                // Throws at once on a null item, before host is touched.
                Intrinsics.checkNotNullParameter(baseComboBoxItem, "selectedItem");
                AddGlobalAddressFragment fragment = (AddGlobalAddressFragment) host;
                AddressRulesResponse response = (AddressRulesResponse)
                        fragment.getAddressViewModel().addressRules.getValue();
                // A null at any lookup step returns quietly and leaves the current form untouched.
                if (response == null) return;
                List<Country> countries = response.getCountries();
                if (countries == null) return;
                // The id is a position in the countries list, so an id beyond its end throws
                // IndexOutOfBoundsException instead of returning.
                Country country = countries.get(baseComboBoxItem.id);
                if (country == null) return;
                List<CountryAddressRule> rules =
                        country.getAddressRules();
                if (rules == null) return;

                ((AddAddressBaseBinding) fragment.getBinding()).addressFieldsLayout.removeAllViews();

                // pendingIndex still holds the previous country id here, so it must be read before
                // it is replaced below. If pendingIndex is 5 and the picked country has id 5, the
                // entered models are kept. An id of 8, or a null id, replaces them with 13 blank
                // AddressModels.
                int prevIndex = fragment.pendingIndex;
                Integer countryId = country.getCountryId();
                if (countryId == null || prevIndex != countryId) {
                    fragment.addressModels = new AddressModel[13];
                    for (int i = 0; i < 13; i++) {
                        fragment.addressModels[i] = new AddressModel(null, null, null, null);
                    }
                }
                fragment.countryName = country.getCountryName();
                Integer newCountryId = country.getCountryId();
                if (newCountryId != null) {
                    fragment.pendingIndex = newCountryId;
                } else {
                    // No id on the selected country: fall back to the stored default country.
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String defaultCountryId = context.getSharedPreferences("", Context.MODE_PRIVATE)
                            .getString("DEFAULT_COUNTRY_ID", "1");
                    // The stored value falls back to "1" when it is missing, empty or the literal
                    // text "null". For example, a stored "7" gives 7, while a non-numeric value
                    // makes parseInt throw NumberFormatException.
                    fragment.pendingIndex = Integer.parseInt(
                            !Intrinsics.areEqual(defaultCountryId, "null")
                                    && defaultCountryId != null && defaultCountryId.length() != 0
                                    ? defaultCountryId : "1");
                }

                // Rebuilds the address fields from the picked country's rules into the layout
                // cleared above.
                fragment.buildAddressFields(rules, true);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(baseComboBoxItem, "selectedItem");
                OrderReturnFragment fragment2 = (OrderReturnFragment) host;
                OrderReturnSelectionEntity entity = (OrderReturnSelectionEntity)
                        fragment2.getOrderReturnViewModel().resultLiveData.getValue();

                List<ReturnMethod> methods =
                        entity != null ? entity.getReturnMethods() : null;
                // The combo id is a position in the return methods list, and a position past its
                // end throws. With no loaded entity or no list, the index is set to 0.
                ReturnMethod selected = methods != null
                        ? methods.get(baseComboBoxItem.id)
                        : null;
                // The value stored is the chosen method's own id, not its position in the combo.
                fragment2.setReturnMethodIndex(selected != null
                        ? selected.getReturnMethodId()
                        : 0);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(baseComboBoxItem, "selectedItem");
                // For this screen the item is only checked and host cast; nothing is stored.
                PersonalInfoFragment fragment3 = (PersonalInfoFragment) host;
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(baseComboBoxItem, "selectedItem");
                RegisterFragment fragment4 = (RegisterFragment) host;
                // Both values are written to the register view model, not to the fragment.
                fragment4.getRegisterViewModel().languageId = baseComboBoxItem.id;
                String secondText = baseComboBoxItem.secondText;
                fragment4.getRegisterViewModel().pendingEmail = secondText;
                break;
            }
        }
    }

    @Override
    public void onItemSelected(int value) {
        // Finds the products whose option id equals value, records value as the first one's added
        // option and redraws the list. Type 0 searches BelneToFragment.items; any other type
        // searches FavoriteFragment.favoriteProducts.
        switch (type) {
            case 0: {
                BelneToFragment fragment5 = (BelneToFragment) host;
                Iterable list2 = (Iterable) fragment5.items;

                Iterator iterator = list2.iterator();
                ArrayList destination = new ArrayList();

                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    Object item = iterator.next();
                    Product p = (Product) item;

                    Integer optionId = p.getOptionId();
                    // Products without an option id never match.
                    if (optionId != null && optionId.intValue() == value) {
                        destination.add(item);
                    }
                }
                // At least one product must match, because get(0) on an empty list throws
                // IndexOutOfBoundsException. Only the first match is changed, even if several
                // share the id.
                Product product2 = (Product) destination.get(0);
                product2.setAddedOptionId(Integer.valueOf(value));

                // notifyDataSetChanged rebinds every row. With no adapter yet, only the product
                // object changes.
                RecyclerView.Adapter adapter6 = fragment5.getAdapter();
                if (adapter6 != null) {
                    adapter6.notifyDataSetChanged();
                }
                break;
            }
            default: {
                FavoriteFragment fragment7 = (FavoriteFragment) host;
                Iterable list3 = (Iterable) fragment7.favoriteProducts;

                Iterator iterator2 = list3.iterator();
                ArrayList selectedProduct = new ArrayList();

                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }

                    Object item = iterator2.next();
                    Product p = (Product) item;

                    Integer optionId = p.getOptionId();
                    if (optionId != null && optionId.intValue() == value) {
                        selectedProduct.add(item);
                    }
                }
                // Same rule as the combine case: with no matching favorite this get(0) throws.
                Product product3 = (Product) selectedProduct.get(0);
                product3.setAddedOptionId(value);

                RecyclerView.Adapter adapter8 = fragment7.favoriteAdapter;
                if (adapter8 != null) {
                    adapter8.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Stores the pair and reloads. Both fields were just assigned, so the load runs. For
     * favorites, the first int is the sort option and the second is the page number; that
     * product's sizes are loaded for the size choice.
     */
    @Override
    public void onValuesChanged(int firstInt, int secondInt) {
        switch (type) {
            case 0: {
                // The pair is read back from the fragment fields and sent to loadCombine as
                // product id, then option id.
                BelneToFragment fragment9 = (BelneToFragment) host;
                fragment9.selectedProductId = firstInt;
                fragment9.selectedOptionId = secondInt;
                Number pendingIndex = fragment9.selectedProductId;
                if (pendingIndex != null) {
                    int value1 = pendingIndex.intValue();
                    Number pendingSelection = fragment9.selectedOptionId;
                    if (pendingSelection != null) {
                        int value2 = pendingSelection.intValue();
                        fragment9.getCombineViewModel().loadCombine(value1, value2);
                    }
                }
                FlaggedLiveData liveData = fragment9.getCombineViewModel().belneTo;
                LifecycleOwner lifecycleOwner = fragment9.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
                // Bound to the view lifecycle, so delivery stops when the view is destroyed.
                // getViewLifecycleOwner throws IllegalStateException when no view exists. Each
                // call adds a further BelneToObserver to the same LiveData.
                liveData.observe(lifecycleOwner, new BelneToObserver(fragment9, 4));
                break;
            }
            case 1: {
                ShopToLookFragment fragment10 = (ShopToLookFragment) host;
                fragment10.modelId = firstInt;
                fragment10.optionId = secondInt;
                Number modelId = fragment10.modelId;
                if (modelId != null) {
                    int value1 = modelId.intValue();
                    Number optionId = fragment10.optionId;
                    if (optionId != null) {
                        int value2 = optionId.intValue();
                        // Here the pair is passed to loadCombine as model id, then option id.
                        fragment10.getViewModel().loadCombine(value1, value2);
                    }
                }
                FlaggedLiveData liveData2 = fragment10.getViewModel().belneTo;
                LifecycleOwner lifecycleOwner2 = fragment10.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner2, "viewLifecycleOwner");
                // Like the combine case, each call registers another ShopToLookObserver.
                liveData2.observe(lifecycleOwner2, new ShopToLookObserver(fragment10, 1));
                break;
            }
            default: {
                FavoriteFragment fragment11 = (FavoriteFragment) host;
                // For favorites, firstInt and secondInt are kept as sortOptionId and pageNumber
                // and passed to removeFavorite in that order.
                fragment11.sortOptionId = firstInt;
                fragment11.pageNumber = secondInt;
                Number sortOptionId = fragment11.sortOptionId;
                if (sortOptionId != null) {
                    int value1 = sortOptionId.intValue();
                    Number pageNumber = fragment11.pageNumber;
                    if (pageNumber != null) {
                        int value2 = pageNumber.intValue();
                        fragment11.getFavoriteViewModel().removeFavorite(value1, value2);
                    }
                }
                FlaggedLiveData liveData3 = fragment11.getFavoriteViewModel().pageEvent;
                LifecycleOwner lifecycleOwner3 = fragment11.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner3, "viewLifecycleOwner");
                // The page event reaches a FavoriteListCallback for this fragment through an
                // ObserverCallback wrapper, again added anew on each call.
                liveData3.observe(lifecycleOwner3, new ObserverCallback(28, new FavoriteListCallback(fragment11, 0)));
                break;
            }
        }
    }

    @Override
    public void onProductClicked(Product clickedProduct) {
        switch (type) {
            case 0: {
                FavoriteFragment.shouldClearFavorites = true;
                BelneToFragment fragment12 = (BelneToFragment) host;
                Iterable list5 = (Iterable) fragment12.items;

                Iterator iterator3 = list5.iterator();
                ArrayList selectedProduct2 = new ArrayList();

                while (true) {
                    if (!iterator3.hasNext()) {
                        break;
                    }

                    Object item = iterator3.next();
                    Product p = (Product) item;

                    Integer selectedOptionId = clickedProduct.getOptionId();
                    // Intrinsics.areEqual treats two null ids as equal. So a clicked product
                    // without an option id matches the first list product that also lacks one.
                    boolean hasOptionId = Intrinsics.areEqual(selectedOptionId, p.getOptionId());

                    if (!hasOptionId) continue;
                    selectedProduct2.add(item);
                }
                // A match is required; get(0) on an empty result throws IndexOutOfBoundsException.
                // The row is redrawn as not liked before the request starts.
                Product unlikedProduct = (Product) selectedProduct2.get(0);
                unlikedProduct.setLiked(Boolean.FALSE);

                RecyclerView.Adapter adapter10 = fragment12.getAdapter();
                if (adapter10 != null) {
                    adapter10.notifyDataSetChanged();
                }
                // With no option id the request is skipped, though the row has already been set to
                // not liked.
                Number optionId = clickedProduct.getOptionId();
                if (optionId != null) {
                    int value1 = optionId.intValue();
                    fragment12.getCombineViewModel().loadPage(value1);
                }
                break;
            }
            case 1: {
                FavoriteFragment.shouldClearFavorites = true;
                ShopToLookFragment fragment13 = (ShopToLookFragment) host;
                Iterable list6 = (Iterable) fragment13.lookItems;

                Iterator iterator4 = list6.iterator();
                ArrayList selectedProduct3 = new ArrayList();

                while (true) {
                    if (!iterator4.hasNext()) {
                        break;
                    }

                    Object item = iterator4.next();
                    Product p = (Product) item;

                    Integer selectedOptionId = clickedProduct.getOptionId();
                    boolean hasOptionId = Intrinsics.areEqual(selectedOptionId, p.getOptionId());

                    if (!hasOptionId) continue;
                    selectedProduct3.add(item);
                }
                Product product5 = (Product) selectedProduct3.get(0);
                product5.setLiked(Boolean.FALSE);

                // On this screen the list adapter is held in pendingFilter.
                RecyclerView.Adapter adapter11 = fragment13.pendingFilter;
                if (adapter11 != null) {
                    adapter11.notifyDataSetChanged();
                }
                Number optionId2 = clickedProduct.getOptionId();
                if (optionId2 != null) {
                    int value2 = optionId2.intValue();
                    fragment13.getViewModel().loadPage(value2);
                }
                break;
            }
            case 2: {
                FavoriteFragment.shouldClearFavorites = true;
                FavoriteFragment fragment14 = (FavoriteFragment) host;
                Iterable list7 = (Iterable) fragment14.favoriteProducts;

                Iterator iterator5 = list7.iterator();
                ArrayList selectedProduct4 = new ArrayList();

                while (true) {
                    if (!iterator5.hasNext()) {
                        break;
                    }

                    Object item = iterator5.next();
                    Product p = (Product) item;

                    Integer selectedOptionId = clickedProduct.getOptionId();
                    boolean hasOptionId = Intrinsics.areEqual(selectedOptionId, p.getOptionId());

                    if (!hasOptionId) continue;
                    selectedProduct4.add(item);
                }
                ((Product) selectedProduct4.get(0)).setLiked(Boolean.FALSE);

                RecyclerView.Adapter adapter12 = fragment14.favoriteAdapter;
                if (adapter12 != null) {
                    adapter12.notifyDataSetChanged();
                }
                // The clicked product is kept on the fragment before loadPage starts. Types 3 and
                // above also keep it, on the view model or as lastProduct.
                fragment14.selectedProduct = clickedProduct;
                Number optionId3 = clickedProduct.getOptionId();
                if (optionId3 != null) {
                    int value3 = optionId3.intValue();
                    fragment14.getFavoriteViewModel().loadPage(value3);
                }
                break;
            }
            case 3: {
                FavoriteFragment.shouldClearFavorites = true;
                ProductListFragment fragment15 = (ProductListFragment) host;
                // No list item is changed here: the product is stored on the view model.
                // favoriteToggleTask then runs in the view model's coroutine scope, with the
                // option id captured by the lambda.
                fragment15.getProductListViewModel().selectedProduct = clickedProduct;
                Number optionId4 = clickedProduct.getOptionId();
                if (optionId4 != null) {
                    int value4 = optionId4.intValue();
                    ProductListViewModel listViewModel = fragment15.getProductListViewModel();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(listViewModel), null,
                            (Function2) (scope, continuation) -> FavoriteToggleTaskKt.favoriteToggleTask(listViewModel, value4, (Continuation) continuation), 3);
                }
                break;
            }
            default: {
                FavoriteFragment.shouldClearFavorites = true;
                ProductListV2Fragment fragment16 = (ProductListV2Fragment) host;
                // Same pattern as type 3, storing the product as lastProduct and launching
                // FavoriteToggleLoaderKt.loadPage with the option id.
                fragment16.lastProduct = clickedProduct;
                Number optionId5 = clickedProduct.getOptionId();
                if (optionId5 != null) {
                    int value5 = optionId5.intValue();
                    ProductListV2ViewModel listViewModel2 = fragment16.getListViewModel();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(listViewModel2), null,
                            (Function2) (scope, continuation) -> FavoriteToggleLoaderKt.loadPage(listViewModel2, value5, (Continuation) continuation), 3);
                }
                break;
            }
        }
    }

    @Override
    public void setLoading(boolean t) {
        // Types 0 and 1 ignore the change, and type 2 only casts host. The register screen fetches
        // languages only when t is false.
        switch (type) {
            case 0:
            case 1:
                break;
            case 2:
                PersonalInfoFragment fragment17 = (PersonalInfoFragment) host;
                break;
            default: {
                RegisterFragment fragment18 = (RegisterFragment) host;
                if (!t) {
                    RegisterViewModel registerViewModel = fragment18.getRegisterViewModel();
                    Context context = fragment18.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String defaultCountryId = context.getSharedPreferences("", Context.MODE_PRIVATE)
                            .getString("DEFAULT_COUNTRY_ID", "1");
                    // Same fallback as in setListener: missing, empty or "null" becomes "1". A
                    // stored "3" fetches languages for country 3.
                    int countryId = Integer.parseInt(
                            !Intrinsics.areEqual(defaultCountryId, "null")
                                    && defaultCountryId != null && defaultCountryId.length() != 0
                                    ? defaultCountryId : "1");
                    FetchLanguagesContinuationKt.fetchLanguages(registerViewModel, countryId);
                }
                break;
            }
        }
    }

    public void navigateToProductDetail(Product product) {
        // Type 0 means ShopToLookFragment here, unlike in the other methods. Every other type goes
        // to the static helper on ProductListV2Fragment.
        switch (type) {
            case 0:
                ShopToLookFragment.navigateToProductDetail((ShopToLookFragment) host, product);
                break;
            default:
                ProductListV2Fragment.navigateToProductDetail((ProductListV2Fragment) host, product);
                break;
        }
    }
}
