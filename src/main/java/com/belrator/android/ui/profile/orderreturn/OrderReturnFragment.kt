/*
 * Shows an order's items for return and lets the user pick a return method, loading the order
 * either by numeric id or by order number plus email taken from the fragment arguments. The view
 * model comes from the activity, so its adapter, return lines and live data are shared with other
 * fragments using the same owner and outlive this view. init picks the load path and subscribes to
 * step and result updates. A result reaches onFragmentEvent, which rebuilds the per-item return
 * lines, fills the list and offers the return methods. The combo box is made required only when
 * geo blocking is enabled in the page settings.
 */
package com.belrator.android.ui.profile.orderreturn

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import app.ui.callback.NavigationClickListener
import app.databinding.ReturnPageBinding
import app.ui.callback.BaseComboBoxItem
import app.ui.callback.ResultListener
import com.google.android.material.snackbar.SharedClickListener
import com.belrator.android.base.FragmentEventObserver
import com.belrator.android.network.entity.OrderReturnSelectionEntity
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.order.ReturnItem
import config.ConfigHelper
import app.common.getLocalizedStringFromView
import kotlinx.coroutines.launch
import orderreturn.BaseHiltFragment
import orderreturn.loadOrderReturn
import orderreturn.loadReturnReasons
import ro.belrator.global.R

class OrderReturnFragment : BaseHiltFragment<OrderReturnViewModel, ReturnPageBinding>(), FragmentEventObserver.Host {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var orderId: Int? = null
    var orderNumber: String? = null
    var orderEmail: String? = null
    /**
     * Id of the chosen return method, starting at 0; init resets it to 0 only in the geo-blocking
     * branch, and the combo box listener overwrites it on each pick.
     */
    var returnMethodIndex = 0
    var isSubmitting = false

    /**
     * Activity-scoped: it lives as long as the activity, so state loaded here stays available
     * after this view is gone.
     */
    val orderReturnViewModel: OrderReturnViewModel by viewModels({ requireActivity() })

    override val getLayoutId: Int = R.layout.order_return_fragment
    override val viewModel: OrderReturnViewModel get() = orderReturnViewModel

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(),"OrderReturnFragment")
        // A missing page setting or profile page counts as 0, which leaves the combo box
        // unconfigured; a geoBlockingType of 1 or more gives it a placeholder and marks it
        // required.
        if ((ConfigHelper.getPageSettings(
                requireContext()
            )?.profilePage?.geoBlockingType ?: DEFAULT_VALUE) > DEFAULT_VALUE) {
            binding.returnComboBox.apply {
                placeHolder =
                    getLocalizedStringFromView(R.string.pleaseSelectReturnMethod)
                setRequired(true)
                returnMethodIndex = DEFAULT_VALUE
                setCallbacks(object : ResultListener {
                    // The picked return method's id is what the return request sends.
                    override fun setListener(baseComboBoxItem: BaseComboBoxItem) {
                        returnMethodIndex = baseComboBoxItem.id
                    }

                    override fun setLoading(loading: Boolean) {}
                })
            }
        }
        // Null only when there are no arguments; a bundle without the key yields 0, because
        // Bundle.getInt defaults to 0.
        orderId = arguments?.getInt("ORDER_ID")
        orderNumber = arguments?.getString("ORDER_NUMBER")
        orderEmail = arguments?.getString("ORDER_EMAIL")
        // Coroutines are started in the view model's scope.
        if (orderNumber.isNullOrEmpty()) {
            // An absent or empty order number selects the id path; with a missing ORDER_ID key,
            // orderId is 0 rather than null, so reasons are still loaded for id 0.
            orderId?.let {
                orderReturnViewModel.viewModelScope.launch { orderReturnViewModel.loadReturnReasons(it) }
            }
        } else {
            // The number path needs both values; with no email nothing is loaded.
            val email = orderEmail
            val number = orderNumber
            if (email != null && number != null) {
                // Each init call launches a fresh load, and since the scope belongs to the
                // activity-scoped view model, it is not cancelled when this view is destroyed.
                orderReturnViewModel.viewModelScope.launch { orderReturnViewModel.loadOrderReturn(number, email) }
            }
        }
        // A new reason adapter posts step 0; the item list then shows that adapter.
        orderReturnViewModel.stepLiveData.observe(viewLifecycleOwner) {
            binding.rvProduct.adapter = orderReturnViewModel.adapter
        }
        // Bound to the view lifecycle, so results stop being delivered once the view is destroyed.
        orderReturnViewModel.resultLiveData.observe(viewLifecycleOwner, FragmentEventObserver(this, 18))
        val bundle = Bundle()
        binding.tvSelectedCount.setOnClickListener(SharedClickListener(13, this, bundle))
        binding.ivBack.setOnClickListener(NavigationClickListener(7))
    }

    /**
     * The loaded order (kind 18): each item gets its return line at the same position, the list
     * shows the items and the combo box offers the return methods.
     */
    override fun onFragmentEvent(kind: Int, value: Any?) {
        // The kind is not checked, and any other value type throws ClassCastException.
        val selection = value as OrderReturnSelectionEntity
        val items = selection.orderDetailItems ?: emptyList()
        // Cleared first so that a repeated result replaces the lines instead of appending, keeping
        // return line i aligned with list item i; for example, two items with quantities 3 and 1
        // give lines with quantities 3 and 1, each with 0 and an empty string.
        orderReturnViewModel.returnItems.clear()
        items.forEach { orderReturnViewModel.returnItems.add(ReturnItem(it.itemId, it.quantity, 0, "")) }
        (orderReturnViewModel.adapter.differ as AsyncListDiffer<ShoppingCartItem>).submitList(items)
        // A null method list empties the combo box instead of keeping the previous options.
        binding.returnComboBox.dataSet =
            selection.returnMethods?.map { BaseComboBoxItem(it.returnMethodId, it.description) } ?: emptyList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
