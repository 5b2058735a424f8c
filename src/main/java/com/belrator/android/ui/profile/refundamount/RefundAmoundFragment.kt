/*
 * Runs the refund screen for a return or cancellation. It fills the order summary from a simulated
 * order in the arguments, or from the cancel totals when there is none. It loads saved IBAN
 * accounts into bankAccounts, a single list shared by the adapter, the loader and updateItems.
 * Nine click targets go to RefundClickListener and four view-model streams go to RefundObserver,
 * each tagged with an index. navigateToConfirmation then forwards the argument values that init
 * read to the return-confirmation screen.
 */
package com.belrator.android.ui.profile.refundamount

import app.adapter.MultiTypeAdapter
import app.analytics.AnalyticsEvents
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.callbacks.RefundListener
import app.profile.refund.BankAccountCallback
import app.profile.refund.IbanBankAccountsLoader
import app.profile.refund.RefundClickListener
import app.profile.refund.RefundObserver
import com.belrator.android.network.entity.BankAccount
import com.belrator.android.network.entity.CheckCancelOrderEntity
import com.belrator.android.network.model.SelectBank
import com.belrator.android.network.model.order.ReturnItem
import com.belrator.android.network.model.order.SimulationOrder
import config.ConfigHelper
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RefundAmountBindingBase
import kotlinx.coroutines.launch
import refund.BaseFragment
import ro.belrator.global.R
import util.getParcelableX

@AndroidEntryPoint
class RefundAmoundFragment : BaseFragment<RefundAmountBindingBase>(), RefundListener {

    /**
     * Scoped to this fragment and returned by getViewModel.
     */
    val refundAmoundViewModel: RefundAmoundViewModel by viewModels()

    override val getLayoutId: Int = R.layout.refund_amound_fragment

    override fun getViewModel(): RefundAmoundViewModel = refundAmoundViewModel

    /**
     * This and the three fields below are read from the arguments in init and passed on by
     * navigateToConfirmation.
     */
    var orderId: Int? = null
    private var orderNumber: String? = null
    private var orderEmail: String? = null
    private var returnItems: ArrayList<ReturnItem>? = null

    /** The saved bank account the refund goes to; 0 while none is chosen. */
    @JvmField var selectedBankAccountId: Int = 0

    /** 1 refunds to a bank account, 3 to the wallet; 0 while neither is chosen. */
    var paymentMethodId: Int = 0
    private var simulationOrder: SimulationOrder? = null
    /**
     * Overwritten in init: it becomes 0 when arguments exist but lack the key, and null when there
     * are no arguments.
     */
    private var returnMethodId: Int? = 0
    /**
     * This one instance is given to the adapter and the loader; updateItems changes it in place,
     * so the adapter keeps displaying the current contents.
     */
    @JvmField val bankAccounts: ArrayList<BankAccount> = ArrayList()
    @JvmField val selectBank = SelectBank()
    /**
     * Filled from its argument in init; it stays empty when that argument is absent.
     */
    var briroDexUrl = ""

    private val adapter = MultiTypeAdapter(bankAccounts, BankAccountCallback(this))

