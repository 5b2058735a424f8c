package app.backpress

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.belrator.android.ui.checkout.payment.OrderSuccessFragment
import ro.belrator.global.R

/**
 * Buttons of the order-placed screen: 0 closes it and 1 continues shopping (both back to home,
 * so checkout is not stepped into again); 2 opens the placed order's detail.
 */
class OrderSuccessClickListener(private val fragment: OrderSuccessFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val navController = Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
        navController.popBackStack(R.id.homeFragment, false)
        if (kind == 2) {
            // orderDate holds the order number (see OrderSuccessFragment.init).
            val bundle = Bundle()
            bundle.putString("ORDER_NUMBER", fragment.orderViewModel.orderDate)
            navController.navigate(R.id.action_global_orderDetailFragment, bundle)
        }
    }
}
