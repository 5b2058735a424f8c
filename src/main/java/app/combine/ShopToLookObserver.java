/*
 * Reacts to two LiveData streams of a ShopToLookFragment, with the action code choosing how each
 * value is read. With action 0 the value is text to share, shown in a ShareBottomSheet below API
 * level 30 and otherwise passed to CoroutineLauncher.shareText. With any other action the value is
 * a ProductModel. A model with exactly one size is added to the cart directly, and the matching
 * look item is marked and redrawn. Any other model opens a QuickLookFragment so the user can
 * choose a size. The observer reads the fragment's modelId, optionId, lookItems and pendingFilter
 * at call time.
 */
package app.combine;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.quicklook.QuickLookFragment;
import app.share.ShareBottomSheet;
import coroutines.CoroutineLauncher;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.network.model.productDetail.Size;
import com.belrator.android.ui.combine.ShopToLookFragment;
import com.belrator.android.ui.favorite.FavoriteViewModel;

import java.util.ArrayList;
import java.util.List;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShopToLookObserver implements Observer {
    /**
     * A value of 0 selects the share branch; every other value selects the add-to-cart branch.
     */
    public final int action;
    public final ShopToLookFragment fragment;

    public ShopToLookObserver(ShopToLookFragment shopToLookFragment, int action) {
        this.action = action;
        this.fragment = shopToLookFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int action = this.action;
        final ShopToLookFragment shopToLookFragment = this.fragment;
        switch (action) {
            case 0:
                // This cast fails if an action-0 observer is attached to a stream that does not
                // carry strings.
                String textToShare = (String) value;
                int defaultIndex = ShopToLookFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(shopToLookFragment, "this$0");
                if (Build.VERSION.SDK_INT < 30) {
                    ShareBottomSheet shareBottomSheet = new ShareBottomSheet(textToShare, null, null, null, null, null, AppUtils.getLocalizedStringFromFragment(shopToLookFragment, R.string.shareCombine), null, false, 446);
                    shareBottomSheet.show(shopToLookFragment.getParentFragmentManager(), shareBottomSheet.getTag());
                    return;
                } else {
                    // requireContext throws when the fragment is detached, so updates must only
                    // arrive while it is attached.
                    Context requireContext = shopToLookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    CoroutineLauncher.shareText(requireContext, AppUtils.getLocalizedStringFromFragment(shopToLookFragment, R.string.shareCombine), textToShare, null);
                    return;
                }
            default:
                final ProductModel productModel = (ProductModel) value;
                Intrinsics.checkNotNullParameter(shopToLookFragment, "this$0");
                List<Size> sizes;
                // Only a non-null model whose size list has exactly one entry is added directly. A
                // null model, null sizes, an empty list or two or more sizes all fall through to
                // the quick-look sheet below.
                if (productModel != null && (sizes = productModel.getSizes()) != null && sizes.size() == 1) {
                    Number number = shopToLookFragment.optionId;
                    // When no option is selected, the one-size case returns without adding
                    // anything and without opening a sheet.
                    if (number != null) {
                        int intValue = number.intValue();
                        Size size = productModel.getSizes().get(0);
                        FavoriteViewModel shopToLookViewModel = shopToLookFragment.getViewModel();
                        Integer modelId = shopToLookFragment.modelId;
                        // Throws if modelId is null; the fragment must have a model id before an
                        // option-driven add.
                        Intrinsics.checkNotNull(modelId);
                        // Example: with one size whose product id is 55 and optionId 7, the call
                        // is addToCart(modelId, 7, 55).
                        shopToLookViewModel.addToCart(modelId, intValue, productModel.getSizes().get(0).getProductId());
                        ArrayList arrayList = new ArrayList();
                        for (Object next : (Iterable) shopToLookFragment.lookItems) {
                            if (Intrinsics.areEqual(((Product) next).getOptionId(), shopToLookFragment.optionId)) {
                                arrayList.add(next);
                            }
                        }
                        // get(0) throws IndexOutOfBoundsException when no look item has the
                        // selected option id, so the selected option must be one of lookItems.
                        Product product = (Product) arrayList.get(0);
                        ArrayList arrayList2 = new ArrayList();
                        for (Object next2 : (Iterable) shopToLookFragment.lookItems) {
                            if (Intrinsics.areEqual(((Product) next2).getOptionId(), shopToLookFragment.optionId)) {
                                arrayList2.add(next2);
                            }
                        }
                        ((Product) arrayList2.get(0)).setAddedOptionId(shopToLookFragment.optionId);
                        // Without an adapter the item is still marked but is not redrawn until
                        // something else refreshes the list.
                        RecyclerView.Adapter adapter = shopToLookFragment.pendingFilter;
                        if (adapter != null) {
                            // A full refresh redraws every row, so the newly marked item shows its
                            // added state.
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // More than one size: let the user pick one for the first item with the selected option.
                Product selectedProduct = null;
                // The first look item with the selected option id is used; selectedProduct stays
                // null when none matches.
                for (Object item : (Iterable) shopToLookFragment.lookItems) {
                    if (Intrinsics.areEqual(((Product) item).getOptionId(), shopToLookFragment.optionId)) {
                        selectedProduct = (Product) item;
                        break;
                    }
                }
                QuickLookFragment quickLookFragment = new QuickLookFragment(AppUtils.getLocalizedStringFromFragment(shopToLookFragment, R.string.chooseSize), selectedProduct, productModel, new ShopToLookSheetClickListener(shopToLookFragment, 0));
                // The flag marks the sheet as opened from a combine screen.
                quickLookFragment.isFromCombine = true;
                // The sheet is shown in the child fragment manager, so it is tied to this
                // fragment's lifecycle.
                quickLookFragment.show(shopToLookFragment.getChildFragmentManager(), (String) null);
                return;
        }
    }
}
