/*
 * Routes results for the favourites screen through one callback whose fixed kind code picks the
 * handling: the product list and its empty state, a stored filter id, wishlist and add-to-cart
 * analytics, size selection and comment summaries. Each branch reads and writes fields of the
 * owning FavoriteFragment, so the branches share state only through it. For example, the
 * size-selection branch sets lastClickedProduct and selectedSize, which kind 6 later reports. The
 * Any? entry casts its argument to the type its kind expects and hands kind 0 and unlisted kinds
 * to the List overload.
 */
package app.share

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.belneto.ui.BelneToAdapter
import app.analytics.AnalyticsEvents
import facebook.FacebookAnalyticsWrapper
import app.combine.GridEndlessScrollListener
import app.combine.FragmentCallbacks
import app.combine.ProductSelectListener
import comments.CommentSummary
import config.ConfigHelper
import tracking.AdjustTracker
import app.insider.InsiderTracking.addToCart
import app.insider.InsiderTracking.tagWishlistAdded
import app.insider.InsiderTracking.tagWishlistRemoved
import app.common.AppUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.gson.Gson
import com.belrator.android.model.product.ProductTag
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.network.entity.myFavorites
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.IBelneTo
import com.belrator.android.network.model.product.ICloseBelneToClick
import com.belrator.android.network.model.product.IShareCombineButtonClick
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.model.productDetail.Size
import com.belrator.android.ui.favorite.FavoriteFragment
import app.productlist.background.EndlessScrollListener
import dagger.hilt.android.internal.managers.ViewComponentManager
import ro.belrator.global.R
import java.util.ArrayList

/**
 * kind is fixed for each instance, so one instance handles exactly one kind; an argument of the
 * wrong type for that kind throws ClassCastException.
 */
