/*
 * Handles both buttons of a confirm dialog for several screens, with kind choosing the branch and
 * owner and payload cast to the types that branch expects. The positive branch dismisses first,
 * then removes a basket line and may favourite it, deletes a checkout address, clears the cart and
 * reloads the user, opens the orders page in a custom tab, or cancels an order. The negative
 * button only dismisses, except for the basket, where it also removes the line.
 */
package app.basket.actions

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.callbacks.DialogActionCallback
import dialog.ConfirmDialog
import events.CartUpdateEvent
import config.ConfigHelper
import com.belrator.android.LcwApplication
import com.belrator.android.network.entity.CheckCancelOrderEntity
import com.belrator.android.network.model.order.OrderDetail
import com.belrator.android.ui.basket.BasketFragment
import com.belrator.android.ui.checkout.CheckoutFragment
import checkout.deleteAddressCoroutine
import com.belrator.android.ui.login.AccountFragment
import app.account.loadUserCoroutine
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment
import kotlinx.coroutines.launch
import ro.belrator.global.R

/**
 * Confirm dialog buttons shared by several screens: [kind] selects the screen,
 * [owner] and [payload] carry what that screen passed in.
 */
class DialogActionHandler(
    val kind: Int,
    val owner: Any,
    val payload: Any?
) : DialogActionCallback {

    /**
     * Each branch's casts throw if owner or payload is not the type that branch expects, so
     * callers must pair them with the matching kind.
     */
    override fun positiveClick(dialog: ConfirmDialog) = when (kind) {
        KIND_BASKET -> {
            dialog.dismiss()
            (owner as BasketFragment).run {
                // Payload is the cart line id; the line is looked up before deletion so its option
                // can still be favourited afterwards.
                selectedItem = basketItems.firstOrNull { it.shoppingCartItemId == payload as Int? }
                (payload as Int?)?.let { basketViewModel.deleteShoppingCartItem(it) }
                // Options already stored locally are not added to the favourites again
                selectedItem?.optionId?.let { optionId ->
                    optionIds = ConfigHelper.getFavoriteIds(requireContext())
                    // The option id is saved locally before the favourite request runs, so it
                    // stays stored whatever that request returns.
                    if (!optionIds.contains(optionId)) {
                        optionIds.add(optionId)
                        ConfigHelper.saveFavoriteIds(requireContext(), optionIds)
                        selectedItem?.let { item ->
                            basketViewModel.viewModelScope.launch {
                                addToFavoritesAction(basketViewModel, item)
                            }
                        }
                    }
                }
            }
            // Each branch ends in Unit so the when expression matches the callback's return type.
            Unit
        }

        KIND_CHECKOUT -> {
            dialog.dismiss()
            (owner as CheckoutFragment).run {
                deleteAddressCoroutine(checkoutViewModel, payload as Int?)
            }
            Unit
        }

        KIND_ACCOUNT -> {
            dialog.dismiss()
            (owner as AccountFragment).run {
                // Cart clearing and the event happen only for environment index 2 or above; the
                // user reload below runs in every case.
                if (LcwApplication.environmentIndex > 1) {
                    accountViewModel.clearShoppingCart()
                    val config = ConfigHelper.getConfig(payload as Context)
                    val urgentMode = config?.urgentMode == true
                    // The sticky post keeps the event for subscribers that register later; outside
                    // urgent mode it carries 1, an empty token and 0.
                    EventBus.getDefault().postSticky(
                        CartUpdateEvent(
                            if (urgentMode) LcwApplication.environmentIndex else 1,
                            if (urgentMode) LcwApplication.pushToken else "",
                            if (urgentMode) LcwApplication.activityCount else 0
                        )
                    )
                }
                accountViewModel.viewModelScope.launch { accountViewModel.loadUserCoroutine(payload as Context) }
            }
            Unit
        }

        // Here the roles swap: owner is the base URL string and payload is the order detail screen
        // whose launcher opens the tab.
        KIND_SHIPPING -> {
            dialog.dismiss()
            (payload as OrderDetailFragment).shippingLauncher.launch(
                CustomTabsIntent.Builder().build().apply {
                    // Appends the orders path to the owner string, so a base B gives
                    // B/membership/myorders.
                    intent.data = Uri.parse(
                        String.format(
                            "%s%s",
                            owner as String, "/membership/myorders"
                        )
                    )
                }.intent
            )
            Unit
        }

        else -> {
            dialog.dismiss()
            val ownerScreen = owner as OrderDetailFragment
            val context = ownerScreen.requireContext()
            val response = ConfigHelper.getCustomerId(context)

            val orderDetailViewModel = ownerScreen.orderDetailViewModel
            // Despite its name, holds the wallet payment entries; it is null when no order detail
            // is loaded.
            val isEmpty = (orderDetailViewModel.orderDetail.value as OrderDetail?)?.paymentInfoList
                ?.filter { it.methodEnum == "svc_ECommerce_Wallet" }

            // Orders paid with the wallet go to the refund amount screen
            if (!isEmpty.isNullOrEmpty()) {
                val builder = Bundle().apply {
                    putInt(
                        "ORDER_ID",
                        (orderDetailViewModel.orderDetail.value as OrderDetail?)?.orderId ?: 0
                    )
                    putString(
                        "ORDER_NUMBER",
                        (orderDetailViewModel.orderDetail.value as OrderDetail?)?.orderNumber
                    )
                    // Uses the first wallet entry's amount, or an empty string when it has none.
                    putString(
                        "ORDER_CANCEL_GRAND_TOTAL",
                        isEmpty[0].amount ?: ""
                    )
                    putBoolean("IS_ORDER_CANCEL", true)
                    putSerializable(
                        "CHECK_CANCEL_ORDER",
                        payload as CheckCancelOrderEntity
                    )
                }
                Navigation.findNavController(
                    ownerScreen.requireActivity(),
                    R.id.navHostFragment
                ).navigate(
                    R.id.action_orderDetailFragment2_to_refundAmoundFragment,
                    builder
                )
            } else if (!response.equals("0", false) and !response.isNullOrEmpty()) {
                // Reached when there is no wallet payment and the stored customer id is non-empty
                // and not "0"; cancels by the screen's order id.
                orderDetailViewModel.loadCancelOrderById(ownerScreen.orderId)
            } else {
                // Covers a null, empty or "0" customer id, cancelling by order number and email
                // instead.
                orderDetailViewModel.loadCancelOrderByNumber(
                    ownerScreen.orderNumber,
                    ownerScreen.orderEmail
                )
            }
            Unit
        }
    }

    /**
     * Deletes the same basket line as the positive button but skips favouriting.
     */
    override fun negativeClick(dialog: ConfirmDialog) = dialog.dismiss().let {
        if (kind == KIND_BASKET) {
            (owner as BasketFragment).run {
                selectedItem =
                    basketItems.firstOrNull { it.shoppingCartItemId == payload as Int? }
                (payload as Int?)?.let { basketViewModel.deleteShoppingCartItem(it) }
            }
        }
    }

    private companion object {
        const val KIND_BASKET = 0
        const val KIND_CHECKOUT = 1
        const val KIND_ACCOUNT = 2
        const val KIND_SHIPPING = 3
    }
}
