/*
 * Callback that applies loaded look data to a ShopToLookFragment. With type 0 it takes a products
 * entity, builds top tags for each product, puts a header item made from the look's images ahead
 * of the products, and installs a new BelneToAdapter2 on the fragment's RecyclerView. With any
 * other type it takes comment summaries and attaches to each product the summary with the same
 * optionId. Both paths share state through fragment.lookItems and fragment.pendingFilter, and the
 * summary path only updates products already stored in lookItems.
 */
package app.combine

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import comments.CommentSummary
import app.common.AppUtils
import config.ConfigHelper
import app.databinding.RecyclerBindingBase
import app.belneto.ui.BelneToAdapter2
import app.belneto.ui.EdgeSpacingDecoration
import tracking.AdjustTracker
import com.belrator.android.model.product.ProductTag
import com.belrator.android.network.entity.ShopToLookProductsEntity
import com.belrator.android.network.model.combine.BelneToHeaderV2Item
import com.belrator.android.network.model.combine.ShopToLookHeaderListItem
import com.belrator.android.ui.combine.ShopToLookFragment
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlin.math.abs
import kotlin.random.Random
import ro.belrator.global.R

/**
 * Used as a plain (Any?) -> Unit callback; type is fixed at construction, so one instance handles
 * only one kind of payload.
 */
class ShopToLookProductsHandler(
    private val fragment: ShopToLookFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(`object`: Any?) {
        // type 0 handles the loaded products, any other type the loaded comment summaries
        when (type) {
            0 -> {
                // A payload of any other class throws ClassCastException here.
                val body = `object` as ShopToLookProductsEntity
                body.products?.forEach { product ->
                    product.addRandomMockDiscountBadge()
                    product.configureImageUrlsAndViewPagerHolder()
                }

                // Null products become an empty list, which also skips the summary request and the
                // adapter notify below.
                fragment.lookItems = body.products ?: emptyList()

                if (fragment.lookItems.isNotEmpty()) {
                    // Products with a null optionId are sent as 0.
                    fragment.viewModel.getSearchOptionSummary(ArrayList(fragment.lookItems.map { it.optionId ?: 0 }))
                }

                fragment.lookItems.forEach { product ->
                    val bottomTags = arrayListOf<ProductTag>()
                    val topTags = arrayListOf<ProductTag>()

                    if(product.hasStockAlertText()) {
                        // The stock alert tag is added first, so it stays ahead of the outlet and
                        // badge tags in topTags.
                        product.stockAlertText?.let { ProductTag(it, "LAST_X_PRODUCTS") }?.let { topTags.add(it) }
                    }

                    if (product.isOutlet == true) {
                        // The config is read separately for each outlet product.
                        val config = fragment.requireContext().let { ConfigHelper.getConfig(it) }
                        // the outlet badge is shown unless the config explicitly disables it
                        if (config?.pageSettings?.productPage?.outletBadgeActive != false) topTags.add(
                            ProductTag(
                                AppUtils.getLocalizedStringFromFragment(fragment, R.string.outlet),
                                "outlet"
                            )
                        )
                    }

                    // At most four badges with a non-empty mobileApp value become tags; for
                    // example, six such badges yield four tags.
                    product.badges
                        ?.filter { !it.mobileApp.isNullOrEmpty() }
                        ?.take(4)
                        ?.map { ProductTag("BADGE", "BADGE", it.mobileApp ?: "") }
                        ?.let {
                            topTags.addAll(it)
                        }

                    // Unlike the badges above, tulparBadges are not capped.
                    product.tulparBadges
                        ?.filter { !it.iconUrl.isNullOrEmpty() }
                        ?.map { ProductTag("BADGE", "BADGE", it.iconUrl ?: "") }
                        ?.let {
                            topTags.addAll(it)
                        }

                    product.topTags = topTags
                    // bottomTags is always empty on this path.
                    product.bottomTags = bottomTags
                }

                if (fragment.lookItems.isNotEmpty()) {
                    // This notifies the adapter left from an earlier load; a new one replaces it
                    // further down.
                    fragment.pendingFilter?.notifyDataSetChanged()
                }

                val list = arrayListOf<Any?>()
                val images = arrayListOf<ShopToLookHeaderListItem>()

                // Each small image is paired with the extra-large URL at the same index, and
                // imageUrl is empty when that list is shorter. Ids are random, so two images can
                // share one.
                body.imageUrlList?.smallImageUrl?.forEachIndexed { index, imageUrl ->
                    images.add(
                        ShopToLookHeaderListItem(
                            id = abs(Random.nextInt()) % 10000,
                            isSelected = false,
                            imageUrl = body.imageUrlList?.extraLargeImageUrl?.getOrNull(index) ?: "",
                            smallImageUrl = imageUrl
                        )
                    )
                }

                list.add(
                    BelneToHeaderV2Item(images).apply {
                        // Only the first header image starts selected; with no images, nothing is.
                        imageUrls?.firstOrNull()?.isSelected = true
                    }
                )

                // The header sits at position 0, and the products follow in lookItems order.
                list.addAll(fragment.lookItems)

                // A new adapter is built on every products load, and it stays null when the
                // fragment has no context.
                fragment.pendingFilter =
                    fragment.context?.let {
                        // The cast throws if the context is not Hilt's FragmentContextWrapper.
                        val contextWrapper = it as FragmentContextWrapper
                        BelneToAdapter2(
                            list,
                            ProductSelectListener(fragment, 1),
                            FragmentCallbacks(fragment, 1),
                            FragmentCallbacks(fragment, 1),
                            contextWrapper,
                            ShareCombineClickListener(fragment, contextWrapper),
                            CombineCloseListener(fragment, 1),
                            ShopToLookHeaderImageClickListener()
                        )
                    }

                fragment.context?.let { context ->
                    val recyclerView = (fragment.binding as RecyclerBindingBase).recyclerView
                    // Checks for an existing EdgeSpacingDecoration so that repeated loads don't
                    // stack the spacing.
                    if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is EdgeSpacingDecoration }) {
                        recyclerView.addItemDecoration(
                            EdgeSpacingDecoration(
                                AdjustTracker.dpToPx(context, 2f).toInt(),
                                AdjustTracker.dpToPx(context, 15f).toInt(),
                                false
                            )
                        )
                    }
                }
                (fragment.binding as RecyclerBindingBase).recyclerView.adapter = fragment.pendingFilter
                (fragment.binding as RecyclerBindingBase).recyclerView.setHasFixedSize(true)
                ((fragment.binding as RecyclerBindingBase).recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                    CombineSpanSizeLookup(1)
            }
            else -> {
                // Null summaries set every product's commentSummary to null. Otherwise each
                // product takes the first summary with its optionId, or null if none matches.
                @Suppress("UNCHECKED_CAST")
                val summaries = `object` as List<CommentSummary>?
                for (product in fragment.lookItems) {
                    product.commentSummary = summaries?.firstOrNull { it.optionId == product.optionId }
                    // The adapter is notified once for each product in lookItems.
                    fragment.pendingFilter?.notifyDataSetChanged()
                }
            }
        }
    }
}
