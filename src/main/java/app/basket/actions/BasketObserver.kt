/*
 * Reacts to basket LiveData updates for BasketFragment and routes each update by caseId: coupon
 * errors, the basket itself, the logged-in customer, or any other update, which the code treats as
 * an item removal. The basket case does most of the work. It switches between the empty and filled
 * layouts, logs view-cart events to analytics and Adjust, refreshes the fragment's item list and
 * adapter, animates the minimum-order guideline through FragmentAnimationListener, and copies
 * totals into fragment.orderSummary. It also shares fragment.campaignCodes with the coupon flow:
 * codes are cleared on a coupon error or when the server reports no coupon applied, and an entered
 * code is re-applied after a removal.
 */
package app.basket.actions

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvents
import util.ViewUtils
import app.common.AppUtils
import config.ConfigHelper
import app.databinding.FragmentBasketBinding
import org.greenrobot.eventbus.EventBus
import events.CartCountEvent
import text.StringUtils
import app.text.truncate
import tracking.AdjustTracker
import app.util.BundleFactory
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.model.BasketErrorFields
import com.belrator.android.model.BasketErrorMessage
import com.belrator.android.network.entity.GetBasketEntity
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.basket.StockMessage
import com.belrator.android.network.model.login.Customer
import com.belrator.android.ui.basket.BasketFragment
import ro.belrator.global.R

/**
 * One instance per observed stream; caseId fixes which type onChanged casts value to, so an
 * observer built with the wrong caseId throws ClassCastException on the first update.
 */
