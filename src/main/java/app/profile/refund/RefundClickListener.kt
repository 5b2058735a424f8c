/*
 * Handles clicks on the refund amount screen, each instance handling one kind and acting on the
 * fragment's binding, fields and view model. The two method radios (kinds 3 and 4) set
 * paymentMethodId to 1 or 3 and toggle the IBAN views; the continue action (kind 0) reads that
 * value to cancel the order, demand a chosen bank account, or go on to confirmation. Other kinds
 * go back, open the info page, add an IBAN, animate the order summary or show the EFT notice.
 */
package app.profile.refund

import android.animation.ValueAnimator
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.navigation.Navigation
import app.callbacks.DialogCallback
import app.common.AppUtils
import app.core2.ScrollLayoutHeightUpdater
import dialog.ConfirmDialog
import app.form.AddIbanDialogFragment
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.profile.refundamount.RefundAmoundFragment
import ro.belrator.global.R
import app.databinding.RefundAmountBindingBase
import util.ViewUtils

// Click handler for the refund amount screen; kind selects the action.
class RefundClickListener(private val fragment: RefundAmoundFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val arguments = fragment.arguments
                if (arguments != null && arguments.getBoolean("IS_ORDER_CANCEL")) {
                    val viewModel = fragment.refundAmoundViewModel
                    val orderId = fragment.orderId ?: 0
                    val accountId = if ((fragment.binding as RefundAmountBindingBase).radioBtnIban.isChecked) {
                        fragment.selectedBankAccountId
                    } else {
                        null
                    }
                    // The cancel runs in viewModelScope, so it outlives this click but ends with
                    // the view model; a missing orderId is sent as 0 and the account only when the
                    // IBAN radio is checked.
                    viewModel.viewModelScope.launch { CancelOrderLoader(viewModel, orderId, accountId)() }

                } else if (fragment.paymentMethodId == 1) {
                    val activeAccountId = fragment.selectedBankAccountId
                    // paymentMethodId 1 is the IBAN choice set by kind 3; it needs a positive
                    // selectedBankAccountId, so an id of 0 or less shows a choose-bank-account
                    // dialog instead of navigating.
                    if (activeAccountId > 0) {
                        (fragment.binding as RefundAmountBindingBase).refunValidMessageText.visibility = View.GONE
                        fragment.navigateToConfirmation(fragment.paymentMethodId)
                    } else {
                        fragment.context?.let { context ->
                            val confirmDialog = ConfirmDialog(context, DialogCallback(0))
                            confirmDialog.message = AppUtils.getLocalizedStringFromFragment(fragment, R.string.chooseBankAccount)
                            confirmDialog.okButtonText = AppUtils.getLocalizedStringFromFragment(fragment, R.string.close)
                            confirmDialog.show()
                        }
                    }
                } else if (fragment.paymentMethodId == 3) {
                    (fragment.binding as RefundAmountBindingBase).refunValidMessageText.visibility = View.GONE
                    // paymentMethodId 3, set by kind 4, needs no account; any other value means no
                    // method was picked, so the validation text is shown.
                    fragment.navigateToConfirmation(fragment.paymentMethodId)
                } else {
                    (fragment.binding as RefundAmountBindingBase).refunValidMessageText.visibility = View.VISIBLE
                }
            }
            // Kinds 1 and 2 both go back; the cast fails with an exception if the activity is null
            // or not a HomeActivity.
            1 -> {
                val activity = fragment.activity
                val attachedActivity = (activity as HomeActivity)
                attachedActivity.onBackPressed()
            }
            2 -> {
                val activity = fragment.activity
                val attachedActivity = (activity as HomeActivity)
                attachedActivity.onBackPressed()
            }
            3 -> {
                // Each choice unchecks the other radio itself; paymentMethodId 1 is what kind 0
                // reads as IBAN, and the IBAN list and add-IBAN row are shown.
                fragment.paymentMethodId = 1
                (fragment.binding as RefundAmountBindingBase).radioBtnBriroDex.isChecked = false
                (fragment.binding as RefundAmountBindingBase).recyclerIban.visibility = View.VISIBLE
                (fragment.binding as RefundAmountBindingBase).newIbanLayout.visibility = View.VISIBLE
                (fragment.binding as RefundAmountBindingBase).refunValidMessageText.visibility = View.GONE
                (fragment.binding as RefundAmountBindingBase).radioBtnIban.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lcwBlue))
                (fragment.binding as RefundAmountBindingBase).radioBtnBriroDex.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lcw_6b778d))
                // Posts false here and true in kind 4, so observers of alternativeRefundSelected
                // can tell the two choices apart.
                fragment.refundAmoundViewModel.alternativeRefundSelected.postValue(false)
            }
            4 -> {
                // paymentMethodId 3 lets kind 0 continue without a bank account, so the IBAN list
                // and add-IBAN row are hidden.
                fragment.paymentMethodId = 3
                (fragment.binding as RefundAmountBindingBase).radioBtnIban.isChecked = false
                (fragment.binding as RefundAmountBindingBase).recyclerIban.visibility = View.GONE
                (fragment.binding as RefundAmountBindingBase).newIbanLayout.visibility = View.GONE
                (fragment.binding as RefundAmountBindingBase).refunValidMessageText.visibility = View.GONE
                (fragment.binding as RefundAmountBindingBase).radioBtnIban.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lcw_6b778d))
                (fragment.binding as RefundAmountBindingBase).radioBtnBriroDex.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lcwBlue))
                fragment.refundAmoundViewModel.alternativeRefundSelected.postValue(true)
            }
            5 -> {
                // Ignores a second tap within 1000 ms, then opens the policy page titled with the
                // BriroDex explanation, passing briroDexUrl under spanType.
                view?.let { ViewUtils.preventDoubleClick(it, 1000L) }
                val bundle = Bundle()
                bundle.putString("toolbarTitle", AppUtils.getLocalizedStringFromFragment(fragment, R.string.whatIsTheBriroDex))
                bundle.putString("spanType", fragment.briroDexUrl)
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_global_policyFragment, bundle)
            }
            6 -> {
                val bundle = Bundle()
                // IS_UPDATE false opens the IBAN dialog to add a new account; the fragment is the
                // callback, and showNow shows it at once under an empty tag.
                bundle.putBoolean("IS_UPDATE", false)
                val addIbanDialogFragment = AddIbanDialogFragment()
                addIbanDialogFragment.callback = fragment
                addIbanDialogFragment.arguments = bundle
                addIbanDialogFragment.showNow(fragment.parentFragmentManager, "")
            }
            7 -> {
                // displayWidth receives point.y, the default display's height in pixels.
                val displayWidth: Int = fragment.requireContext().run {
                    val manager = getSystemService("window") as WindowManager
                    val display = manager.defaultDisplay
                    val point = Point()
                    display.getSize(point)
                    point.y
                }
                // Collapsed summary height depends on the screen height
                val displayHeight = when {
                    // Taller screens get a smaller fraction: 2400 gives 2400/18 = 133, 1600 gives
                    // 1600/14 = 114, 1000 gives 1000/5 = 200.
                    displayWidth > 2000 -> displayWidth / 18
                    1101 <= displayWidth && displayWidth <= 2000 -> displayWidth / 14
                    else -> displayWidth / 5
                }

                // The subtotal row's visibility decides the open height, and the collapsing
                // layout's current height decides the direction.
                val subTotalLayout: RelativeLayout = ((fragment.binding as RefundAmountBindingBase).orderSummaryContainer.findViewById<RelativeLayout>(R.id.subTotalLayout))
                val subTotalVisibility = subTotalLayout.visibility
                val summaryCollapsingLayout: ConstraintLayout = ((fragment.binding as RefundAmountBindingBase).orderSummaryContainer.findViewById<ConstraintLayout>(R.id.summaryCollapsingLayout))

                // A collapsed summary opens to displayHeight dp with its subtotal row, else to
                // 120 dp; an open one closes.
                val openHeight = ViewUtils.dpToPx(if (subTotalVisibility == View.VISIBLE) displayHeight else 120)
                // Only a height of exactly 0 counts as collapsed; any other height, even
                // mid-animation, animates to 0.
                val targetHeight = if (summaryCollapsingLayout.height == 0) openHeight else 0
                // Animates from the current height to the target over 500 ms, each frame handed to
                // ScrollLayoutHeightUpdater.ByView for the collapsing layout.
                ValueAnimator.ofInt(summaryCollapsingLayout.height, targetHeight).apply {
                    addUpdateListener(ScrollLayoutHeightUpdater.ByView(1, summaryCollapsingLayout))
                    duration = 500
                    start()
                }

            }
            else -> {
                // Any other kind guards against double taps for 1000 ms and shows the EFT refund
                // description in a dialog with a close button, skipped if the fragment has no
                // context.
                view?.let { ViewUtils.preventDoubleClick(it, 1000L) }
                fragment.context?.let { context ->
                    val confirmDialog = ConfirmDialog(context, DialogCallback(1))
                    confirmDialog.message = AppUtils.getLocalizedStringFromFragment(fragment, R.string.returnEFTDescription)
                    confirmDialog.okButtonText = AppUtils.getLocalizedStringFromFragment(fragment, R.string.close)
                    confirmDialog.show()
                }
            }
        }
    }
}
