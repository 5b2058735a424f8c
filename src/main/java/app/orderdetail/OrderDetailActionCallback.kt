/*
 * Handles a callback payload according to the action fixed at construction. Action 0 keeps the
 * downloaded body on the fragment and asks the system to create a PDF document. Any other action
 * opens a cancel confirmation whose answer goes to DialogActionHandler. pendingRequest is assigned
 * before refundLauncher is launched, so the body is already in place when the launcher's result
 * arrives.
 */
package app.orderdetail

import app.basket.actions.DialogActionHandler
import okhttp3.ResponseBody
import android.content.Intent
import com.belrator.android.network.entity.CheckCancelOrderEntity
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment
import app.common.AppUtils
import dialog.ConfirmDialog
import ro.belrator.global.R
import util.ViewUtils

/**
 * action 0 expects a ResponseBody payload to save as a PDF. Any other action expects a
 * CheckCancelOrderEntity and asks the user to confirm the cancellation.
 */
class OrderDetailActionCallback(private val fragment: OrderDetailFragment, private val action: Int) : (Any?) -> Unit {
    /**
     * @param p this is the payload that is passed to this callback
     */
    override fun invoke(p: Any?) {
        when (action) {
            0 -> {
                // A payload that is not a ResponseBody throws ClassCastException here, before any
                // intent is built.
                fragment.pendingRequest = p as ResponseBody
                // The file name joins the localized LCW text, the order id, the pending status and
                // the current millis with dashes, e.g. "<text>-42-<status>-<millis>.pdf". The
                // millis make names from repeated saves differ.
                var fileName = AppUtils.getLocalizedStringFromFragment(fragment, R.string.LCW) + "-" + fragment.orderId + "-" + fragment.pendingStatus + "-" + System.currentTimeMillis() + ".pdf"
                // ACTION_CREATE_DOCUMENT with CATEGORY_OPENABLE lets the user pick where to save a
                // new PDF, and EXTRA_TITLE only suggests the name.
                var intent: Intent = Intent("android.intent.action.CREATE_DOCUMENT")
                intent.addCategory("android.intent.category.OPENABLE")
                intent.setType("application/pdf")
                intent.putExtra("android.intent.extra.TITLE", fileName)
                fragment.refundLauncher.launch(intent)
            }
            else -> {
                var checkCancelOrderEntity: CheckCancelOrderEntity = p as CheckCancelOrderEntity
                // The check result is passed to DialogActionHandler with kind 4. The dialog is
                // filled and shown only when it is not already showing.
                ConfirmDialog(fragment.requireContext(), DialogActionHandler(4, fragment, checkCancelOrderEntity)).also({ confirmDialog ->
                    if (!confirmDialog.isShowing()) {
                        confirmDialog.message = AppUtils.getLocalizedStringFromFragment(fragment, R.string.ensureCancelOrder)
                        confirmDialog.negativeText = ViewUtils.styleText(fragment.requireActivity(), AppUtils.getLocalizedStringFromFragment(fragment, R.string.no))
                        confirmDialog.positiveText = ViewUtils.styleText(fragment.requireActivity(), AppUtils.getLocalizedStringFromFragment(fragment, R.string.yes))
                        confirmDialog.show()
                    }
                })
            }
        }
    }
}