class BasketObserver(
    val fragment: BasketFragment,
    val caseId: Int
) : Observer<Any?> {
    /**
     * Only the last branch writes imageUrl, so it stays null everywhere else.
     */
    override fun onChanged(value: Any?) {
        var imageUrl: String? = null
        when (caseId) {
            0 -> {
                // A coupon-apply error clears the pending campaign codes, so the next basket
                // update does not treat the rejected code as applied and logs no add_coupon event
                // for it.
                val message = value as BasketErrorMessage
                if (message.type == BasketErrorFields.APPLY_COUPON.id) {
                    fragment.campaignCodes.clear()
                }
            }
            1 -> {
                val getBasketEntity = value as GetBasketEntity
                // Either of these two status codes, or a missing cart, puts the screen into its
                // empty-basket state; every other response takes the full update path below.
                if (getBasketEntity.status?.code == 2014 || (getBasketEntity.status?.code == 2016 || getBasketEntity.shoppingCart == null)) {
                    (fragment.binding as FragmentBasketBinding).layoutCoupon.visibility = View.GONE
                    (fragment.binding as FragmentBasketBinding).layoutSummary.visibility = View.VISIBLE
                    (fragment.binding as FragmentBasketBinding).textFooterTotal.text =
                        AppUtils.getLocalizedStringFromFragment(fragment, R.string.myBasket)
                    // Sticky, so a subscriber that registers later still receives the zero count.
                    EventBus.getDefault().postSticky(CartCountEvent(0))
                    val context = fragment.requireContext()
                    val storedCountryId =
                        context.getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
                    // A missing or "null" stored value falls back to the default country
                    val defaultCountryId =
                        if (storedCountryId == "null" || storedCountryId.isNullOrEmpty()) "1" else storedCountryId
                    // The stock dialog on the empty path is shown only when the resolved default
                    // country id is "1"; for any other country it is skipped.
                    if (defaultCountryId == "1") {
                        val shoppingCart = getBasketEntity.shoppingCart
                        if (shoppingCart != null && shoppingCart.doesHaveStockMessage) {
                            fragment.showNoStockDialog(shoppingCart.stockMessageList as StockMessage)
                        }
                    }
                } else {
                    // The non-null assertion holds because a null cart always takes the branch
                    // above.
                    val shoppingCart = getBasketEntity.shoppingCart!!
                    val context = fragment.context
                    val shoppingCartItemBundles = shoppingCart.shoppingCartItemList
                    val grandTotal = shoppingCart.grandTotal
                    if (context != null) {
                        val viewCartBundle = Bundle()
                        viewCartBundle.putString("currency", AnalyticsEvents.currencyCode())
                        // A missing grand total is logged as 0.0 rather than omitting the value
                        // key.
                        val value1 = grandTotal ?: 0.0
                        viewCartBundle.putDouble("value", value1)
                        if (shoppingCartItemBundles != null) {
                            // Item bundles are built from the cart items; a null item list stores
                            // a null array under the same key, so the key is always present.
                            viewCartBundle.putParcelableArray(
                                "items", AnalyticsEvents.toItemBundles(
                                    shoppingCartItemBundles as ArrayList<ShoppingCartItem>
                                ) as Array<Parcelable>
                            )
                        } else {
                            viewCartBundle.putParcelableArray("items", null)
                        }
                        AnalyticsEvents.logEvent(context, "view_cart", viewCartBundle)
                    }
                    val adjustContext = fragment.context
                    val productIdList = shoppingCart.shoppingCartItemList
                    if (adjustContext != null) {
                        // Both the callback and the partner parameters carry the same joined
                        // product id string, while quantity, price and currency are derived from
                        // the item list by AdjustTracker and sent as callback parameters only.
                        val viewCartEvent = AdjustEvent("ADJUST_VIEW_CART_EVENT_TOKEN")
                        AdjustTracker.addCommonParameters(adjustContext, viewCartEvent)
                        viewCartEvent.addCallbackParameter("product_id_list", AdjustTracker.joinProductIds(productIdList))
                        viewCartEvent.addPartnerParameter(
                            "product_id_list",
                            AdjustTracker.joinProductIds(productIdList)
                        )
                        val quantity = AdjustTracker.countItems(productIdList)
                        viewCartEvent.addCallbackParameter("quantity", quantity.toString())
                        val price = AdjustTracker.totalPrice(productIdList)
                        viewCartEvent.addCallbackParameter("price", price.toString())
                        val currency = AdjustTracker.currencyCode()
                        viewCartEvent.addCallbackParameter("currency", currency)
                        Adjust.trackEvent(viewCartEvent)
                    }
                    // Unlike the empty path, a cart with items shows the coupon layout and hides
                    // the summary; a cart with zero items falls back to the summary layout.
                    if (shoppingCart.shoppingCartItemList.isNotEmpty()) {
                        (fragment.binding as FragmentBasketBinding).layoutCoupon.visibility = View.VISIBLE
                        (fragment.binding as FragmentBasketBinding).layoutSummary.visibility = View.GONE
                    } else {
                        (fragment.binding as FragmentBasketBinding).layoutCoupon.visibility = View.GONE
                        (fragment.binding as FragmentBasketBinding).layoutSummary.visibility = View.VISIBLE
                    }
                    (fragment.binding as FragmentBasketBinding).setBasketEntity(getBasketEntity)
                    if ((shoppingCart.briroDexMessages?.size ?: 0) > 0) {
                        val briroDexMessages = shoppingCart.briroDexMessages
                        if (briroDexMessages != null) {
                            briroDexMessages[0]
                        }
                    }
                    // Not sticky, unlike the zero count posted on the empty path.
                    EventBus.getDefault().post(CartCountEvent(getBasketEntity.shoppingCartItemCount))
                    // The fragment's list is cleared and refilled in place rather than replaced,
                    // and the adapter is then told that the whole data set changed.
                    val basketItems = fragment.basketItems
                    basketItems.clear()
                    basketItems.addAll(shoppingCart.shoppingCartItemList)
                    fragment.adapterBasket.notifyDataSetChanged()
                    // A zero count shows the plain basket title; otherwise the count is formatted
                    // into the title string.
                    if (getBasketEntity.shoppingCartItemCount == 0) {
                        (fragment.binding as FragmentBasketBinding).textFooterTotal.text =
                            AppUtils.getLocalizedStringFromFragment(fragment, R.string.myBasket)
                    } else {
                        (fragment.binding as FragmentBasketBinding).textFooterTotal.text =
                            AppUtils.getLocalizedStringFromFragment(
                                fragment,
                                R.string.myBasketTitle,
                                getBasketEntity.shoppingCartItemCount
                            )
                    }
                    // These values feed the guideline animation below; the end fraction becomes
                    // the final guideline percent.
                    val subtotal = shoppingCart.subTotal
                    val textFooterTotalMin = shoppingCart.minimumOrderAmount
                    // Progress towards the minimum order amount, kept between 15% and 80% until it is reached
                    val result = ValueAnimator.ofFloat(0F, if (subtotal >= textFooterTotalMin) {
                        1F
                    } else if (subtotal / textFooterTotalMin < 0.15) {
                        Math.max(subtotal / textFooterTotalMin, 0.15).toFloat()
                    } else {
                        Math.min(subtotal / textFooterTotalMin, 0.8).toFloat()
                    })
                    // Case 0 of FragmentAnimationListener writes each animated Float into the
                    // basket guideline, so the guideline moves from 0 to the computed fraction
                    // over 1250 ms.
                    result.addUpdateListener(FragmentAnimationListener(fragment, 0))
                    result.duration = 1250
                    result.start()
                    (fragment.binding as FragmentBasketBinding).textSubtotalLabel.setFont(if (shoppingCart.shippingPrice == 0.0) R.font.poppins_bold else R.font.poppins_semibold)
                    val shippingLabel = (fragment.binding as FragmentBasketBinding).textSubtotalLabel
                    val context2 = fragment.requireContext()
                    val pageSettingsEntity = ConfigHelper.getPageSettings(context2)
                    // True only when the page settings, their checkout page and the flag are all
                    // present and the flag is true.
                    val isCargoPriceCalculatingActive =
                        pageSettingsEntity?.checkoutPage?.isCargoPriceCalculatingActive == true
                    val orderSummary = fragment.orderSummary
                    val textContent = if (isCargoPriceCalculatingActive) {
                        // The flag is set true after each item that has a campaign and set false
                        // at the first item that does not, where the loop stops. With an empty
                        // item list the loop does not run and the flag keeps its earlier value.
                        for (item in shoppingCart.shoppingCartItemList) {
                            if (item.existsCampaign != true) {
                                orderSummary.allItemsInCampaign = false
                                break
                            }
                            orderSummary.allItemsInCampaign = true
                        }
                        // With cargo calculation active, the label reads free only if every item
                        // is in a campaign; otherwise it shows the calculating text.
                        if (orderSummary.allItemsInCampaign == true) {
                            AppUtils.getLocalizedStringFromFragment(fragment, R.string.free)
                        } else {
                            AppUtils.getLocalizedStringFromFragment(fragment, R.string.shippingPriceCalculating)
                        }
                    } else {
                        // Without cargo calculation, any positive shipping price is shown as the
                        // server-formatted string and zero or less as free.
                        if (shoppingCart.shippingPrice > 0.0) {
                            shoppingCart.shippingPriceStr
                        } else {
                            AppUtils.getLocalizedStringFromFragment(fragment, R.string.free)
                        }
                    }
                    shippingLabel.text = textContent
                    StringUtils.replaceSeparator(shoppingCart.grandTotalStr, ".", ",")
                    // The order summary holds raw numbers, formatted strings and server strings
                    // side by side. It is refreshed on every basket update so later screens read
                    // current totals.
                    orderSummary.grandTotal = shoppingCart.grandTotal
                    StringUtils.replaceSeparator(shoppingCart.total.toString(), ".", ",")
                    // Double.toString yields a dot-decimal string, for example "12.5", which
                    // replaceSeparator receives with "." and "," as its arguments.
                    orderSummary.formattedTotalDiscount = StringUtils.replaceSeparator(shoppingCart.totalDiscount.toString(), ".", ",")
                    StringUtils.replaceSeparator(shoppingCart.subTotal.toString(), ".", ",")
                    val replaceSeparator2 = StringUtils.replaceSeparator(shoppingCart.shippingPrice.toString(), ".", ",")
                    orderSummary.formattedShippingPrice = replaceSeparator2
                    val shippingPriceStr = shoppingCart.shippingPriceStr
                    orderSummary.shippingPriceStr = shippingPriceStr
                    val replaceSeparator4 = StringUtils.replaceSeparator(shoppingCart.usableWalletBalance.toString(), ".", ",")
                    orderSummary.formattedUsableWalletBalance = replaceSeparator4
                    StringUtils.replaceSeparator(shoppingCart.netAmount.toString(), ".", ",")
                    orderSummary.netAmount = shoppingCart.netAmount
                    orderSummary.usableWalletBalance = shoppingCart.usableWalletBalance
                    getBasketEntity.shoppingCartItemCount
                    orderSummary.usableWalletBalanceStr = shoppingCart.usableWalletBalanceStr.toString()
                    val moneyMessages = shoppingCart.briroDexMessages
                    // Only the first message is kept; a null or empty list leaves the previous
                    // summary message in place.
                    if (!moneyMessages.isNullOrEmpty()) {
                        val firstMoneyMessage = moneyMessages[0]
                        orderSummary.briroDexMessage = firstMoneyMessage
                    }
                    orderSummary.netAmountStr = shoppingCart.netAmountStr
                    orderSummary.totalDiscountStr = shoppingCart.totalDiscountStr
                    orderSummary.subTotalStr = shoppingCart.subTotalStr
                    orderSummary.totalStr = shoppingCart.totalStr
                    EventBus.getDefault().post(CartCountEvent(getBasketEntity.shoppingCartItemCount))
                    val isCouponApplied = shoppingCart.isCouponApplied
                    val applyedCampaignCodes = fragment.campaignCodes
                    // With no coupon applied, the promo action reads use and the title turns red.
                    // If codes were pending and the cart carries warnings, the first warning
                    // replaces the title. The pending codes are then cleared.
                    if (!isCouponApplied) {
                        (fragment.binding as FragmentBasketBinding).textPromoLabel.text =
                            AppUtils.getLocalizedStringFromFragment(fragment, R.string.use)
                        (fragment.binding as FragmentBasketBinding).textTitle.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.lcwLightRed
                            )
                        )
                        if (applyedCampaignCodes.isNotEmpty()) {
                            val warningMessages = shoppingCart.warningMessages
                            if (!warningMessages.isNullOrEmpty() && shoppingCart.warningMessages!!.isNotEmpty()) {
                                (fragment.binding as FragmentBasketBinding).textTitle.text = shoppingCart.warningMessages!![0]
                            }
                        }
                        applyedCampaignCodes.clear()
                    } else if (applyedCampaignCodes.isNotEmpty()) {
                        try {
                            (fragment.binding as FragmentBasketBinding).textPromoLabel.text =
                                AppUtils.getLocalizedStringFromFragment(fragment, R.string.cancel)
                            (fragment.binding as FragmentBasketBinding).textTitle.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.lcwAquaGreen
                                )
                            )
                            val analyticsContext = fragment.context
                            // The first pending code is sent both to analytics and to Adjust
                            // together with user, session and guest session ids.
                            val couponCode = applyedCampaignCodes[0]
                            if (analyticsContext != null) {
                                val couponBundle = Bundle()
                                couponBundle.putString("coupon_code", couponCode)
                                AnalyticsEvents.logEvent(analyticsContext, "add_coupon", couponBundle)
                            }
                            val couponAdjustContext = fragment.context
                            val adjustCouponCode = applyedCampaignCodes[0]
                            if (couponAdjustContext != null) {
                                val addCouponEvent = AdjustEvent("ADJUST_ADD_COUPON_EVENT_TOKEN")
                                addCouponEvent.addCallbackParameter("user_id", ConfigHelper.getUserId(couponAdjustContext))
                                addCouponEvent.addCallbackParameter("session_id", ConfigHelper.getSessionId(couponAdjustContext))
                                addCouponEvent.addCallbackParameter("guest_session_id", ConfigHelper.getGuestSessionId(couponAdjustContext))
                                addCouponEvent.addCallbackParameter("coupon_code", adjustCouponCode)
                                Adjust.trackEvent(addCouponEvent)
                            }
                        } catch (ignored: IndexOutOfBoundsException) {
                        }
                    }
                    // Checked after the coupon handling, so the stock dialog appears on top of the
                    // updated basket.
                    if (shoppingCart.doesHaveStockMessage) {
                        fragment.showNoStockDialog(shoppingCart.stockMessageList as StockMessage)
                    }
                }
            }
            2 -> {
                val customer = value as Customer
                val context = fragment.context
                if (context != null) {
                    // The customer is saved and their id is stored, with a missing id stored as 0,
                    // before the status check decides the next step.
                    ConfigHelper.saveCustomer(context, customer, fragment.basketViewModel.preferencesHelper)
                    ConfigHelper.setCustomerId(context, customer.customerId ?: 0L)
                    ConfigHelper.putString(context, "KLSJSDG", "")
                    // An ACTIVE status continues straight to checkout. Any other status resets the
                    // stored customer id to 0 and asks the view model to initialize a new session
                    // instead.
                    if (StringUtils.matches(customer.status, "ACTIVE", true)) {
                        fragment.navigateToCheckout()
                    } else {
                        val sessionContext = fragment.context
                        if (sessionContext != null) {
                            ConfigHelper.setCustomerId(sessionContext, 0L)
                            fragment.basketViewModel.getInitializeSession()
                        }
                    }
                }
            }
            else -> {
                // Nothing is logged if no item is selected, but the coupon re-apply check below
                // still runs.
                val selectedItem = fragment.selectedItem
                if (selectedItem != null) {
                    val context = fragment.context
                    if (context != null) {
                        val removeFromCartBundle = BundleFactory.create("screen", "cart")
                        removeFromCartBundle.putDouble("product_price", selectedItem.unitPrice)
                        removeFromCartBundle.putString("product_name", selectedItem.modelTitle)
                        removeFromCartBundle.putString("product_id", selectedItem.optionId.toString())
                        val image = selectedItem.image
                        if (image != null) {
                            // The image is passed to truncate with a limit of 60; an item without
                            // an image is logged with a null image_url.
                            imageUrl = truncate(60, image)
                        }
                        removeFromCartBundle.putString("image_url", imageUrl)
                        removeFromCartBundle.putString("length", selectedItem.height)
                        removeFromCartBundle.putString("size", selectedItem.size)
                        removeFromCartBundle.putString("color", selectedItem.color)
                        removeFromCartBundle.putString("currency", AnalyticsEvents.currencyCode())
                        removeFromCartBundle.putInt("is_stock", selectedItem.stock)
                        AnalyticsEvents.logEvent(context, "remove_from_cart_additional", removeFromCartBundle)
                    }
                    val fragmentContextWrapper = fragment.context
                    if (fragmentContextWrapper != null) {
                        // The standard removal event uses the item's price as its value, while the
                        // additional event above reports unitPrice.
                        val removeBundle = Bundle()
                        removeBundle.putString("currency", AnalyticsEvents.currencyCode())
                        removeBundle.putDouble("value", selectedItem.price)
                        removeBundle.putParcelableArray(
                            "items",
                            AnalyticsEvents.toItemBundles(ViewUtils.arrayToList(arrayOf(selectedItem))) as Array<Parcelable>
                        )
                        AnalyticsEvents.logEvent(fragmentContextWrapper, "remove_from_cart", removeBundle)
                    }
                }
                // Re-applies the code when the coupon field still holds text after trimming, so
                // the coupon is checked against the basket after the removal.
                if (StringUtils.trim((fragment.binding as FragmentBasketBinding).editCoupon.text.toString()).toString()
                        .isNotEmpty()
                ) {
                    fragment.applyCampaignCode(true)
                }
            }
        }
    }
}
