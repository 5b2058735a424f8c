/*
 * Shows the user's orders as a paged list with an empty-state message. onResume starts loading
 * from the first page, with pageSize orders per request, when nothing is loaded yet or the shared
 * needsReload flag is set, and it resets the counters and clears the adapter first. The observer
 * registered in init receives each page, appends it to the adapter, updates the counters and
 * clears the loading indicator. Tapping an order opens the detail screen through the activity's
 * navigation host.
 */
package com.belrator.android.ui.profile.orderlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import callbacks.ListCallbacks
import app.databinding.EmptyStateBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.model.order.Order
import orders.OrderAdapter
import app.productlist.background.ListScrollListener
import refund.BaseFragment
import ro.belrator.global.R

class OrderListFragment : BaseFragment<EmptyStateBinding>(),
    ListCallbacks {

    var hasMorePages: Boolean = false
    private val viewModel: OrderListViewModel by viewModels()
    override val getLayoutId: Int = R.layout.order_list_fragment
    var pageNumber: Int = 0
    var currentPage: Int = 0
    var nextPage = 1
    val pageSize = 10
    /**
     * The fragment itself is passed as the ListCallbacks implementation, so order taps arrive in
     * onOrderClick.
     */
    val orderAdapter = OrderAdapter(mutableListOf(), this@OrderListFragment)

    override fun getViewModel(): BaseViewModel = viewModel

    fun getOrderListViewModel(): OrderListViewModel = viewModel

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance and is also read
         * by OrderFragment.
         */
        var needsReload = false
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())

        binding.itemList.addOnScrollListener(ListScrollListener(1, this@OrderListFragment))
        viewModel.orders.observe(viewLifecycleOwner) { value ->
            // Each emission is one loaded page of orders.
            val page = (value as List<*>?).orEmpty().filterIsInstance<Order>()
            // The empty message appears only while nextPage is 1, so an empty later page leaves
            // the list visible and appends nothing.
            if (nextPage == 1 && page.isEmpty()) {
                binding.emptyMessage.visibility = View.VISIBLE
                binding.itemList.visibility = View.GONE
            } else {
                binding.emptyMessage.visibility = View.GONE
                binding.itemList.visibility = View.VISIBLE
                // pageNumber is the total order count, so more pages follow while fewer orders
                // than that are shown. currentPage counts loaded orders, not pages.
                pageNumber = viewModel.pageIndex
                // This is a running total, for example pages of 10 and then 4 orders give 14.
                currentPage += page.size
                orderAdapter.updateList(page)
                hasMorePages = orderAdapter.itemCount >= pageNumber
            }
            // The loading indicator is cleared for every emission, including empty results.
            orderAdapter.updateLoadingState(false)
        }
    }

    override fun onOrderClick(order: Order) {
        val bundle = Bundle()
        // ORDER_ID is added only when orderId is non-null; otherwise the destination receives an
        // empty bundle.
        order.orderId?.let { bundle.putInt("ORDER_ID", it) }
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
            .navigate(R.id.action_global_orderDetailFragment, bundle)
    }

    override fun onResume() {
        super.onResume()
        // An empty earlier result also counts, so a user with no orders triggers a fresh fetch on
        // every resume.
        if ((viewModel.orders.value as List<*>?).isNullOrEmpty() || needsReload) {
            nextPage = 1
            currentPage = 0
            orderAdapter.clear()
            viewModel.fetchOrders(nextPage, pageSize)
        }
        // The adapter is attached again on every resume, after any reset and fetch above.
        binding.itemList.adapter = orderAdapter
    }
}
