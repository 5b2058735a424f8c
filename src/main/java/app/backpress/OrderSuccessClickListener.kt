package app.backpress

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.belrator.android.network.entity.CheckPayuOrderResult
import com.belrator.android.network.entity.CompleteCorvusPaymentEntity
import com.belrator.android.network.entity.GetProcessOrderEntity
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
            // The order detail loads the order by its id, from the answer the screen was opened with.
            val arguments = fragment.arguments
            ((arguments?.getSerializable("KEY_ORDER_RESPONSE") as? GetProcessOrderEntity)?.orderId
                ?: (arguments?.getSerializable("KEY_ORDER_CC_RESPONSE") as? CompleteCorvusPaymentEntity)?.result?.orderId
                ?: (arguments?.getSerializable("ORDER_PAYU_RESULT") as? CheckPayuOrderResult)?.orderId)
                ?.let { bundle.putInt("ORDER_ID", it) }
            navController.navigate(R.id.action_global_orderDetailFragment, bundle)
        }
    }
}
