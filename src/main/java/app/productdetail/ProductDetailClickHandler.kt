/*
 * Handles clicks on the product detail screen, with a fixed kind choosing the action. Kind 0
 * checks the size choice and either loads stock or raises the bottom sheet with a size error. Kind
 * 1 goes back, and kind 2 hides the sheet, starts the basket block and opens pageTitle in a custom
 * tab. Kind 3 shares the product and sends a tracking event, and other kinds toggle the sheet. The
 * actions read and change fragment state such as bottomSheetHidden, halfCollapsed and isLoading.
 */
package app.productdetail

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.browser.customtabs.CustomTabsIntent
import app.common.getLocalizedStringFromFragment
import app.share.ShareBottomSheet
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.ui.productdetail.ProductDetailFragment
import coroutines.CoroutineLauncher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tracking.AdjustTracker
import ro.belrator.global.R

class ProductDetailClickHandler(private val kind: Int, private val fragment: ProductDetailFragment) : (View?) -> Unit {

    override operator fun invoke(view: View?) {
        handleAction(view)
    }

    private fun handleAction(view: View?) {
        val f = fragment
        when (kind) {
            0 -> {
                val i = ProductDetailFragment.DEFAULT_INDEX
                val ctx = f.requireContext()
                val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val point = Point()
                wm.defaultDisplay.getSize(point)
                // y is the display height in pixels and sizes the sheet animation below.
                val y = point.y
                // IS_BASKET defaults to true when unset; when it is false, nothing happens, not
                // even the scroll to top.
                if (f.context?.getSharedPreferences("", Context.MODE_PRIVATE)?.getBoolean("IS_BASKET", true) == true) {
                    val sizePicked = f.isSizeRequired && f.selectedOption != null
                    val hasSelectedHeight = sizePicked && f.heightSizes.isEmpty() && f.selectedSize != null
                    val childSizeReady = sizePicked && f.isChildInfoVisible && f.lastSize != null
                    // The first true branch wins, so a selected size with no height sizes is tried
                    // before the child size.
                    when {
                        hasSelectedHeight -> {
                            // modelId is not checked by the flags above and must be non-null here.
                            f.loadStock(f.modelId!!, f.selectedOption!!, f.selectedSize!!)
                            f.isLoading = true
                        }
                        childSizeReady -> {
                            f.loadStock(f.modelId!!, f.selectedOption!!, f.lastSize!!)
                            f.isLoading = true
                        }
                        f.bottomSheetHidden -> {
                            if (!f.isSizeRequired) {
                                // For a 2000-pixel display this animates between 400 and 1000.
                                f.animateSheet(y / 5, y / 2, false, 0f, 180f)
                                f.showChooseSizeError()
                                f.halfCollapsed = true
                            } else if (!f.halfCollapsed) {
                                f.animateSheet(y / 5, y / 2, false, 0f, 180f)
                                f.showChooseSizeError()
                                f.halfCollapsed = true
                            }
                        }
                        // With the sheet open and no size required, only the error appears.
                        !f.isSizeRequired -> f.showChooseSizeError()
                    }
                    f.binding.contentScroll.smoothScrollTo(0, 0)
                }
            }
            1 -> { ProductDetailFragment.DEFAULT_INDEX; f.requireActivity().onBackPressedDispatcher.onBackPressed() }
            2 -> {
                f.bottomSheetHidden = true
                // The basket block runs in GlobalScope without being awaited, so it is not bound
                // to the fragment's lifecycle and the tab opens at once.
                GlobalScope.launch { BasketCoroutineBlock(f, null).invoke(this) }
                val ctx = f.requireContext()
                val url = f.pageTitle
                // A null or empty pageTitle skips opening the tab.
                if (!url.isNullOrEmpty()) {
                    CustomTabsIntent.Builder().build().launchUrl(ctx, Uri.parse(url))
                }
            }
            3 -> {
                val modelId = f.modelId
                val colorId = f.selectedOption?.optionId
                val product = f.productModel
                val categoryTree = f.arguments?.getSerializable("CATEGORY_TREE")
                val title = f.arguments?.getString("title")
                val isOutOfStock = f.selectedOption?.isExhausted
                // Below API 30 the in-app share sheet is used; from 30 on, shareCombine is used
                // instead.
                val canShare = Build.VERSION.SDK_INT < 30
                if (canShare) {
                    // shareUrl (bit 1) and the dialog title are left empty.
                    ShareBottomSheet(
                        null, modelId, colorId, product, categoryTree, title, null, isOutOfStock, false, 1
                    ).apply { show(f.parentFragmentManager, tag) }
                } else {
                    CoroutineLauncher.shareCombine(f.requireContext(), f.getLocalizedStringFromFragment(R.string.share), modelId, colorId, false)
                }
                val productCode = product?.modelCode
                // The tracking event is sent only while the fragment has a context, and
                // productCode may be null.
                f.context?.let {
                    val ev = AdjustEvent("q7pzu8")
                    AdjustTracker.addSessionParameters(it, ev, "user_id", it, "session_id", it, "guest_session_id")
                    ev.addCallbackParameter("product_id", productCode)
                    ev.addPartnerParameter("product_id", productCode)
                    Adjust.trackEvent(ev)
                }
            }
            4 -> { ProductDetailFragment.DEFAULT_INDEX; f.toggleSheet() }
            else -> { ProductDetailFragment.DEFAULT_INDEX; f.toggleSheet() }
        }
    }
}
