/*
 * A click listener that leaves the order-return confirmation by calling returnToHome on the
 * hosting HomeActivity.
 */
package app.fragment.hilt

import android.view.View
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmFragment
import util.ViewUtils

// mode 0 throttles the clicked view before leaving; any other mode leaves at once
class ReturnConfirmClickListener(private val fragment: OrderReturnConfirmFragment, private val mode: Int) :View.OnClickListener {
    /**
     * The fragment must be attached to a HomeActivity, or the cast throws.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Hands the clicked view and 1000 ms to ViewUtils before leaving.
                ViewUtils.preventDoubleClick(view, 1000L)
                (fragment.activity as HomeActivity).returnToHome()
            }
            else -> (fragment.activity as HomeActivity).returnToHome()
        }

    }

}
