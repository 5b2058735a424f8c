/*
 * Opens product detail when a product is chosen, with the host fragment picked by the type fixed
 * at construction. Types 0 and 2 build an argument Bundle and navigate by a fixed action. Type 3
 * also passes category and source-screen data and records the tapped position. Types 1 and any
 * value above 3 hand off to static navigateToProductDetail helpers on their fragments. Navigation
 * goes through the controller of the activity's navHostFragment, so each action must start at the
 * destination currently shown or navigate throws IllegalArgumentException.
 */
package app.combine;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.product.ProductAdapter;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.request.SearchProductsRequest;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.combine.BelneToFragment;
import com.belrator.android.ui.combine.ShopToLookFragment;
import com.belrator.android.ui.favorite.FavoriteFragment;
import com.belrator.android.ui.productlist.ProductListFragment;
import com.belrator.android.ui.productlist.ProductListV2Fragment;

import app.databinding.ProductListBinding3;

import app.callbacks.ProductSelectionCallback;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class ProductSelectListener implements ProductSelectionCallback {

    // Selects which host fragment this listener serves.
    public final int type;
    /**
     * Cast per type when a product is selected; a host of the wrong class throws
     * ClassCastException.
     */
    public final BaseFragment host;

    public ProductSelectListener(BaseFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onProductSelected(Product product) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(product, "product");
                BelneToFragment fragment = (BelneToFragment) host;
                // Ids and title are added only when the product has them, so a missing value
                // leaves its key out of the arguments instead of storing a default.
                Bundle bundle7 = new Bundle();
                Number modelId = product.getModelId();
                if (modelId != null) {
                    bundle7.putInt("modelId", modelId.intValue());
                }
                Number optionId = product.getOptionId();
                if (optionId != null) {
                    bundle7.putInt("optionId", optionId.intValue());
                }
                String title = product.getTitle();
                if (title != null) {
                    bundle7.putString("title", title);
                }
                // This combine screen also sends "favorites" as the previous screen, the same
                // value the favorites branch uses.
                bundle7.putString("previousScreen", "favorites");
                NavController navController = Navigation.findNavController(
                        fragment.requireActivity(), R.id.navHostFragment
                );
                navController.navigate(
                        R.id.action_belneToFragment_to_productDetailFragment, bundle7
                );
                break;
            }
            case 1:
                Intrinsics.checkNotNullParameter(product, "product");
                ShopToLookFragment.navigateToProductDetail((ShopToLookFragment) host, product);
                break;
            case 2: {
                Intrinsics.checkNotNullParameter(product, "product");
                FavoriteFragment fragment2 = (FavoriteFragment) host;
                Bundle bundle2 = new Bundle();
                Number modelId2 = product.getModelId();
                if (modelId2 != null) {
                    bundle2.putInt("modelId", modelId2.intValue());
                }
                Number optionId2 = product.getOptionId();
                if (optionId2 != null) {
                    bundle2.putInt("optionId", optionId2.intValue());
                }
                String title2 = product.getTitle();
                if (title2 != null) {
                    bundle2.putString("title", title2);
                }
                bundle2.putString("previousScreen", "favorites");
                NavController navController2 = Navigation.findNavController(
                        fragment2.requireActivity(), R.id.navHostFragment
                );
                navController2.navigate(
                        R.id.action_favoriteFragment2_to_productDetailFragment, bundle2
                );
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(product, "product");
                ProductListFragment fragment3 = (ProductListFragment) host;
                // Navigation happens only inside HomeActivity. In any other activity the tap only
                // updates lastChangedPosition below.
                if (fragment3.requireActivity() instanceof HomeActivity) {
                    Bundle bundle4 = new Bundle();
                    if (bundle4.getBoolean("COMING_FROM_BANNER")) {
                        boolean frequentSearchHandled = ProductListFragment.frequentSearchHandled;
                    }
                    Number modelId2 = product.getModelId();
                    if (modelId2 != null) {
                        bundle4.putInt("modelId", modelId2.intValue());
                    }
                    Number optionId2 = product.getOptionId();
                    if (optionId2 != null) {
                        bundle4.putInt("optionId", optionId2.intValue());
                    }
                    String title2 = product.getTitle();
                    if (title2 != null) {
                        bundle4.putString("title", title2);
                    }
                    // The category tree is copied from this fragment's own arguments, or stored as
                    // null when it has none.
                    Bundle arguments = fragment3.getArguments();
                    bundle4.putSerializable(
                            "CATEGORY_TREE",
                            arguments != null
                                    ? arguments.getSerializable("CATEGORY_TREE")
                                    : null);
                    // Chosen by the runtime class of the view model's request: a
                    // SearchProductsRequest gives "searchViewListing" and anything else gives
                    // "Product listing".
                    bundle4.putString("previousScreen",
                            fragment3.getProductListViewModel().request instanceof SearchProductsRequest ? "searchViewListing" : "Product listing"
                    );
                    CharSequence text = ((ProductListBinding3) fragment3.getBinding()).toolbarTitle.getText();
                    String screenTitle;
                    // A null toolbar text is sent as an empty string, so the key is always
                    // present.
                    if (text == null || (screenTitle = text.toString()) == null) {
                        screenTitle = "";
                    }
                    bundle4.putString("FIREBASE_PREV_SCREEN", screenTitle);
                    FragmentActivity activity5 = fragment3.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity5, "requireActivity()");
                    Navigation.findNavController(
                            activity5, R.id.navHostFragment
                    ).navigate(
                            R.id.action_productListFragment_to_productDetailFragment,
                            bundle4
                    );
                }
                // Runs whether or not navigation happened. indexOf gives -1 when the product is
                // not in the adapter's items, and null is stored when there is no adapter.
                ProductAdapter productAdapter = fragment3.productAdapter;
                fragment3.lastChangedPosition =
                        productAdapter != null ? Integer.valueOf(productAdapter.items.indexOf(product)) : null;
                break;
            }
            default:
                Intrinsics.checkNotNullParameter(product, "product");
                ProductListV2Fragment.navigateToProductDetail((ProductListV2Fragment) host, product);
                break;
        }
    }
}
