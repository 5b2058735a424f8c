/*
 * Routes clicks from several screens through one listener. clickType picks the branch, and target
 * is cast to the type that branch expects, so a mismatched pair throws ClassCastException only
 * when the view is clicked. Branches 1, 2 and 4 navigate back, 0 closes a comment dialog, 3 posts
 * to a spinner, and any other value works on the phone verification screen.
 */
package app.comment

import android.view.View
import androidx.lifecycle.viewModelScope
import app.core2.BindingViewHolder
import app.databinding.ReturnItemFormBinding
import app.event.DismissEvent
import app.phoneverification.PhoneAreaCodesFetcher
import app.ui.spinner.SpinnerRunnable
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.profile.quarovio.QuaroVioFragment
import com.belrator.android.ui.profile.order.OrderFragment
import com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordFragment
import com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ProfileClickListener(
    private val target: Any,
    private val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val fragment = target as ApplyCommentDialogFragment
                // DismissEvent is posted before dismiss() is called, so subscribers receive it
                // while this dialog is still shown.
                EventBus.getDefault().post(DismissEvent())
                fragment.dismiss()
            }
            1 -> {
                val fragment = target as QuaroVioFragment
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                // The next line casts the host activity to HomeActivity, so this fragment must be
                // hosted by a HomeActivity.
                val fragment = target as OrderFragment
                (fragment.activity as HomeActivity).onBackPressed()
            }
            3 -> {
                val holder = target as BindingViewHolder
                (holder.binding as ReturnItemFormBinding).reasonSpinner.post(
                    SpinnerRunnable(holder, 0)
                )
            }
            4 -> {
                val fragment = target as ChangePasswordFragment
                // The safe call makes this do nothing when the fragment has no activity.
                fragment.activity?.onBackPressed()
            }
            else -> {
                val fragment = target as PhoneVerificationFragment
                val vm = fragment.phoneVerificationViewModel
                // Falls back to 0 when the page settings or profile page are null.
                val geoBlockingType = vm.preferences.pageSettings?.profilePage?.geoBlockingType ?: 0
                vm.viewModelScope.launch { PhoneAreaCodesFetcher(vm, geoBlockingType) }
            }
        }
    }
}
