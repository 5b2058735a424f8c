package com.belrator.android.ui.profile.orderdetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import app.basket.actions.CartOrderRequestHelper
import app.basket.actions.OrderItemActions
import app.databinding.OrderDetailBinding
import app.orderdetail.CargoTrackingLoader
import app.orderdetail.HiltDataBindingFragment
import app.orderdetail.OrderDetailActionCallback
import app.orderdetail.OrderDetailClickListener
import app.orderdetail.OrderDetailFragmentHolder
import app.orderdetail.OrderDetailObserver
import app.orderdetail.OrderDetailResultCallback
import app.orderdetail.adapter.OrderDetailAdapter
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.OrderDetailEntity
import com.belrator.android.network.entity.Shipping
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.model.order.OrderDetail
import events.OrderEvent
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ro.belrator.global.R

/**
 * One order's detail: its products and shipments, addresses and payment, with the order's actions
 * (cancel, change the delivery address, return, invoice and cargo tracking). The order comes from
 * ORDER_DETAIL when tracking found it, else it is loaded by ORDER_ID.
 */
class OrderDetailFragment : HiltDataBindingFragment<OrderDetailViewModel, OrderDetailBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val orderDetailViewModel: OrderDetailViewModel by viewModels()
    override val viewModel: OrderDetailViewModel get() = orderDetailViewModel
    override val getLayoutId: Int = R.layout.order_detail_fragment

    @JvmField var orderId = DEFAULT_VALUE
    @JvmField var orderNumber: String? = null
    @JvmField var orderEmail: String? = null

    /** The invoice waiting to be written where the user chooses to save it. */
    @JvmField var pendingRequest: ResponseBody? = null

    /** The code of the invoice being downloaded, part of the saved file's name. */
    @JvmField var pendingStatus: String? = null

    /** The tracking page of the shipment last asked about, opened when it has no cargo events. */
    @JvmField var cargoTrackingUrl: String? = null

    val refundLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderDetailResultCallback(this, 0))
    val shippingLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderDetailResultCallback(this, 1))

    override fun init(dataBinding: ViewBinding, savedInstanceState: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        val arguments = arguments
        orderId = arguments?.getInt("ORDER_ID") ?: DEFAULT_VALUE
        // Order tracking hands on the guest's number and e-mail; a signed-in customer's order has
        // neither (""), so the return screens go by ORDER_ID and pass both on as they are.
        orderNumber = arguments?.getString("ORDER_NUMBER") ?: ""
        orderEmail = arguments?.getString("ORDER_EMAIL") ?: ""

        orderDetailViewModel.orderDetail.observe(viewLifecycleOwner, OrderDetailObserver(this, 0))
        orderDetailViewModel.successEvent.observe(viewLifecycleOwner, OrderDetailObserver(this, 1))
        val invoiceCallback = OrderDetailActionCallback(this, 0)
        orderDetailViewModel.navigateEvent.observe(viewLifecycleOwner) { invoiceCallback(it) }
        val cancelCallback = OrderDetailActionCallback(this, 1)
        orderDetailViewModel.errorEvent.observe(viewLifecycleOwner) { cancelCallback(it) }

        binding.imageView.setOnClickListener(OrderDetailClickListener(this, 0))
        binding.boldTextEight.setOnClickListener(OrderDetailClickListener(this, 2))
        requireView().findViewById<View>(R.id.ivCopyOrderNo).setOnClickListener(OrderDetailClickListener(this, 4))
        requireView().findViewById<View>(R.id.tvCancelOrder).setOnClickListener(OrderDetailClickListener(this, 1))
        requireView().findViewById<View>(R.id.tvReturnOrder).setOnClickListener(OrderDetailClickListener(this, 3))

        // A tracked order arrives whole; a signed-in user's order is loaded by its id.
        val trackedDetail = arguments?.getSerializable("ORDER_DETAIL") as? OrderDetail
        if (trackedDetail != null) {
            orderDetailViewModel.orderDetail.value = trackedDetail
        } else if (orderId != DEFAULT_VALUE) {
            orderDetailViewModel.loadOrderDetail(orderId)
        }
    }

    /** Shows the order and lists its products with their shipments. */
    fun showOrderDetail(orderDetail: OrderDetail) {
        orderId = orderDetail.orderId ?: orderId
        binding.setOrderDetail(orderDetail)
        requireView().findViewById<TextView>(R.id.tvOrderNo).text = orderDetail.orderNumber
        // The change-address link only where the server still accepts a change.
        binding.boldTextEight.visibility = if (orderDetail.isAddressesChangeable == true) View.VISIBLE else View.GONE
        showAddress(orderDetail.shippingAddress, R.id.tvShippingAddressTitle, R.id.tvShippingAddressContent, R.id.tvShippingAddressPhone)
        showAddress(orderDetail.billingAddress, R.id.tvBillingAddressTitle, R.id.tvBillingAddressContent, R.id.tvBillingAddressPhone)
        binding.actionsRecycler.adapter = OrderDetailAdapter(
            this, orderDetail.orderStatus, orderDetail.items.orEmpty(), orderDetail.shippingList.orEmpty(),
            requireContext(), OrderItemActions(this, 1), OrderDetailFragmentHolder(this)
        )
    }

    /** Fills an address card: the address's name, its parts as the view model joins them, and its phone. */
    private fun showAddress(address: Address?, titleId: Int, contentId: Int, phoneId: Int) {
        val view = requireView()
        view.findViewById<TextView>(titleId).text = address?.addressDefinition
        view.findViewById<TextView>(contentId).text = address?.let { OrderDetailViewModel.formatAddress(it) }
        view.findViewById<TextView>(phoneId).text = address?.phoneNumber
    }

    /** Registered while the fragment lives, so the address step's save reaches it from the back stack. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The checkout's address step (SELECT_ORDER_DETAIL) saved new addresses; the updated order replaces the shown one. */
    @Subscribe
    fun onEvent(event: OrderEvent) {
        orderDetailViewModel.viewModelScope.launch {
            val helper = CartOrderRequestHelper(orderDetailViewModel.repository, event.saleOrderUpdateId, event.shippingAddressId, event.billingAddressId, 1)
            val result = RequestHelper.loadRequest(helper, orderDetailViewModel, true)
            if (result is DataHolder.Success) {
                orderDetailViewModel.orderDetail.postValue((result.body as OrderDetailEntity).orderDetail)
            }
        }
    }

    /** Asks for the shipment's cargo events; they arrive on successEvent. */
    fun submitShippingRequest(shipping: Shipping) {
        // The parcel number is sent as the number its digits make.
        val shippingListNo = shipping.shippingListNo?.filter { it.isDigit() }?.toBigIntegerOrNull() ?: return
        val email = orderEmail.orEmpty()
        orderDetailViewModel.viewModelScope.launch { CargoTrackingLoader(orderDetailViewModel, shippingListNo, email) }
    }
}
