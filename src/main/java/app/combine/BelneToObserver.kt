/*
 * Applies LiveData values to a combine-products fragment, with the mode deciding how each incoming
 * value is cast and used. Mode 0 attaches comment summaries to the listed products. Mode 1
 * rebuilds items, tags, the header row, the adapter and the grid setup from a fresh result. Mode 3
 * shares a link, and modes other than 0 to 3 handle a list of sizes for adding to the cart. The
 * product list, adapter and selection all live on the fragment, so state set by one mode is what
 * the others read.
 */
package app.combine

import app.belneto.ui.BelneToAdapter
import app.belneto.ui.EdgeSpacingDecoration
import android.os.Build
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.belrator.android.model.product.ProductTag
import com.belrator.android.network.model.combine.BelneToHeaderItem
import com.belrator.android.network.model.combine.BelneToResult
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.IBelneTo
import com.belrator.android.network.model.productDetail.Size
import com.belrator.android.ui.combine.BelneToFragment
import comments.CommentSummary
import config.ConfigHelper
import util.ViewUtils
import app.common.AppUtils
import ro.belrator.global.R
import app.share.ShareBottomSheet
import app.share.SizeBottomSheetFragment
import coroutines.CoroutineLauncher

// Observer for the LiveData of BelneToFragment; mode selects which one it handles.
class BelneToObserver(
    private val fragment: BelneToFragment,
    val mode: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                val orderList = it as List<CommentSummary>?
                if (orderList != null && orderList.isNotEmpty()) {
                    val productList = fragment.items as List<Product>
                    for (i in productList) {
                        // Each product receives the summary with a matching optionId, or null when
                        // none matches, so an earlier summary is overwritten.
                        val commentSummary =
                            orderList.firstOrNull { filterObj -> filterObj.optionId == i.optionId }
                        i.commentSummary = commentSummary
                        fragment.adapter?.notifyDataSetChanged()
                    }
                }
            }

            1 -> {
                val belneToResult = it as BelneToResult

                belneToResult.combineProducts?.forEach { product ->
                    product.addRandomMockDiscountBadge()
                    product.configureImageUrlsAndViewPagerHolder()
                }

                // A null product list is treated as empty, which leaves items empty and skips both
                // the summary request and the first refresh.
                val products = belneToResult.combineProducts ?: emptyList()
                fragment.items = products

                if (products.isNotEmpty()) {
                    // Summaries are requested for every option id shown, with a missing optionId
                    // sent as 0; the replies come back through mode 0.
                    fragment.combineViewModel.getSearchOptionSummary(
                        products.map { fval ->
                            fval.optionId ?: 0
                        } as ArrayList<Int>
                    )
                }

                // Tags are rebuilt from scratch for each product, so repeated results do not pile
                // up tags, and bottomTags is always left empty.
                products.forEach { product ->
                    val topTags = arrayListOf<ProductTag>()
                    val bottomTags = arrayListOf<ProductTag>()

                    product.stockAlertText?.let { stockText ->
                        if (stockText.isNotEmpty()) {
                            topTags.add(ProductTag(stockText, "LAST_X_PRODUCTS"))
                        }
                    }

                    if (product.isOutlet == true) {
                        // If the config or any step on this path is missing, the outlet badge
                        // defaults to shown.
                        val isOutletBadgeActive =
                            ConfigHelper.getConfig(fragment.requireContext())?.pageSettings?.productPage?.outletBadgeActive
                                ?: true
                        if (isOutletBadgeActive) {
                            topTags.add(ProductTag(AppUtils.getLocalizedStringFromFragment(fragment, R.string.outlet), "outlet"))
                        }
                    }

                    // Badges with a null or empty value are filtered out first, so the
                    // empty-string fallback is never reached. Example: an outlet product with
                    // stock text and one badge of each kind gets four top tags, in the order
                    // stock, outlet, badge, tulpar badge.
                    product.badges?.filter { badgeTag -> !badgeTag.mobileApp.isNullOrEmpty() }
                        ?.forEach { badgeTag ->
                            topTags.add(ProductTag("BADGE", "BADGE", badgeTag.mobileApp ?: ""))
                        }
                    product.tulparBadges?.filter { badgeTag -> !badgeTag.iconUrl.isNullOrEmpty() }
                        ?.forEach { badgeTag ->
                            topTags.add(ProductTag("BADGE", "BADGE", badgeTag.iconUrl ?: ""))
                        }
                    product.topTags = topTags
                    product.bottomTags = bottomTags
                }

                if (fragment.items.isNotEmpty()) {
                    fragment.adapter?.notifyDataSetChanged()
                }

                // The header row is added first only when both the count and the image URL are
                // present. Products follow, so with a header each product sits one position later
                // in the adapter than in items.
                val newList = arrayListOf<IBelneTo>()
                val combineProductItemCount = belneToResult.combineProductItemCount
                val belneToHeaderImageURL = belneToResult.belneToHeaderImageURL

                if (combineProductItemCount != null && belneToHeaderImageURL != null) {
                    newList.add(
                        BelneToHeaderItem(
                            combineProductItemCount.toInt(), belneToHeaderImageURL
                        )
                    )
                }

                newList.addAll(products)

                // A fragment with no context leaves adapter null, and that null is still set on
                // the RecyclerView below. The context is cast to Hilt's FragmentContextWrapper, so
                // any other context type throws here.
                fragment.adapter = fragment.context?.let {
                    BelneToAdapter(
                        newList,
                        ProductSelectListener(fragment, 0),
                        FragmentCallbacks(fragment, 0),
                        FragmentCallbacks(fragment, 0),
                        it as dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper,
                        CombineShareListener(fragment),
                        CombineCloseListener(fragment, 0)
                    )
                }

                // Spacing of 12 dp on both axes is converted to pixels, and the decoration is
                // added only when the fragment has a context.
                fragment.context?.let { fcontext ->
                    val horizontalSpacing =
                        ViewUtils.dpToPx(12)
                    val verticalSpacing =
                        ViewUtils.dpToPx(12)

                    fragment.binding.recyclerView.addItemDecoration(
                        EdgeSpacingDecoration(
                            horizontalSpacing,
                            verticalSpacing, true
                        )
                    )
                }

                // The layout manager must already be a GridLayoutManager, or the cast that
                // installs the span lookup after setHasFixedSize throws.
                fragment.binding.recyclerView.adapter = fragment.adapter
                fragment.binding.recyclerView.setHasFixedSize(true)
                (fragment.binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                    CombineSpanSizeLookup(0)
            }

            2 -> {
            }

            3 -> {
                val shareUrl = it as String
                // Below Android 11 (API 30) the share bottom sheet is shown. Otherwise the
                // system chooser is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    ShareBottomSheet(
                        shareUrl, null, null, null, null, null, fragment.getString(R.string.shareCombine), null, false, 446
                    ).apply {
                        this.show(fragment.parentFragmentManager, this.tag)
                    }
                } else {
                    // On this path the title comes from the localized lookup in AppUtils, while
                    // the bottom sheet above uses fragment.getString.
                    CoroutineLauncher.shareText(
                        fragment.requireContext(), AppUtils.getLocalizedStringFromFragment(fragment, R.string.shareCombine), shareUrl, null
                    )
                }
            }

            else -> {
                // Exactly one size is added to the cart directly. Zero or several sizes open the
                // size picker instead, so an empty list also shows the sheet.
                val sizes = it as List<Size>
                if (sizes.size == 1) {
                    // Nothing happens when no option is selected; selectedProductId must also be
                    // non-null, or the !! throws.
                    fragment.selectedOptionId?.let { fl ->
                        fragment.combineViewModel.addToCart(fragment.selectedProductId!!, fl.toInt(), sizes[0].productId)
                        // get(0) throws if no item in items has the selected optionId. The
                        // matching product is marked with addedOptionId, and then the whole list
                        // is refreshed.
                        val product = (fragment.items as List<Product>).filter { product -> product.optionId == fragment.selectedOptionId }.get(0)
                        product.addedOptionId = fragment.selectedOptionId
                        fragment.adapter?.notifyDataSetChanged()
                    }
                } else {
                    // The product passed to the sheet can be null when no item matches the
                    // selected option.
                    SizeBottomSheetFragment(
                        fragment.selectedProductId, fragment.selectedOptionId,
                        (fragment.items as List<Product>).firstOrNull { product -> product.optionId == fragment.selectedOptionId },
                        FragmentCallbacks(fragment, 0)
                    ).apply {
                        show(fragment.parentFragmentManager, this.tag)
                    }
                }
            }
        }
    }
}
