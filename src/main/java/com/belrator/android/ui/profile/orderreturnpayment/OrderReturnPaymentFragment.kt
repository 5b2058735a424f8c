/*
 * Shows the refund amounts for a return. init reads the order, items and return method from the
 * arguments. Without an order number it runs the simulation by order id; otherwise it runs the
 * number-and-email coroutine. Both run in the fragment-scoped view model. The payment live data
 * delivers the simulated result to onFragmentEvent, which keeps it and fills the price summary.
 * Confirm, cancel and summary taps all go to one click handler, with indices 0, 1 and 2, and the
 * cart callback opens a product's detail page.
 */
package com.belrator.android.ui.profile.orderreturnpayment

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import app.ui.callback.NavigationClickListener
import app.callbacks.ShoppingCartCallback
import com.belrator.android.base.FragmentEventObserver
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.network.entity.Evaluation
import com.belrator.android.network.entity.SimulationOrderEntity
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.order.ReturnItem
import com.belrator.android.network.model.order.SimulationOrder
import app.databinding.SimulationOrderBinding
import kotlinx.coroutines.launch
import app.profile.orderreturn.OrderReturnClickHandler
import app.profile.orderreturn.OrderReturnPaymentHiltBase
import app.profile.orderreturn.simulateReturnCoroutine
import app.profile.orderreturn.submitReturnCoroutine
import ro.belrator.global.R

class OrderReturnPaymentFragment : OrderReturnPaymentHiltBase<OrderReturnPaymentViewModel, SimulationOrderBinding>(), ShoppingCartCallback,
    FragmentEventObserver.Host {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var orderId: Int? = null
    var orderNumber: String? = null
    var orderEmail: String? = null
    var returnItems: ArrayList<ReturnItem>? = null
    /**
     * Uninitialized until a non-null simulation result arrives; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var simulationOrder: SimulationOrder
    private val orderReturnPaymentViewModel: OrderReturnPaymentViewModel by viewModels()
    /**
     * Null only when the fragment has no arguments; a missing key gives 0.
     */
    var returnMethodId: Int? = 0

    override val getLayoutId: Int = R.layout.order_return_payment_fragment
    override val viewModel: OrderReturnPaymentViewModel get() = orderReturnPaymentViewModel

    /**
     * These two callbacks are left empty on this screen.
     */
    override fun onEvaluationSubmitted(evaluation: Evaluation) {}
    override fun onCodeEntered(code: String) {}

    /**
     * Removes nothing here: it navigates through the activity's navHostFragment controller to the
     * product detail page, passing the item's model and option ids.
     */
    override fun onCartItemRemoved(shoppingCartItem: ShoppingCartItem) {
        val bundle = Bundle().apply {
            putInt("modelId", shoppingCartItem.modelId)
            putInt("optionId", shoppingCartItem.optionId)
        }
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
            .navigate(R.id.action_global_productDetailFragment, bundle)
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        orderId = arguments?.getInt("ORDER_ID")
        orderNumber = arguments?.getString("ORDER_NUMBER")
        orderEmail = arguments?.getString("ORDER_EMAIL")
        returnMethodId = arguments?.getInt("RETURN_METHOD_ID")
        returnItems =
            arguments?.getSerializable("RETURN_ITEMS") as ArrayList<ReturnItem>
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(),"OrderReturnPaymentFragment")

        // Coroutines are started in the view model's scope.
        if (orderNumber.isNullOrEmpty()) {
            orderId?.let {
                // The id path needs both an order id and items; a null return method is sent as 0.
                val items = returnItems
                if (items != null) {
                    orderReturnPaymentViewModel.viewModelScope.launch {
                        simulateReturnCoroutine(orderReturnPaymentViewModel, it, items, returnMethodId ?: DEFAULT_VALUE)
                    }
                }
            }
        } else {
            // The number path needs items, email and number all present, otherwise nothing is
            // launched.
            val items = returnItems
            val email = orderEmail
            val number = orderNumber
            if (items != null && email != null && number != null) {
                orderReturnPaymentViewModel.viewModelScope.launch {
                    submitReturnCoroutine(orderReturnPaymentViewModel, items, number, email)
                }
            }
        }

        // Highlighting is set once here, and onFragmentEvent only changes the texts.
        binding.productPriceBinding.setIsPriceHighlighted(true)

        // Bound to the view lifecycle; each delivered value replaces the summary amounts.
        orderReturnPaymentViewModel.paymentLiveData.observe(
            viewLifecycleOwner, FragmentEventObserver(this, 19)
        )

        // Looked up through the summary container rather than the binding; the layout must contain
        // btnConfirm and btnCancel or setOnClickListener throws.
        binding.constraintLayout.findViewById<BaseTextViewBold>(R.id.btnConfirm)
            .setOnClickListener(
                OrderReturnClickHandler(this, 0)
            )

        binding.constraintLayout.findViewById<BaseTextViewBold>(R.id.btnCancel).setOnClickListener(
            OrderReturnClickHandler(this, 1)
        )

        binding.imageView.setOnClickListener(NavigationClickListener(8))

        binding.constraintLayout.findViewById<LinearLayout>(R.id.orderReturnsSummaryLayout)
            .setOnClickListener(OrderReturnClickHandler(this, 2))
    }

    /** The simulated return (kind 19): kept for the confirm step, its amounts shown in the summary as the refund amount screen shows them. */
    override fun onFragmentEvent(kind: Int, value: Any?) {
        // A null simulation result returns early, leaving simulationOrder and the shown amounts as
        // they were.
        val simulation = (value as SimulationOrderEntity).simulationResult ?: return
        simulationOrder = simulation
        // The price binding's slots are reused for refund amounts: the total goes in the campaign
        // slot, the refund difference in the old-price slot, the subtotal in the discount slot and
        // the cargo fee refund in the price slot.
        with(binding.productPriceBinding) {
            setCampaignText(simulation.totalStr)
            setOldPriceText(simulation.refundDifferenceStr)
            setDiscountText(simulation.subTotalStr)
            setPriceText(simulation.cargoFeeRefundStr)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
