/*
 * Routes observed values into a product list fragment, with an integer fixed at construction
 * choosing how each value is cast and handled. Depending on that type, a value resets the host
 * activity's session, fills or empties the product list, updates the filter badge, toolbar title
 * or result count, refreshes the adapter, starts favourite tracking coroutines, or attaches
 * comment summaries to products. All state lives on the fragment and its view model; the observer
 * holds only the fragment and the type.
 */
package app.productlist.background;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.network.entity.ClearShoppingCartEntity;
import com.belrator.android.network.entity.myFavorites;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.productlist.ProductListFragment;
import com.pelteno.insider.Insider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.GlobalScope;

import app.databinding.ProductListBinding3;

import coroutines.CoroutineLauncher;

import text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import comments.CommentSummary;

public final class ProductListObserver implements Observer {

/**
 * Values 0 to 6 select dedicated branches; any other value goes to the comment-summary branch,
 * which casts the emitted value to a List.
 */
public final int observerType;

public final ProductListFragment fragment;

/**
 * The fragment is not null-checked here; each branch checks it on first use and throws if it is
 * null.
 */
public ProductListObserver(ProductListFragment fragment, int observerType) {
    this.observerType = observerType;
    this.fragment = fragment;
}

@Override // androidx.lifecycle.Observer
public final void onChanged(Object it) {
    CommentSummary commentSummary;
    ProductListFragment productListFragment = this.fragment;
    switch (this.observerType) {
        case 0: {
            // Only the fact that a value arrived matters; the entity's contents are never read.
            ClearShoppingCartEntity clearShoppingCartEntity = (ClearShoppingCartEntity) it;
            boolean frequentSearchHandled = ProductListFragment.frequentSearchHandled;
            Intrinsics.checkNotNullParameter(productListFragment, "this$0");
            HomeActivity homeActivity = null;
            // requireActivity throws if the fragment is detached; a host that is not a
            // HomeActivity leaves the session alone.
            FragmentActivity fragmentActivityRequireActivity = productListFragment.requireActivity();
            if (fragmentActivityRequireActivity instanceof HomeActivity) {
                homeActivity = (HomeActivity) fragmentActivityRequireActivity;
            }
            if (homeActivity != null) {
                homeActivity.resetSessionState();
            }
            return;
        }
        case 1: {
            List products = (List) it;
            boolean frequentSearchHandled = ProductListFragment.frequentSearchHandled;
            Intrinsics.checkNotNullParameter(productListFragment, "this$0");
            // Badges are added before the empty check, so the products passed to updateProducts
            // already carry them.
            if (products != null) {
                for (Product product : (List<Product>) products) {
                    product.addRandomMockDiscountBadge();
                }
            }
            // Example: an empty list on page 3 changes nothing visible, while the same list on
            // page 1 switches the screen to the empty layout.
            boolean isNullOrEmpty = products == null ? true : products.isEmpty();
            if (isNullOrEmpty) {
                // The empty-state layout is applied only on page 1 (nothing loaded yet). Later pages keep
                // their current visibility.
                if (productListFragment.getProductListViewModel().getPage() == 1) {
                    ((ProductListBinding3) productListFragment.getBinding()).filterLayout.setVisibility(View.GONE);
                    ((ProductListBinding3) productListFragment.getBinding()).sortLayout.setVisibility(View.GONE);
                    ((ProductListBinding3) productListFragment.getBinding()).motionJustOnSale.setVisibility(View.INVISIBLE);
                    ((ProductListBinding3) productListFragment.getBinding()).recyclerProduct.setVisibility(View.GONE);
                    ((ProductListBinding3) productListFragment.getBinding()).noProductList.setVisibility(View.VISIBLE);
                    ((ProductListBinding3) productListFragment.getBinding()).goToTop.setVisibility(View.GONE);
                }
            } else {
                // The Insider listing visit is sent only for the first loaded page (page 2). Names come from the
                // CATEGORY_TREE map if present, otherwise from the category id, otherwise from a
                // one-element array holding an empty string.
                if (productListFragment.getProductListViewModel().getPage() == 2) {
                    Bundle arguments = productListFragment.getArguments();
                    Serializable categoryTree = arguments != null ? arguments.getSerializable("CATEGORY_TREE") : null;
                    Integer id2 = productListFragment.getProductListViewModel().categoryId;
                    Map map = categoryTree instanceof Map ? (Map) categoryTree : null;
                    String[] box;
                    if (map != null) {
                        // Both entries must be strings or the cast throws; a missing key leaves a
                        // null element in the array rather than a shorter array.
                        box = new String[]{(String) map.get("middle_category_title"), (String) map.get("subcategory_title")};
                    } else if (id2 != null) {
                        box = new String[]{id2.toString()};
                    } else {
                        box = new String[]{""};
                    }
                    Insider.Instance.visitListingPage(box);
                }
                ((ProductListBinding3) productListFragment.getBinding()).filterLayout.setVisibility(View.VISIBLE);
                ((ProductListBinding3) productListFragment.getBinding()).sortLayout.setVisibility(View.VISIBLE);
                ((ProductListBinding3) productListFragment.getBinding()).motionJustOnSale.setVisibility(View.VISIBLE);
                productListFragment.updateSwitchState();
                ((ProductListBinding3) productListFragment.getBinding()).recyclerProduct.setVisibility(View.VISIBLE);
                ((ProductListBinding3) productListFragment.getBinding()).noProductList.setVisibility(View.GONE);
                // This check cannot fail, because a null list has already taken the empty branch.
                Intrinsics.checkNotNullExpressionValue(products, "it");
                productListFragment.updateProducts(products);
                productListFragment.showSortDialog();
            }
            Bundle arguments2 = productListFragment.getArguments();
            // Runs after both the empty and the non-empty branches, so every emission is tracked;
            // the flag follows whether PREVIOUS_SCREEN contains "deeplink", and missing arguments
            // pass null.
            if (StringUtils.containsText(arguments2 != null ? arguments2.getString("PREVIOUS_SCREEN") : null, "deeplink", false)) {
                productListFragment.trackProductListView(true);
                return;
            } else {
                productListFragment.trackProductListView(false);
                return;
            }
        }
        case 2: {
            Integer resultCount = (Integer) it;
            boolean frequentSearchHandled = ProductListFragment.frequentSearchHandled;
            Intrinsics.checkNotNullParameter(productListFragment, "this$0");
            View resultCountBadge = ((ProductListBinding3) productListFragment.getBinding()).cvFilterBadge;
            Intrinsics.checkNotNullExpressionValue(resultCount, "it");
            // Example: a count of 0 hides the badge but still sets its text to "0", and a count of
            // 3 shows it with "3"; a null count throws before either change.
            resultCountBadge.setVisibility(resultCount.intValue() > 0 ? View.VISIBLE : View.GONE);
            ((ProductListBinding3) productListFragment.getBinding()).filterCount.setText(String.valueOf(resultCount));
            return;
        }
        case 3: {
            // The emitted list is not read; it only triggers a full adapter refresh, which is
            // skipped when no adapter exists yet.
            List it3 = (List) it;
            boolean frequentSearchHandled = ProductListFragment.frequentSearchHandled;
            Intrinsics.checkNotNullParameter(productListFragment, "this$0");
            RecyclerView.Adapter adapter = productListFragment.productAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        case 4: {
            myFavorites myfavorites = (myFavorites) it;
            boolean frequentSearchHandled = ProductListFragment.frequentSearchHandled;
            Intrinsics.checkNotNullParameter(productListFragment, "this$0");
            // Only the flag is read here; each coroutine takes the product to track from the view
            // model's selectedProduct.
            boolean favourited = myfavorites.getFavourited();
            GlobalScope scope = GlobalScope.INSTANCE;
            // True launches the add-favourite tracking and false the remove-favourite tracking.
            // Both run in GlobalScope.INSTANCE rather than a lifecycle scope.
            if (favourited) {
                CoroutineLauncher.launch(scope, null, new TrackFavouriteChangeCoroutine(productListFragment, null), 3);
                return;
            } else {
                CoroutineLauncher.launch(scope, null, new TrackProductDetailCoroutine(productListFragment, null), 3);
                return;
            }
        }
        case 5: {
            String title = (String) it;
            boolean frequentSearchHandled = ProductListFragment.frequentSearchHandled;
            Intrinsics.checkNotNullParameter(productListFragment, "this$0");
            ((ProductListBinding3) productListFragment.getBinding()).toolbarTitle.setText(title);
            return;
        }
        case 6: {
            Integer it4 = (Integer) it;
            boolean frequentSearchHandled = ProductListFragment.frequentSearchHandled;
            Intrinsics.checkNotNullParameter(productListFragment, "this$0");
            // A null value throws before itemCount or the result count is updated.
            Intrinsics.checkNotNullExpressionValue(it4, "count");
            productListFragment.itemCount = it4;
            productListFragment.updateResultCount(it4);
            return;
        }
        default: {
            List list = (List) it;
            boolean frequentSearchHandled = ProductListFragment.frequentSearchHandled;
            Intrinsics.checkNotNullParameter(productListFragment, "this$0");
            // Each product in the fragment's list, which must be an ArrayList, gets the first
            // summary with an equal optionId; areEqual treats two nulls as equal. Example:
            // products with options A and B and a summary only for B leave A with null and give B
            // its summary.
            for (Product product2 : (ArrayList<Product>) productListFragment.products) {
                if (list != null) {
                    Iterator it5 = list.iterator();
                    while (true) {
                        if (it5.hasNext()) {
                            commentSummary = (CommentSummary) it5.next();
                            if (Intrinsics.areEqual(commentSummary.optionId, product2.getOptionId())) {
                                break;
                            }
                        } else {
                            commentSummary = null;
                            break;
                        }
                    }
                } else {
                    // A null list clears every product's summary instead of keeping the previous
                    // one.
                    commentSummary = null;
                }
                product2.setCommentSummary(commentSummary);
                RecyclerView.Adapter adapter2 = productListFragment.productAdapter;
                // The adapter is refreshed after each product's assignment, not once after the
                // loop.
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
            }
            return;
        }
    }
}
}
