/*
 * Shows the order-completion screen. On init it records analytics, posts a cart count of zero, and
 * registers a back-press callback. It then reads up to three serialized payment results from the
 * arguments and copies their fields into the view model, taking the first non-null value in a
 * fixed order. Finally it wires three buttons to OrderSuccessClickListener with indexes 0 to 2.
 */
package com.belrator.android.ui.checkout.payment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.entity.CheckPayuOrderResult
import com.belrator.android.network.entity.CompleteCorvusPaymentEntity
import com.belrator.android.network.entity.GetProcessOrderEntity
import config.ConfigHelper
import app.databinding.OrderSuccessBinding
import events.CartCountEvent
import org.greenrobot.eventbus.EventBus
import app.backpress.BackPressHandler
import helpscreen.HelpFragmentBase
import app.backpress.OrderSuccessClickListener
import ro.belrator.global.R
import app.analytics.AnalyticsEvents

class OrderSuccessFragment : HelpFragmentBase<ViewBinding>() {
    private var processOrder: GetProcessOrderEntity? = null
    private var corvusPayment: CompleteCorvusPaymentEntity? = null
    private var payuResult: CheckPayuOrderResult? = null

    val orderViewModel: OrderSuccessViewModel by viewModels()
    private val backCallback = BackPressHandler(this, 0)

    override val getLayoutId: Int get() = R.layout.order_success_fragment
    override fun getViewModel(): BaseViewModel = orderViewModel
    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), "OrderSuccessFragment")

        EventBus.getDefault().post(CartCountEvent(0))
        // Passing the fragment as lifecycle owner means the dispatcher drops this callback when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)

        // This is true only when a context is attached and the customer id converts to 0; a null
        // context yields null, which never equals 0L.
        val socialsEnabled = context?.let { ConfigHelper.getCustomerId(it) }?.toLong() == 0L
        if (!socialsEnabled) {
            ConfigHelper.getCustomerId(requireContext())
        }

        // The safe cast `as?` turns a missing or differently typed argument into null instead of
        // throwing, so any combination of the three sources may be absent.
        corvusPayment = arguments?.getSerializable("KEY_ORDER_CC_RESPONSE") as? CompleteCorvusPaymentEntity
        payuResult = arguments?.getSerializable("ORDER_PAYU_RESULT") as? CheckPayuOrderResult
        processOrder = arguments?.getSerializable("KEY_ORDER_RESPONSE") as? GetProcessOrderEntity

        orderViewModel.apply {
            // orderId checks processOrder, then the Corvus result, and never payuResult; it falls
            // back to an empty string when neither has a value.
            orderId = processOrder?.shippingMessage ?: corvusPayment?.result?.shippingMessage ?: ""
            // For example, with processOrder null and a Corvus result lacking orderNumber, the
            // PayU orderNumber is used.
            orderDate = processOrder?.orderNumber ?: corvusPayment?.result?.orderNumber ?: payuResult?.orderNumber ?: ""
            paymentLabel = processOrder?.paymentMessage ?: corvusPayment?.result?.paymentMessage ?: payuResult?.paymentMessage ?: ""
            // Plain `?:` only skips null, so `takeIf` makes an empty list fall through too:
            // processOrder with [] and payuResult with ["a"] yields ["a"].
            val infoList = processOrder?.infoMessages?.takeIf { it.isNotEmpty() }
                ?: corvusPayment?.result?.infoMessages?.takeIf { it.isNotEmpty() }
                ?: payuResult?.infoMessages?.takeIf { it.isNotEmpty() }
            infoList?.let {
                val sb = StringBuilder("")
                for (i in it) {
                    // Each message ends with a newline, so ["a","b"] becomes "a\nb\n".
                    sb.append(String.format("%s\n", i))
                }
                // infoList is never empty here, so this holds whenever some source had messages;
                // with none, orderTotal keeps its earlier value.
                if (sb.isNotEmpty()) {
                    orderTotal = sb.toString()
                }
            }
        }

        (binding as OrderSuccessBinding).ivClose.setOnClickListener(OrderSuccessClickListener(this, 0))
        (binding as OrderSuccessBinding).continueShoppingButton.setOnClickListener(OrderSuccessClickListener(this, 1))
        (binding as OrderSuccessBinding).orderDetailButton.setOnClickListener(OrderSuccessClickListener(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
