package callbacks

import com.belrator.android.network.model.order.Order

/**
 * The order list screen: a tapped row hands it its order.
 */
interface ListCallbacks {
    fun onOrderClick(order: Order)
}