class FavoriteListCallback(val fragment: FavoriteFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val fragment = this.fragment
        when (kind) {
            // Kind 0 and every kind without its own branch go to the List overload, which treats
            // kind 0 as a size list and anything else as comment summaries.
            0 -> {
                invoke(p1 as List<*>?)
            }
            1 -> {

                // Only an absent or empty product list changes visibility here; a non-empty list
                // leaves the views as they are.
                if (fragment.favoriteProducts == null || fragment.favoriteProducts?.isEmpty() == true) {

                    fragment.requireView().findViewById<ConstraintLayout>(R.id.share_favorite_list).visibility = View.GONE
                    fragment.requireView().findViewById<RecyclerView>(R.id.recyclerFavoriteList).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.noFavoriteList).visibility = View.VISIBLE

                }

            }
            2 -> {
                val products = p1 as ArrayList<Product>

                products.apply {
                    forEach {
                        // Each product is prepared in place before the list is stored and shown.
                        it.addRandomMockDiscountBadge()
                        it.configureImageUrlsAndViewPagerHolder()
                    }
                }

                // Stored before the loop below because that loop iterates
                // fragment.favoriteProducts rather than the local list.
                fragment.favoriteProducts = products

                // An empty list swaps to the noFavoriteList view and skips tag building, adapter
                // setup and scroll-listener setup entirely.
                if (products.isEmpty()) {

                    fragment.requireView().findViewById<RecyclerView>(R.id.recyclerFavoriteList).visibility = View.GONE
                    fragment.requireView()
                        .findViewById<ConstraintLayout>(R.id.share_favorite_list).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.noFavoriteList).visibility = View.VISIBLE

                } else {

                    fragment.requireView().findViewById<RecyclerView>(R.id.recyclerFavoriteList).visibility = View.VISIBLE
                    fragment.requireView()
                        .findViewById<ConstraintLayout>(R.id.share_favorite_list).visibility = View.VISIBLE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.noFavoriteList).visibility = View.GONE

                    // Collects the optionId of each product that has one, in list order, for the
                    // stored preference and the comment-summary request.
                    val optionList = ArrayList<Int>()

                    for (i in fragment.favoriteProducts!!) {

                        val bottomTagList = ArrayList<ProductTag>()
                        val topTagList = ArrayList<ProductTag>()

                        // A non-empty stock alert text becomes a top tag of type LAST_X_PRODUCTS;
                        // a null or empty text adds nothing.
                        i.stockAlertText?.let { stockAlertText ->
                            if (stockAlertText.isNotEmpty()) {

                                topTagList.add(ProductTag(stockAlertText, "LAST_X_PRODUCTS"))
                            }
                        }

                        if (i.isOutlet == true) {

                            val configEntity = ConfigHelper.getConfig(fragment.requireContext())
                            // Without a configured value the outlet badge is shown by default
                            if (configEntity != null && configEntity.pageSettings != null && configEntity.pageSettings?.productPage != null && configEntity.pageSettings?.productPage?.outletBadgeActive != null) {
                                // When a value is configured, only an explicit true adds the
                                // outlet tag, and a configured false suppresses it.
                                if (configEntity.pageSettings?.productPage?.outletBadgeActive == true) {
                                    topTagList.add(
                                        ProductTag(
                                            AppUtils.getLocalizedStringFromFragment(fragment, R.string.outlet),
                                            "outlet"
                                        )
                                    )
                                }
                            } else {
                                topTagList.add(
                                    ProductTag(
                                        AppUtils.getLocalizedStringFromFragment(fragment, R.string.outlet),
                                        "outlet"
                                    )
                                )
                            }

                        }

                        // Each badge with a non-empty mobileApp value adds a BADGE tag carrying
                        // that value; the filter already rules out null, so the fallback only
                        // satisfies the type.
                        i.badges?.filter { it.mobileApp.isNullOrEmpty().not() }?.forEach {
                            topTagList.add(
                                ProductTag(
                                    "BADGE", "BADGE", it.mobileApp ?: ""
                                )
                            )
                        }

                        // Same rule for tulparBadges, keyed on iconUrl; these tags come after the
                        // stock alert, outlet and mobileApp tags in topTags.
                        i.tulparBadges?.filter { it.iconUrl.isNullOrEmpty().not() }?.forEach {
                            topTagList.add(
                                ProductTag(
                                    "BADGE", "BADGE", it.iconUrl ?: ""
                                )
                            )
                        }

                        // Tags are rebuilt from scratch on every delivery, so receiving the list
                        // again replaces the old tags instead of appending to them; bottomTags
                        // always ends up empty.
                        i.topTags = topTagList
                        i.bottomTags = bottomTagList
                        i.optionId?.let {
                            optionList.add(it)
                        }

                        // Runs inside the loop, so the stored JSON grows with each product and
                        // each write replaces the last; for optionIds 5 then 7 it writes [5] and
                        // then [5,7].
                        fragment.context?.getSharedPreferences("", Context.MODE_PRIVATE)?.edit()
                            ?.putString("OPTION_ID_FAV", Gson().toJson(optionList))?.apply()
                    }

                    val context = fragment.context
                    // Comment summaries are requested only when a context exists and both config
                    // flags are present and true; a missing config or flag means no request.
                    val commentActive = ConfigHelper.getConfig(fragment.requireContext())?.commentActive
                    val favoritesCommentActive = ConfigHelper.getConfig(fragment.requireContext())?.favoritesCommentActive
                    if (context != null && commentActive != null && favoritesCommentActive != null) {
                        if (commentActive && favoritesCommentActive)
                            fragment.favoriteViewModel.getSearchOptionSummary(optionList)
                    }
                    // The adapter is built once and reused on later deliveries. With no context it
                    // stays null, and the context must be a Hilt FragmentContextWrapper or the
                    // cast throws.
                    if (fragment.favoriteAdapter == null) {
                        fragment.favoriteAdapter =
                            fragment.context?.let {
                                // The list holds only products, so no outfit header and its
                                // share and close buttons are shown.
                                @Suppress("UNCHECKED_CAST")
                                BelneToAdapter(
                                    fragment.favoriteProducts as ArrayList<IBelneTo>,
                                    ProductSelectListener(fragment, 2),
                                    FragmentCallbacks(fragment, 2),
                                    FragmentCallbacks(fragment, 2),
                                    it as ViewComponentManager.FragmentContextWrapper,
                                    IShareCombineButtonClick {},
                                    ICloseBelneToClick {}
                                )
                            }
                    }
                    // An adapter already set on the recycler is kept, so this assignment takes
                    // effect only the first time.
                    if (fragment.binding.recyclerFavoriteList.adapter == null) {
                        fragment.binding.recyclerFavoriteList.adapter = fragment.favoriteAdapter
                    }

                    fragment.binding.recyclerFavoriteList.setHasFixedSize(true)
                    val layoutManager = fragment.binding.recyclerFavoriteList.layoutManager
                    (fragment.productDetail as? EndlessScrollListener)?.let {
                        fragment.binding.recyclerFavoriteList.removeOnScrollListener(it)
                    }
                    fragment.productDetail = GridEndlessScrollListener(fragment, layoutManager!!)

                    fragment.binding.recyclerFavoriteList.addOnScrollListener(fragment.productDetail as EndlessScrollListener)
                    // Redraws every row so the rebuilt tags show even when the adapter already
                    // existed.
                    fragment.favoriteAdapter?.notifyDataSetChanged()
                }
            }
            // Stores the filter id as given, null included.
            3 -> fragment.selectedFilterId = p1 as Int?
            4 -> {
                p1 as ProductModel
            }
            5 -> {
                // The flag in the response picks the add or remove branch; every event below
                // describes fragment.selectedProduct, not the response object.
                val favourited: Boolean = (p1 as myFavorites).favourited

                if (favourited) {

                    AnalyticsEvents.logAddToWishlist(fragment.context, fragment.selectedProduct)

                    AnalyticsEvents.logAddToFavorite(
                        fragment.context,
                        null,
                        null,
                        fragment.selectedProduct,
                        "favorites",
                        fragment.pageNumber.toString(),
                        fragment.selectedProduct?.stockAvailable?.not(),
                        fragment.selectedProduct?.title
                    )

                    val context = fragment.context
                    val product = fragment.selectedProduct
                    // Without a context no Adjust event is sent, while the other analytics calls
                    // still run; product_id is added as callback and partner parameter only when a
                    // product is selected.
                    if (context != null) {
                        val event = AdjustEvent("acac74")
                        AdjustTracker.addSessionParameters(context, event, "user_id", context, "session_id", context, "guest_session_id")
                        if (product != null) {
                            event.addCallbackParameter("product_id", product.modelCode)
                            event.addPartnerParameter("product_id", product.modelCode)
                        }
                        Adjust.trackEvent(event)
                    }

                    tagWishlistAdded(fragment.selectedProduct)
                } else {

                    AnalyticsEvents.logRemoveFromFavorite(
                        fragment.context,
                        null,
                        null,
                        fragment.selectedProduct,
                        "favorites",
                        fragment.selectedProduct?.optionId.toString(),
                        fragment.selectedProduct?.stockAvailable?.not(),
                        fragment.selectedProduct?.title
                    )

                    val context = fragment.context
                    // The removal event sends productCode, where the add event sends modelCode. It
                    // is sent even when no product is selected, with a null productCode.
                    val productCode = fragment.selectedProduct?.productCode
                    if (context != null) {
                        val event = AdjustEvent("tth258")
                        AdjustTracker.addSessionParameters(context, event, "user_id", context, "session_id", context, "guest_session_id")
                        event.addCallbackParameter("product_id", productCode)
                        event.addPartnerParameter("product_id", productCode)
                        Adjust.trackEvent(event)
                    }

                    tagWishlistRemoved(fragment.selectedProduct)
                }
            }
            6 -> {
                // The response may be null; the product, size and title reported below come from
                // lastClickedProduct and selectedSize, which the size-selection branch of the List
                // overload sets.
                val addToCartResult = p1 as GetAddToCartEntity?
                val ctx = fragment.context
                // The shared analytics instance and its Facebook logger are created only on first
                // use; later calls reuse them.
                if (AnalyticsEvents.sharedInstance == null) {
                    AnalyticsEvents.sharedInstance = AnalyticsEvents()
                    AnalyticsEvents.facebookLogger = FacebookAnalyticsWrapper(ctx)
                }
                AnalyticsEvents.sharedInstance!!
                var mc = ""
                if (addToCartResult != null) {
                    addToCartResult.productModel?.modelCode?.let {
                        mc = it
                    }
                }
                // The Facebook event gets the response's model code and original first price; the
                // price falls back to 0.0 when any step of its chain is null, and the currency is
                // fixed to TRY.
                AnalyticsEvents.logAddToCartFb("TRY", mc, (addToCartResult?.productModel?.price?.originalFirstPrice ?: 0.0))

                AnalyticsEvents.logAddToCartAdditional(
                    fragment.context,
                    null,
                    null,
                    fragment.lastClickedProduct,
                    fragment.pageNumber.toString(),
                    fragment.lastClickedProduct?.stockAvailable?.not(),
                    fragment.lastClickedProduct?.title,
                    "Favourites",
                    fragment.selectedSize,
                    null
                )

                // Insider tracking runs only when a product was clicked, while the other calls
                // pass a possibly null product through.
                fragment.lastClickedProduct?.let { addToCart(it) }
                AnalyticsEvents.logAddToCart(fragment.context, product = fragment.lastClickedProduct)

                // Nullable cast: a null context passes through as null, but a non-null context of
                // another type throws.
                AdjustTracker.trackAddToCart(
                    fragment.context as ViewComponentManager.FragmentContextWrapper?, fragment.lastClickedProduct, null
                )
            }
            else -> invoke(p1 as List<*>?)
        }
    }

    /**
     * Kind 0 reads the list as the sizes of the tapped product; any other kind reads it as comment
     * summaries.
     */
    fun invoke(p1: List<*>?) {
        val fragment = this.fragment
        when (kind) {
            0 -> {
                // Anything other than exactly one size, an empty list included, opens the size
                // picker instead of adding to cart; a null list throws.
                if (p1!!.size != 1) {
                    val optionId = fragment.sortOptionId
                    val colorId = fragment.pageNumber
                    // pageNumber is compared with optionId, so it identifies the tapped favourite
                    // here. detailResult is null when no favourite matches, and the sheet reports
                    // back through FragmentCallbacks kind 1.
                    val detailResult = fragment.favoriteProducts!!.find { it.optionId == fragment.pageNumber }

                    val basketFragment = SizeBottomSheetFragment(optionId, colorId, detailResult, FragmentCallbacks(fragment, 1))
                    basketFragment.show(
                        fragment.parentFragmentManager,
                        basketFragment.tag
                    )
                    // Returning here keeps the picker path from also adding to cart.
                    return
                }
                // Nothing happens when pageNumber is null; sortOptionId must be non-null or the !!
                // throws.
                fragment.pageNumber?.let {
                    fragment.selectedSize = p1[0] as Size?
                    fragment.favoriteViewModel.addToCart(fragment.sortOptionId!!, it, (p1[0] as Size).productId)

                    // The tapped favourite is found by optionId, and no match makes [0] throw. It
                    // is remembered for the kind 6 analytics and marked with addedOptionId before
                    // the redraw.
                    fragment.lastClickedProduct =
                        fragment.favoriteProducts!!.filter { product -> product.optionId == fragment.pageNumber }[0]
                    fragment.favoriteProducts!!.filter { product -> product.optionId == fragment.pageNumber }[0].addedOptionId =
                        fragment.pageNumber
                    fragment.favoriteAdapter?.notifyDataSetChanged()
                }

            }
            else -> {
                // Each favourite gets the summary with its optionId, or null when none matches, so
                // an earlier summary can be cleared. For example, with summaries for 5 and 9 and
                // favourites 5 and 7, product 5 gets its summary and product 7 gets null. Every
                // element of the list must be a CommentSummary.
                for (favoritesProduct in fragment.favoriteProducts!!) {

                    favoritesProduct.commentSummary =
                        p1?.find { (it as CommentSummary).optionId == favoritesProduct.optionId } as CommentSummary?
                    fragment.favoriteAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
