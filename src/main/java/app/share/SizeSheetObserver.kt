/*
 * Reacts to the bottom sheet's LiveData updates: add-to-cart results, a string, the size list, the
 * product model, or an add-to-cart event for analytics. The size branch fills sizeItems and
 * optionItems, shows or hides the height picker, and adds straight to the basket when there is a
 * single size without heights. The product branch resets the selection flags and inflates a colour
 * item for each option, recording the selected one. Values arrive as Any? and are cast per branch,
 * so each instance must observe data of the matching type.
 */
package app.share

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvents
import app.common.AppUtils
import app.insider.InsiderTracking.addToCart
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.network.entity.GetProductDetailEntity
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.model.productDetail.Size
import com.belrator.android.views.ColorFilterItem
import config.ConfigHelper
import dagger.hilt.android.internal.managers.ViewComponentManager
import facebook.FacebookAnalyticsWrapper
import ro.belrator.global.R
import tracking.AdjustTracker

// vConstant selects which of the bottom sheet's LiveData values this observer handles
class SizeSheetObserver(
    val sheetFragment: SizeBottomSheetFragment,
    val vConstant: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (vConstant) {
            2 -> {
                val entity: BaseEntity = it as GetAddToCartEntity
                when {
                    // status!! throws if the response has no status. Both outcomes dismiss the
                    // sheet, but only code 200 also hands the colour id to the sheet's listener.
                    entity.status!!.code == 200 -> {
                        sheetFragment.dismiss()
                        sheetFragment.colorId?.let { sheetFragment.listener.onItemSelected(it) }
                    }
                    else -> sheetFragment.dismiss()
                }
            }
            3 -> {
                // An empty string leaves the sheet open.
                if ((it as String).isNotEmpty()) {
                    sheetFragment.dismiss()
                }
            }
            0 -> {
                val sizes = it as List<Size>
                // Both lists are cleared first so that a repeated emission replaces the items
                // rather than appending them; the size adapter is refreshed before the height list
                // is rebuilt.
                sheetFragment.sizeItems.clear()
                sheetFragment.optionItems.clear()
                sheetFragment.sizeItems.addAll(sizes)
                sheetFragment.binding.sizeRecycler.adapter?.notifyDataSetChanged()
                // Only the first size's heights decide whether the height picker is shown; an
                // empty list shows none.
                if (sizes.firstOrNull()?.heights.isNullOrEmpty().not()) {
                    sheetFragment.requireView().findViewById<BaseTextViewBold>(R.id.sizeHeightText).visibility =
                        View.VISIBLE
                    sheetFragment.binding.rootLayout.visibility = View.VISIBLE
                    sheetFragment.requireView()
                        .findViewById<RecyclerView>(R.id.recyclerProductSizeHeight).visibility =
                        View.VISIBLE

                    // optionItems takes the first size's heights, and colorRecycler's adapter is
                    // refreshed afterwards to show them.
                    sheetFragment.optionItems.addAll((sizes[0].heights))
                    sheetFragment.binding.colorRecycler.adapter?.notifyDataSetChanged()
                } else {
                    // With exactly one size and no heights, the picker is hidden and that size
                    // goes to the basket at once, but only when colorId is set; productId must be
                    // non-null. Example: sizes = [S] with empty heights sends S's productId
                    // directly.
                    if (sizes.size == 1) {
                        sheetFragment.binding.rootLayout.visibility = View.GONE

                        sheetFragment.colorId?.let {
                            sheetFragment.viewModel.addToBasket(sheetFragment.productId!!,
                                it, sizes[0].productId)
                        }
                    } else {
                        // With several sizes and no heights, the height rows are hidden and the
                        // button prompts for a size instead.
                        sheetFragment.binding.rootLayout.visibility = View.VISIBLE
                        sheetFragment.requireView()
                            .findViewById<RecyclerView>(R.id.recyclerProductSizeHeight).visibility =
                            View.GONE
                        sheetFragment.requireView()
                            .findViewById<BaseTextViewBold>(R.id.sizeHeightText).visibility =
                            View.GONE
                        sheetFragment.setAddToBasketButton(
                            AppUtils.getLocalizedStringFromFragment(
                                sheetFragment,
                                R.string.chooseSize
                            ),
                            "#f76262"
                        )
                    }
                }

            }
            1 -> {
                val response = it as ProductModel
                sheetFragment.binding.product = response
                sheetFragment.binding.listener = sheetFragment
                val options = response.options

                // The selection flags are reset and the button is made unclickable on every new
                // product, so a tap cannot reuse an earlier product's choice.
                sheetFragment.sizeSelected = false
                sheetFragment.colorSelected = false
                sheetFragment.binding.addToCartButton.isClickable = false
                // options?.isNullOrEmpty() == false is true only for a non-null, non-empty list.
                if (options?.isNullOrEmpty() == false) {
                    for (element in options) {
                        val view = sheetFragment.layoutInflater.inflate(
                            R.layout.item_color_filter,
                            sheetFragment.requireView()
                                .findViewById<LinearLayout>(R.id.colorFiltersContainer),
                            false
                        ) as ColorFilterItem

                        view.setSelected(element.isSelected)
                        // The option flagged isSelected becomes selectedOption; if it is
                        // exhausted, the button shows outOfStock and stays unclickable. When
                        // several options are flagged, the last one wins.
                        if (element.isSelected) {
                            if (element.isExhausted) {
                                sheetFragment.setAddToBasketButton(
                                    AppUtils.getLocalizedStringFromFragment(
                                        sheetFragment,
                                        R.string.outOfStock
                                    ), "#b6b7b9"
                                )
                                sheetFragment.binding.addToCartButton.isClickable = false
                            }
                            var string = element.mainColorName
                            sheetFragment.selectedOption = element

                        }

                    }
                }
                // priceText visibility follows whether a size chart link exists.
                if (response.sizeChartLink.isNullOrEmpty())
                    sheetFragment.binding.priceText.visibility = View.GONE
                else
                    sheetFragment.binding.priceText.visibility = View.VISIBLE
            }
            else -> {
                // Every other vConstant logs an add-to-cart to the analytics wrappers; the shared
                // AnalyticsEvents instance and its Facebook logger are created on first use.
                val context: Context? = sheetFragment.context
                if (AnalyticsEvents.sharedInstance == null) {
                    AnalyticsEvents.sharedInstance = AnalyticsEvents()
                    AnalyticsEvents.facebookLogger = FacebookAnalyticsWrapper(context)
                }
                val baseConfigEntity = ConfigHelper.getConfig(sheetFragment.requireContext())
                // Without a config currency the code falls back to "TRY"; a missing model code or
                // price is logged as an empty string and 0.0.
                val currencyCode: String = baseConfigEntity?.currency ?: "TRY"
                val entity: GetProductDetailEntity? = it as GetAddToCartEntity?
                AnalyticsEvents.logAddToCartFb(
                    currencyCode,
                    entity?.productModel?.modelCode ?: "",
                    entity?.productModel?.price?.originalFirstPrice
                        ?: 0.0
                )
                AnalyticsEvents.logAddToCartAdditional(
                    sheetFragment.context,
                    null,
                    null,
                    sheetFragment.product,
                    sheetFragment.colorId.toString(),
                    sheetFragment.product?.stockAvailable?.not(),
                    sheetFragment.product?.title,
                    "Favourites",
                    sheetFragment.selectedSize,
                    sheetFragment.pendingSize
                )
                sheetFragment.product?.let { addToCart(it) }
                AnalyticsEvents.logAddToCart(sheetFragment.context, null, sheetFragment.product, null)

                // The cast requires the sheet's context to be a Hilt FragmentContextWrapper; any
                // other context throws ClassCastException here.
                AdjustTracker.trackAddToCart(
                    sheetFragment.context as ViewComponentManager.FragmentContextWrapper,
                    sheetFragment.product,
                    null
                )
            }

        }
    }

}
