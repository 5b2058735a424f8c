package ui.profile.refund

import android.view.View
import app.databinding.RefundCountryBinding
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryFragment

/**
 * Clicks of the refund buyer country screen, by action: 0 moves on to the return payment without
 * a return extension, 1 opens the country list, any other value goes back.
 */
class ClickListenerAdapter(private val fragment: RefundBuyerCountryFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> RefundCountryObserver(fragment, 1).navigateToPayment()
            1 -> (fragment.binding as RefundCountryBinding).spinner.performClick()
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
