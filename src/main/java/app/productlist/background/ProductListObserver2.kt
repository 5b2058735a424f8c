/*
 * Updates the product list fragment's views, adapter and analytics calls from values observed on
 * its view model, casting each value by the type code given at construction. Every handler writes
 * directly into ProductListV2Fragment and its binding. The products handler switches between an
 * empty-state layout and the list layout depending on the view model's page. Favourite changes
 * start coroutines on GlobalScope, and comment summaries are attached to the fragment's products
 * by optionId.
 */
package app.productlist.background

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.combine.FragmentCallbacks
import app.common.AppUtils
import util.ViewUtils
import app.quicklook.QuickLookFragment
import com.belrator.android.network.entity.ClearShoppingCartEntity
import comments.CommentSummary
import com.belrator.android.network.entity.myFavorites
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.productlist.ProductListV2Fragment
import com.pelteno.insider.Insider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ro.belrator.global.R

// One observer class serves several LiveData sources of the fragment; type selects the handler.
class ProductListObserver2(
    val fragment: ProductListV2Fragment,
    val type: Int
) : Observer<Any?> {
    /**
     * The cast is tied only to the type code, so pairing a code with the wrong source fails at
     * runtime. Codes 2 and 6 cast to non-null Int, so a null value throws there. Any code outside
     * 0–7 falls through to the quick-look handler.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> onCartCleared(t as ClearShoppingCartEntity?)
            1 -> onProductsUpdated(t as List<Product>?)
            2 -> onFilterCountChanged(t as Int)
            3 -> onRecommendationProductsLoaded(t as List<Product>?)
            4 -> onFavoriteChanged(t as myFavorites?)
            5 -> onSortingUpdated(t as String?)
            6 -> onItemCountChanged(t as Int)
            7 -> onCommentSummariesLoaded(t as MutableList<CommentSummary>?)
            else -> onQuickLookProductUpdated(t as ProductModel?)
        }
    }

    private fun onProductsUpdated(products: List<Product>?) {
        products?.forEach { it.addRandomMockDiscountBadge() }

        if (products.isNullOrEmpty()) {
            // The empty-state layout is applied only while page is 1. On any other page, an empty
            // or null result leaves the current views as they are.
            if (fragment.listViewModel.page == 1) {
                fragment.binding.llProductCount.visibility = View.GONE
                fragment.binding.filterSortDisplayTypeContainer.visibility = View.GONE
                fragment.binding.productDisplayTypeContainer.visibility = View.GONE
                fragment.binding.recyclerProduct.visibility = View.GONE
                fragment.binding.noProductList.visibility = View.VISIBLE
                fragment.binding.searchInfoText.visibility = View.GONE
                fragment.binding.quickFilterList.visibility = View.GONE
            }
        } else {
            // The loaders in this package increment page before calling onProductsLoaded, so page
            // 2 here matches the batch returned for a page-1 request.
            if (fragment.listViewModel.page == 2) {
                // Prefers the middle and sub category titles from the CATEGORY_TREE argument,
                // where a missing key becomes a null entry. Without that map it falls back to the
                // cached category id as text, and finally to a single empty entry.
                val categoryNames =
                    (fragment.arguments?.getSerializable("CATEGORY_TREE") as? Map<String, Any?>)?.let { categoryTree ->
                        arrayOf(
                            categoryTree["middle_category_title"] as String?,
                            categoryTree["subcategory_title"] as String?
                        )
                    } ?: (fragment.listViewModel.cachedCategoryId?.let { arrayOf(it.toString()) }
                        ?: arrayOf(""))
                Insider.Instance.visitListingPage(categoryNames)
            }


            // With 4 or fewer products (e.g. 3), the recycler gets a 65dp bottom margin converted
            // to pixels. Larger lists leave its layout params unchanged.
            if (products.size <= 4) {
                val layoutParams = fragment.binding.recyclerProduct.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, ViewUtils.dpToPx(65))
                fragment.binding.recyclerProduct.layoutParams = layoutParams
            }
            fragment.binding.llProductCount.visibility = View.VISIBLE
            fragment.binding.filterSortDisplayTypeContainer.visibility = View.VISIBLE
            fragment.binding.productDisplayTypeContainer.visibility = View.VISIBLE
            fragment.binding.recyclerProduct.visibility = View.VISIBLE
            fragment.binding.noProductList.visibility = View.GONE
            fragment.binding.quickFilterList.visibility = View.VISIBLE

            fragment.showProducts(products)
            fragment.showSortDialog()
        }

        // The comparison is case-sensitive and made on a nullable String. A missing
        // PREVIOUS_SCREEN argument yields null, which compares unequal, so the view event is sent
        // with false. This runs for empty and non-empty results alike.
        if (fragment.arguments?.getString("PREVIOUS_SCREEN")
                .equals("deeplink", false)
        ) {
            fragment.sendProductListViewEvent(true)
        } else {
            fragment.sendProductListViewEvent(false)
        }
    }

    private fun onFilterCountChanged(count: Int) {
        // Any positive count shows the badge and the selected icon, while zero or negative hides
        // them. The count text is filled into the parentheses template in every case, e.g. "0"
        // when hidden.
        if (count > 0) {
            fragment.binding.cvFilterBadge.visibility = View.VISIBLE
            fragment.binding.filterImage.setImageResource(R.drawable.filter_icon_selected_v2)
        } else {
            fragment.binding.cvFilterBadge.visibility = View.GONE
            fragment.binding.filterImage.setImageResource(R.drawable.filter_icon_v2)
        }
        fragment.binding.filterCount.text = String.format(
            fragment.getString(R.string.wordInParentheses_android),
            count.toString()
        )
    }

    /**
     * The entity's content is not read. Nothing happens when the fragment's activity is null or is
     * not a HomeActivity.
     */
    private fun onCartCleared(entity: ClearShoppingCartEntity?) {
        (fragment.activity as? HomeActivity)?.resetSessionState()
    }

    private fun onItemCountChanged(count: Int) {
        fragment.pendingCount = count
        fragment.showItemCount(count)
        fragment.setupQuickFilters()
    }

    private fun onSortingUpdated(sortText: String?) {
        fragment.binding.toolbarTitle.text = sortText
    }

    private fun onFavoriteChanged(entity: myFavorites?) {
        // A null entity throws here because of the forced unwrap. Either block runs on
        // GlobalScope, which is not bound to the fragment's lifecycle.
        if (entity!!.favourited) {
            GlobalScope.launch(block = ComeAndGetUiState(fragment))
        } else {
            GlobalScope.launch(block = UnfavoriteState(fragment))
        }
    }

    private fun onQuickLookProductUpdated(productDetails: ProductModel?) {
        // Each emitted value shows a new QuickLookFragment with no tag. It is paired with whatever
        // fragment.selectedProduct holds at that moment, and a null productDetails is passed
        // through unchanged.
        QuickLookFragment(
            AppUtils.getLocalizedStringFromFragment(fragment, R.string.quickLook),
            fragment.selectedProduct,
            productDetails,
            FragmentCallbacks(fragment, 1)
        ).show(fragment.childFragmentManager, null)
    }

    private fun onCommentSummariesLoaded(commentSummaries: MutableList<CommentSummary>?) {
        var selectedProduct: Product
        for (product in fragment.products) {
            selectedProduct = product
            // Each product gets the first summary with a matching optionId, or null when none
            // matches or the list is null, so older summaries are cleared. The adapter is notified
            // inside the loop, once per product.
            selectedProduct.commentSummary =
                commentSummaries?.firstOrNull { summary -> summary.optionId == selectedProduct.optionId }
            fragment.productAdapter?.notifyDataSetChanged()
        }
    }

    private fun onRecommendationProductsLoaded(products: List<Product>?) {
        // The products argument is not read. Only the adapter is refreshed, and nothing happens
        // while productAdapter is null.
        fragment.productAdapter?.notifyDataSetChanged()
    }
}