    /**
     * Keeps only BankAccount elements and treats null as empty. For example, [account, "x", null]
     * leaves one account, and a null list clears the display.
     */
    fun updateItems(list: List<*>?) {
        // Copied before clearing: the loader posts bankAccounts itself.
        val accounts = list?.filterIsInstance<BankAccount>().orEmpty()
        bankAccounts.clear()
        bankAccounts.addAll(accounts)
        adapter.notifyDataSetChanged()
        binding.recyclerIban.setHasFixedSize(true)
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        arguments?.let {
            // Null when the arguments carry no simulation result, which selects the cancel-total
            // path below.
            simulationOrder = getParcelableX(SimulationOrder::class.java, it, "SIMULATION_RESULT")
            with(binding.orderSummary) {
                val totalRefundText = simulationOrder?.totalStr ?: run {
                    // Without a simulated total the cancel total is shown and the breakdown is hidden
                    val grandTotal = it.getString("ORDER_CANCEL_GRAND_TOTAL")
                    campaignLayout.visibility = View.GONE
                    discountLayout.visibility = View.GONE
                    grandTotal
                }
                // The campaign row shows the total refund, the old-price row the refund
                // difference, the discount row the subtotal and the price row the cargo-fee
                // refund.
                setCampaignText(totalRefundText)
                setOldPriceText(simulationOrder?.refundDifferenceStr)
                setDiscountText(simulationOrder?.subTotalStr)
                val wireOrWalletSelectionText = simulationOrder?.wireOrWalletSelectionText
                // With no simulation, or no selection text in it, the CHECK_CANCEL_ORDER text is
                // posted if it is non-empty. Non-empty simulation text is posted instead. Empty
                // simulation text posts nothing.
                if (simulationOrder == null || wireOrWalletSelectionText == null) {
                    val checkReponse: CheckCancelOrderEntity? =
                        getParcelableX(CheckCancelOrderEntity::class.java, it, "CHECK_CANCEL_ORDER")
                    checkReponse?.let { check ->
                        if (!check.simulationResultText.isNullOrEmpty()) {
                            refundAmoundViewModel.text.postValue(check.simulationResultText)
                        }
                    }
                } else if (wireOrWalletSelectionText.isNotEmpty()) {
                    refundAmoundViewModel.text.postValue(wireOrWalletSelectionText)
                }
                setPriceText(simulationOrder?.cargoFeeRefundStr)
            }
            briroDexUrl = it.getString("LCW_MONEY_URL").orEmpty()
            // getInt returns 0 for a missing key, so orderId is null only when there are no
            // arguments.
            orderId = it.getInt("ORDER_ID")
            orderNumber = it.getString("ORDER_NUMBER")
            orderEmail = it.getString("ORDER_EMAIL")
            @Suppress("UNCHECKED_CAST")
            returnItems = it.getSerializable("RETURN_ITEMS") as? ArrayList<ReturnItem>
        }
        returnMethodId = arguments?.getInt("RETURN_METHOD_ID")
        val userId = ConfigHelper.getUserId(requireContext())
        // The accounts are loaded unless the user id parses to exactly 0. A null id or "abc" still
        // loads, while "0" or "00" skips loading.
        if (!(userId != null && userId.toLongOrNull() == 0L)) {
            val viewModel = refundAmoundViewModel
            // Runs in the view model's scope with the shared list, so its results land in the same
            // bankAccounts the adapter shows.
            viewModel.viewModelScope.launch { IbanBankAccountsLoader(viewModel, bankAccounts)() }
        }

        with(binding) {
            recyclerIban.adapter = adapter
            // Both breakdown rows flip together; when no simulation exists they start hidden, so
            // the first tap shows them.
            orderSummary.priceConstraintLayout.setOnClickListener {
                orderSummary.campaignLayout.isVisible = !orderSummary.campaignLayout.isVisible
                orderSummary.discountLayout.isVisible = !orderSummary.discountLayout.isVisible
            }
            // The summary's confirm and cancel buttons (btnConfirm and btnCancel of item_order_summary).
            orderSummary.baseTextViewBold2.setOnClickListener(RefundClickListener(this@RefundAmoundFragment, 0))
            // The index tells RefundClickListener which view was tapped; each target has its own
            // index from 0 to 8.
            ivBack.setOnClickListener(RefundClickListener(this@RefundAmoundFragment, 1))
            orderSummary.baseTextViewBold.setOnClickListener(RefundClickListener(this@RefundAmoundFragment, 2))
            radioBtnIban.setOnClickListener(RefundClickListener(this@RefundAmoundFragment, 3))
            radioBtnBriroDex.setOnClickListener(RefundClickListener(this@RefundAmoundFragment, 4))
            whatIsBriroDexText.setOnClickListener(RefundClickListener(this@RefundAmoundFragment, 5))
            newIbanLayout.setOnClickListener(RefundClickListener(this@RefundAmoundFragment, 6))
            orderSummaryContainer.setOnClickListener(RefundClickListener(this@RefundAmoundFragment, 7))
            ibanInfoButton.setOnClickListener(RefundClickListener(this@RefundAmoundFragment, 8))
        }
        // The OR adds underlining while keeping the text view's other paint flags.
        binding.whatIsBriroDexText.paintFlags = binding.whatIsBriroDexText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The index tells RefundObserver which of the four streams delivered the value.
        refundAmoundViewModel.eventLiveData.observe(viewLifecycleOwner, RefundObserver(this, 0))
        refundAmoundViewModel.amountLiveData.observe(viewLifecycleOwner, RefundObserver(this, 1))
        refundAmoundViewModel.nameLiveData.observe(viewLifecycleOwner, RefundObserver(this, 2))
        refundAmoundViewModel.ibanLiveData.observe(viewLifecycleOwner, RefundObserver(this, 3))
        // The option shows when the simulation allows it. Otherwise it shows only when
        // IS_ORDER_CANCEL is true, so missing arguments or a missing key hide it.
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
    }

    /**
     * Returns without navigating when orderId or returnItems is null. selectedId is sent as the
     * payment method, and the bank account id is added only for 1, so a wallet refund (3) carries
     * none.
     */
    override fun navigateToConfirmation(selectedId: Int) {
        val bundle = Bundle()
        if (orderId == null || returnItems == null) return
        bundle.putInt("ORDER_ID", orderId!!)
        bundle.putString("ORDER_NUMBER", orderNumber!!)
        bundle.putString("ORDER_EMAIL", orderEmail!!)
        bundle.putSerializable("RETURN_ITEMS", returnItems as ArrayList<ReturnItem>)
        bundle.putInt("REFUND_PAYMENT_METHOD_ID", selectedId)
        bundle.putInt("RETURN_METHOD_ID", returnMethodId!!)
        if (selectedId == 1) {
            bundle.putInt("BANK_ACCOUNT_ID", selectedBankAccountId)
        }
        // The create_return event is logged only while a context is attached. order_number takes
        // orderId and product_quantity the count of return items, for example 2 for two items.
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
        // Popping back to homeFragment while keeping it on the stack means that going back from
        // the confirmation screen returns to home rather than to this screen.
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                .popBackStack(R.id.homeFragment, false)
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                .navigate(R.id.action_global_orderReturnConfirmFragment, bundle)
    }

}
