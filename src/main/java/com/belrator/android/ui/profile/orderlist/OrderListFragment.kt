package com.belrator.android.ui.profile.orderlist

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import callbacks.ListCallbacks
import app.databinding.EmptyStateBinding
import app.guestcheckout.listeners.LiveDataCallback
import com.belrator.android.base.BaseBindingFragment
import orders.OrderAdapter
import app.productlist.background.ListScrollListener
import ro.belrator.global.R

class OrderListFragment : BaseBindingFragment<EmptyStateBinding, OrderListViewModel>(),
    ListCallbacks {

    var hasNext: Boolean = false
    override val viewModel: OrderListViewModel by viewModels()
    override val getLayoutId: Int = R.layout.order_list_fragment
    private var pageNumber: Int = 0
    var currentPage: Int = 0
    var nextPage = 1
    private val pageSize = 10
    private val orderAdapter = OrderAdapter(mutableListOf(), this@OrderListFragment)


    companion object {
        // Shared by every instance and read by OrderFragment to skip restoring the pager. While it
        // is true, each onResume fetches from the first page again.
        var needsReload = false
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())

        requireView().findViewById<RecyclerView>(R.id.rvOrder)
            .addOnScrollListener(ListScrollListener(this@OrderListFragment, 1))
        viewModel.orders.observe(viewLifecycleOwner,
            LiveDataCallback(24) { orders ->
                if (nextPage == 1) {
                    orders?.let { orderResponse ->
                        if (orderResponse.orderListutil.isEmpty()) {
                            binding.emptyStateMessage.text = orderResponse.message
                            binding.emptyState.gone()
                            binding.emptyStateFrameLayout.remove()
                            binding.emptyTextContainer.visible()
                        } else {
                            binding.emptyState.remove()
                            binding.emptyStateFrameLayout.remove()
                            binding.emptyTextContainer.remove()
                            // A missing hasNext counts as no further page.
                            hasNext = orderResponse.hasNext == true
                            pageNumber = orderResponse.totalItemCount ?: 0
                            // This counts loaded orders, not pages. For example, 10 orders then 7
                            // more gives 10, then 17.
                            currentPage = orderResponse.orderListutil.size
                            orderAdapter.updateList(orderResponse.orderListutil)
                        }
                    }

                } else {
                    hasNext = orders?.hasNext == true
                    currentPage += orders?.orderListutil?.size ?: 0
                    orderAdapter.updateList(orders?.orderListutil)
                }
                // The loading indicator is cleared for every emission, including empty or null
                // results.
                orderAdapter.updateLoadingState(false)
            })
    }

    override fun onResume() {
        super.onResume()
        // The counters are reset so that the next result takes the first-page branch of the
        // observer.
        if (viewModel.orders.value.isNullOrEmpty() || needsReload) {
            nextPage = 1
            currentPage = 0
            viewModel.orders.value?.clear()
            viewModel.fetchOrders(nextPage, pageSize)
        }
        // The adapter is a field and outlives the view, so it is set on the list again each time.
        binding.itemList.adapter = orderAdapter
    }
}
