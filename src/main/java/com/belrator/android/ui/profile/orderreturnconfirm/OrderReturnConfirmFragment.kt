/*
 * Sends the final return request once, when the confirm screen is first set up, then reports its
 * outcome. init reads the order, items, refund method and bank account from the arguments, chooses
 * either the id-based or the number-and-email submission, and launches it in the fragment-scoped
 * view model. Success and error arrive on separate live data streams, each with its own observer.
 * A per-instance flag together with the saved-state check keeps the request from going out again
 * when the view is rebuilt or the fragment is restored. Back presses go through a handler
 * registered against this fragment.
 */
package com.belrator.android.ui.profile.orderreturnconfirm

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import app.backpress.BackPressHandler
import app.databinding.ReturnConfirmBinding
import com.belrator.android.network.model.order.ReturnItem
import kotlinx.coroutines.launch
import app.fragment.hilt.HiltBaseFragment
import app.fragment.hilt.OrderReturnObserver
import app.fragment.hilt.ReturnConfirmClickListener
import app.fragment.hilt.submitReturnByCodesAction
import app.fragment.hilt.submitReturnByIdsAction
import ro.belrator.global.R

class OrderReturnConfirmFragment : HiltBaseFragment<OrderReturnConfirmViewModel, ReturnConfirmBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var orderId: Int? = null
    var orderNumber: String? = null
    var orderEmail: String? = null
    var returnItems: ArrayList<ReturnItem>? = null
    var bankAccountId: Int = 0
    var refundPaymentMethodId: Int = 0
    var returnMethodId: Int? = 0
    /**
     * Set just before launching and never cleared, so if this same instance rebuilds its view, it
     * skips the submit.
     */
    private var returnSubmitted = false

    override val getLayoutId: Int = R.layout.order_return_confirm_fragment

    /**
     * Fragment-scoped: when the fragment is finally destroyed, the view model is cleared and its
     * viewModelScope, along with any submission still running, is cancelled.
     */
    private val orderReturnConfirmViewModel: OrderReturnConfirmViewModel by viewModels()

    override val viewModel: OrderReturnConfirmViewModel get() = orderReturnConfirmViewModel

    private val backPressedCallback = BackPressHandler(this, 16)

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(),"OrderReturnConfirmFragment")
        // Registered with this fragment as lifecycle owner, so the handler is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, backPressedCallback
        )

        orderId = arguments?.getInt("ORDER_ID")
        orderNumber = arguments?.getString("ORDER_NUMBER")
        orderEmail = arguments?.getString("ORDER_EMAIL")
        // Becomes 0 both when there are no arguments and when the bundle lacks the key.
        bankAccountId =
            arguments?.getInt("BANK_ACCOUNT_ID") ?: DEFAULT_VALUE
        refundPaymentMethodId =
            arguments?.getInt("REFUND_PAYMENT_METHOD_ID") ?: DEFAULT_VALUE
        returnItems =
            arguments?.getSerializable("RETURN_ITEMS") as ArrayList<ReturnItem>
        // A bundle without this key gives 0 rather than null, so the id path still submits, with
        // method 0.
        returnMethodId = arguments?.getInt("RETURN_METHOD_ID")

        // Coroutines are started in the view model's scope.
        if (orderNumber.isNullOrEmpty()) {
            val id = orderId
            val items = returnItems
            val methodId = returnMethodId
            // A recreated fragment starts with the flag false but receives a non-null
            // savedInstanceState, so restoring the fragment does not resend the return.
            if (!returnSubmitted && savedInstanceState == null && id != null && items != null && methodId != null) {
                returnSubmitted = true
                orderReturnConfirmViewModel.viewModelScope.launch {
                    orderReturnConfirmViewModel.submitReturnByIdsAction(methodId, id, items, refundPaymentMethodId, bankAccountId)
                }
            }
        } else {
            val items = returnItems
            val number = orderNumber
            val email = orderEmail
            if (!returnSubmitted && savedInstanceState == null && items != null && number != null && email != null) {
                returnSubmitted = true
                orderReturnConfirmViewModel.viewModelScope.launch {
                    orderReturnConfirmViewModel.submitReturnByCodesAction(bankAccountId, items, number, email, refundPaymentMethodId)
                }
            }
        }

        // Result and error use separate observer kinds, 0 and 1, and both are bound to the view
        // lifecycle.
        orderReturnConfirmViewModel.resultLiveData.observe(viewLifecycleOwner, OrderReturnObserver(this, 0))
        orderReturnConfirmViewModel.errorLiveData.observe(viewLifecycleOwner, OrderReturnObserver(this, 1))

        binding.tvUpperCaseText.setOnClickListener(ReturnConfirmClickListener(this, 0))
        binding.ivClose.setOnClickListener(ReturnConfirmClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
