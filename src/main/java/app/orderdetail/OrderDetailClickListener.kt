/*
 * Routes clicks on the order detail screen by the action fixed at construction. The cancel action
 * only starts a coroutine on the view model's scope, and its check result comes back later through
 * errorEvent, not here. Address change and the in-app return navigate with bundles built from the
 * fragment's order fields. The web return and the blocked return each open a ConfirmDialog whose
 * answer goes to its own handler, and copying reads the order number from the visible text view.
 */
package app.orderdetail

import app.basket.actions.DialogActionHandler
import app.analytics.AnalyticsEvents
import android.content.ClipboardManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import checkout.FragmentDialogClickListener
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.ui.component.SlideDownMessageView
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment
import com.belrator.android.ui.profile.orderlist.OrderListFragment
import app.common.AppUtils
import config.ConfigHelper
import app.databinding.OrderDetailBindingBase
import dialog.ConfirmDialog
import kotlinx.coroutines.launch
import ro.belrator.global.R
import util.ViewUtils

/**
 * One listener serves several views, and action picks the behaviour: 0 goes back, 1 asks to cancel the order, 2
 * changes the address, 3 starts a return, and any other value copies the order number.
 */
class OrderDetailClickListener(private val fragment: OrderDetailFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                ViewUtils.preventDoubleClick(v, 1000L)
                // needsReload is set before the request is sent, so the order list is marked for
                // reload even if the check fails or the user later declines.
                OrderListFragment.needsReload = true
                val context = fragment.context
                // A detached fragment has no context, so userId stays null and the request goes by
                // order number and e-mail.
                val userId = if (context != null) ConfigHelper.getUserId(context) else null
                // Examples: "123" asks by id, while "0", "" and null ask by number. Because "and"
                // evaluates both sides, "00" also asks by id.
                val hasUserId = !userId.isNullOrEmpty()
                // A stored user id other than "0" asks by order id, otherwise by order number and e-mail
                if (!userId.equals("0") and hasUserId) {
                    val model = fragment.viewModel
                    val orderId = fragment.orderId
                    // The coroutine lives in viewModelScope, so it is cancelled when the view
                    // model is cleared, not when the clicked view goes away.
                    model.viewModelScope.launch { OrderDetailByIdLoader(model, orderId) }
                } else {
                    val model = fragment.viewModel
                    val orderNumber = fragment.orderNumber
                    val orderEmail = fragment.orderEmail
                    model.viewModelScope.launch { OrderDetailByNumberLoader(model, orderNumber, orderEmail) }
                }
            }
            2 -> {
                ViewUtils.preventDoubleClick(v, 1000L)
                val bundle = Bundle()
                // The bundle carries the order detail mode keyword and the order id to the
                // delivery address destination.
                bundle.putString("ADDRESS_TYPE_KEYWORD", "SELECT_ORDER_DETAIL")
                bundle.putInt("SALE_ORDER_UPDATE", fragment.orderId)
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_orderDetailFragment2_to_deliveryAddressFragment, bundle)
            }
            3 -> {
                ViewUtils.preventDoubleClick(v, 1000L)
                val settings = ConfigHelper.getPageSettings(fragment.requireContext())
                // A missing settings object, orderPage or flag counts as false, so the in-app
                // return is the default path.
                val returnInWebActive = settings?.orderPage?.isReturnInWebActive == true
                if (returnInWebActive) {
                    val config = ConfigHelper.getConfig(fragment.requireContext())
                    // Without a config or a genericShareUrl the click does nothing, and no dialog
                    // or fallback is shown.
                    if (config != null) {
                        val genericShareUrl = config.genericShareUrl
                        if (genericShareUrl != null) {
                            // The share URL is passed to DialogActionHandler with kind 3. The
                            // dialog is shown only when it is not already showing.
                            ConfirmDialog(fragment.requireContext(), DialogActionHandler(3, genericShareUrl, fragment)).also({ confirmDialog ->
                                if (!confirmDialog.isShowing()) {
                                    confirmDialog.message = AppUtils.getLocalizedStringFromFragment(fragment, R.string.returnFromWebRedirectText)
                                    confirmDialog.negativeText = ViewUtils.styleText(fragment.requireActivity(), AppUtils.getLocalizedStringFromFragment(fragment, R.string.cancel))
                                    confirmDialog.positiveText = ViewUtils.styleText(fragment.requireActivity(), AppUtils.getLocalizedStringFromFragment(fragment, R.string.refund))
                                    confirmDialog.show()
                                }
                            })
                        }
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putInt("ORDER_ID", fragment.orderId)
                    bundle.putString("ORDER_NUMBER", fragment.orderNumber)
                    bundle.putString("ORDER_EMAIL", fragment.orderEmail)
                    // A null or empty (signed-out) id still allows the return.
                    val userId = ConfigHelper.getUserId(fragment.requireContext())
                    // A stored user id of 0 cannot start a return
                    if (userId == null || userId.toLongOrNull() != 0L) {
                        // Examples: null, "", "abc" and "123" navigate, since toLongOrNull gives
                        // null or a non-zero value. "0" and "00" both parse to 0 and get the error
                        // dialog, unlike the cancel check, where "00" counts as a real id.
                        Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                            .navigate(R.id.action_orderDetailFragment2_to_orderReturnFragment, bundle)
                        // The analytics event is logged after navigation is requested. It is
                        // skipped when the fragment has no context.
                        val context = fragment.context
                        // The binding must be an OrderDetailBindingBase. With no order detail
                        // bound, order_number is left out of the event.
                        val orderNumber = (fragment.binding as OrderDetailBindingBase).mOrderDetail?.orderNumber
                        if (context != null) {
                            val eventBundle = Bundle()
                            if (orderNumber != null) {
                                eventBundle.putString("order_number", orderNumber)
                            }
                            AnalyticsEvents.logEvent(context, "create_return_click", eventBundle)
                        }
                    } else {
                        // FragmentDialogClickListener with kind 3 receives the answer to the
                        // return error message.
                        ConfirmDialog(fragment.requireContext(), FragmentDialogClickListener(fragment, 3)).also({ confirmDialog ->
                            if (!confirmDialog.isShowing()) {
                                confirmDialog.message = AppUtils.getLocalizedStringFromFragment(fragment, R.string.orderTrackingReturnErrorMessage)
                                confirmDialog.negativeText = ViewUtils.styleText(fragment.requireActivity(), AppUtils.getLocalizedStringFromFragment(fragment, R.string.cancel))
                                confirmDialog.positiveText = ViewUtils.styleText(fragment.requireActivity(), AppUtils.getLocalizedStringFromFragment(fragment, R.string.okey))
                                confirmDialog.show()
                            }
                        })
                    }
                }
            }
            else -> {
                // "clipboard" is Context.CLIPBOARD_SERVICE.
                val clipboard = fragment.requireContext().getSystemService("clipboard") as ClipboardManager
                // The copied text is whatever tvOrderNo shows, not fragment.orderNumber. After
                // copying, the slide-down message is shown with 2 passed to show, and its inner
                // slideDown layout is centred.
                clipboard.setText(fragment.requireView().findViewById<BaseTextViewBold>(R.id.tvOrderNo).text)
                (fragment.binding as OrderDetailBindingBase).messageView
                    .show(AppUtils.getLocalizedStringFromFragment(fragment, R.string.orderNoCopied), 2)
                (fragment.requireView().findViewById<SlideDownMessageView>(R.id.slideDownMessageView)
                    .findViewById<RelativeLayout>(R.id.slideDown)).gravity = Gravity.CENTER
            }
        }
    }
}
