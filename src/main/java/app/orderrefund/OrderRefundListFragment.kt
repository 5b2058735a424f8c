/*
 * Shows the user's order returns and lets each one be cancelled. The first onResume sends
 * analytics and launches loadReturnsCoroutine in the view model's scope. That load and
 * cancelReturnCoroutine both post to viewModel.refunds. An observer tied to the view lifecycle
 * then replaces the RecyclerView adapter with each posted list, using an empty list for null.
 * Cancel clicks come back from that adapter through onCancelClick.
 */
package app.orderrefund

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import app.callbacks.BindingFragmentContract
import app.adapter.MultiTypeAdapter
import app.databinding.EmptyOrderRefundBinding
import refund.BaseFragment
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.model.order.OrderReturn
import com.belrator.android.ui.profile.orderrefundlist.OrderRefundListViewModel
import kotlinx.coroutines.launch
import ro.belrator.global.R

class OrderRefundListFragment :
    BaseFragment<EmptyOrderRefundBinding>(), BindingFragmentContract {
    override val getLayoutId: Int = R.layout.order_refund_list_fragment
    private val viewModel: OrderRefundListViewModel by viewModels()
    var isInit = false
    override fun getViewModel(): BaseViewModel = viewModel
    override fun onResume() {
        super.onResume()
        // isInit keeps analytics and the load to once per fragment instance, not once per resume.
        if (!isInit) {
            isInit = true
            AnalyticsEvents.sendPageView(requireContext())
            AnalyticsEvents.logScreenView(requireContext(), this::class.java.simpleName)
            viewModel.viewModelScope.launch {
                loadReturnsCoroutine(viewModel)
            }
        }
        // LiveData drops a viewLifecycleOwner observer when that view is destroyed, so this check
        // re-registers once per new view and avoids duplicate observers on plain resumes.
        if (!viewModel.refunds.hasObservers()) {
            viewModel.refunds.observe(viewLifecycleOwner) { refunds ->
                binding.itemsRecyclerView.adapter = MultiTypeAdapter((refunds as List<*>?).orEmpty(), this)
            }
        }
    }

    override fun onCancelClick(orderReturn: OrderReturn) {
        // A return with a null id sends no cancel request.
        val returnId = orderReturn.retundId ?: return
        viewModel.viewModelScope.launch { cancelReturnCoroutine(viewModel, returnId) }
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
