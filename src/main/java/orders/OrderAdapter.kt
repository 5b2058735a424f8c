package orders

import app.core2.BindingViewHolder
import app.binding.SingleLayoutAdapter
import app.databinding.OrderItemBinding
import callbacks.ListCallbacks
import com.belrator.android.network.model.order.Order
import ro.belrator.global.R

/**
 * The rows of the order list, one item_order row per order; pages are added as they load.
 */
class OrderAdapter(
    private val orders: MutableList<Order>,
    private val callbacks: ListCallbacks
) : SingleLayoutAdapter(R.layout.item_order) {

    /** True while a further page is being loaded. */
    var isLoading = false
        private set

    override fun getItemCount() = orders.size

    override fun bindItem(holder: BindingViewHolder, position: Int, payloads: List<Any>) {
        val order = orders[position]
        (holder.binding as OrderItemBinding).setOrder(order)
        holder.itemView.setOnClickListener { callbacks.onOrderClick(order) }
    }

    /** Adds a loaded page after the orders already shown; null adds nothing. */
    fun updateList(page: List<Order>?) {
        if (page.isNullOrEmpty()) return
        val start = orders.size
        orders.addAll(page)
        notifyItemRangeInserted(start, page.size)
    }

    /** Drops the shown orders before the first page is loaded again. */
    fun clear() {
        orders.clear()
        notifyDataSetChanged()
    }

    fun updateLoadingState(loading: Boolean) {
        isLoading = loading
    }
}
