package com.belrator.android.ui.profile.refundamount

import app.adapter.MultiTypeAdapter
import app.analytics.AnalyticsEvents
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.callbacks.RefundListener
import com.belrator.android.base.BaseBindingFragment
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.entity.CheckCancelOrderEntity
import com.belrator.android.network.model.SelectBank
import com.belrator.android.network.model.order.ReturnItem
import com.belrator.android.network.model.order.SimulationOrder
import config.ConfigHelper
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RefundAmountBindingBase
import ro.belrator.global.R
import util.getParcelableX

@AndroidEntryPoint
class RefundAmoundFragment : BaseBindingFragment<RefundAmountBindingBase>(), RefundListener {

    val refundAmoundViewModel: RefundAmoundViewModel by viewModels()

    override val getLayoutId: Int = R.layout.refund_amound_fragment

    override val viewModel: BaseViewModel
        get() = refundAmoundViewModel

    private var orderId: Int? = null
    private var orderNumber: String? = null
    private var orderEmail: String? = null
    private var returnItems: ArrayList<ReturnItem>? = null
    private var bankAccountId: Int = 0
    private var refundPaymentMethodId: Int = 0
    private var simulationOrder: SimulationOrder? = null
    private var returnMethodId: Int? = 0
    private val items: ArrayList<ReturnItem> = ArrayList()
    private val selectedBank = SelectBank()
    private var briroDexUrl = ""

    private val adapter = MultiTypeAdapter(items, BankAccountCallback(this))

    fun updateItems(list: ArrayList<ReturnItem>?) {
        items.clear()
        list?.let { items.addAll(it) }
        adapter.notifyDataSetChanged()
        binding.recyclerView.setHasFixedSize(true)
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        arguments?.let {
            simulationOrder = getParcelableX(SimulationOrder::class.java, it, "SIMULATION_RESULT")
            with(binding.priceSummary) {
                val totalRefundText = simulationOrder?.totalStr ?: run {
                    // Without a simulated total the cancel total is shown and the breakdown is hidden
                    val grandTotal = it.getString("ORDER_CANCEL_GRAND_TOTAL")
                    binding.priceSummary.oldPriceView.visibility = View.GONE
                    binding.priceSummary.discountView.visibility = View.GONE
                    grandTotal
                }
                setCampaignText(totalRefundText)
                setOldPriceText(simulationOrder?.refundDifferenceStr)
                setDiscountText(simulationOrder?.subTotalStr)
                val wireOrWalletSelectionText = simulationOrder?.wireOrWalletSelectionText
                if (simulationOrder == null || wireOrWalletSelectionText == null) {
                    val checkReponse: CheckCancelOrderEntity? =
                        getParcelableX(CheckCancelOrderEntity::class.java, it, "CHECK_CANCEL_ORDER")
                    checkReponse?.let { check ->
                        if (!check.simulationResultText.isNullOrEmpty()) {
                            refundAmoundViewModel.amountTextLiveData.postValue(check.simulationResultText)
                        }
                    }
                } else if (wireOrWalletSelectionText.isNotEmpty()) {
                    refundAmoundViewModel.amountTextLiveData.postValue(wireOrWalletSelectionText)
                }
                setPriceText(simulationOrder?.cargoFeeRefundStr)
            }
            briroDexUrl = it.getString("LCW_MONEY_URL").orEmpty()
            orderId = it.getInt("ORDER_ID")
            orderNumber = it.getString("ORDER_NUMBER")
            orderEmail = it.getString("ORDER_EMAIL")
            returnItems = it.getSerializable("RETURN_ITEMS") as? ArrayList<ReturnItem>
        }
        returnMethodId = arguments?.getInt("RETURN_METHOD_ID")
        val userId = ConfigHelper.getUserId(requireContext())
        if (!(userId != null && userId.toLong() == 0L)) {
            refundAmoundViewModel.getBankAccounts()
        }

        with(binding) {
            recyclerView.adapter = adapter
            priceSummary.priceView.setOnClickListener {
                priceSummary.oldPriceView.isVisible = !priceSummary.oldPriceView.isVisible
                priceSummary.discountView.isVisible = !priceSummary.discountView.isVisible
            }
            priceSummary.priceDetailsView.setOnClickListener {
                priceSummary.oldPriceView.isVisible = !priceSummary.oldPriceView.isVisible
                priceSummary.discountView.isVisible = !priceSummary.discountView.isVisible
            }
            confirmButton.setOnClickListener { onClickConfirmButton(refundPaymentMethodId) }
            bankSelectButton.setOnClickListener { refundPaymentMethodId = 1 }
            ibanButton.setOnClickListener { recyclerView.isVisible = true }
            termsView.setOnClickListener { }
            returnSummaryButton.setOnClickListener {
                recyclerView.isVisible = !recyclerView.isVisible
                returnSummaryButton.isVisible = recyclerView.isVisible
            }
            summaryContainer.findViewById<LinearLayout>(R.id.orderReturnsSummaryLayout).setOnClickListener {
                recyclerView.isVisible = !recyclerView.isVisible
                returnSummaryButton.isVisible = recyclerView.isVisible
            }
            continueButton.setOnClickListener { onClickConfirmButton(refundPaymentMethodId) }
        }
        binding.termsView.paintFlags = binding.termsView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        refundAmoundViewModel.eventLiveData.observe(viewLifecycleOwner) { updateItems(it) }
        refundAmoundViewModel.amountLiveData.observe(viewLifecycleOwner) { binding.priceSummary.setCampaignText(it) }
        refundAmoundViewModel.nameLiveData.observe(viewLifecycleOwner) { binding.bankSelectButton.text = it }
        refundAmoundViewModel.ibanLiveData.observe(viewLifecycleOwner) { binding.ibanButton.text = it }
        if (simulationOrder?.isBriroDexOptionVisible == true) {
            binding.briroDexLayout.visibility = View.VISIBLE
        } else {
            val showBriroDexLayout = arguments?.getBoolean("IS_ORDER_CANCEL", false) ?: false
            if (showBriroDexLayout) {
                binding.briroDexLayout.visibility = View.VISIBLE
            } else {
                binding.briroDexLayout.visibility = View.GONE
            }
        }
        binding.recyclerView.visibility = View.GONE
        binding.returnSummaryButton.visibility = View.GONE
    }

    override fun onClickConfirmButton(selectedId: Int) {
        val bundle = Bundle()
        if (orderId == null || returnItems == null) return
        bundle.putInt("ORDER_ID", orderId!!)
        bundle.putString("ORDER_NUMBER", orderNumber!!)
        bundle.putString("ORDER_EMAIL", orderEmail!!)
        bundle.putSerializable("RETURN_ITEMS", returnItems as ArrayList<ReturnItem>)
        bundle.putInt("REFUND_PAYMENT_METHOD_ID", selectedId)
        bundle.putInt("RETURN_METHOD_ID", returnMethodId!!)
        if (selectedId == 1) {
            bundle.putInt("BANK_ACCOUNT_ID", bankAccountId)
        }
        val eventContext = context
        val eventOrderId = orderId
        val productQuantity = returnItems?.size
        if (eventContext != null) {
            val eventBundle = Bundle()
            if (eventOrderId != null) {
                eventBundle.putInt("order_number", eventOrderId)
            }
            if (productQuantity != null) {
                eventBundle.putInt("product_quantity", productQuantity)
            }
            AnalyticsEvents.logEvent(eventContext, "create_return", eventBundle)
        }
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                .popBackStack(R.id.homeFragment, false)
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                .navigate(R.id.action_global_orderReturnConfirmFragment, bundle)
    }

}
