/*
 * Runs a multi-step checkout on one screen: delivery method, delivery and billing address,
 * shipping company, payment type and contract approval. Each step is a section that is revealed,
 * filled and collapsed in turn. The step in progress is kept as a string in currentStep. Most
 * methods branch on it and on the view model's deliveryMethod to choose which list to load, which
 * intent extras to send and which step comes next. Data arrives from CheckoutViewModel LiveData
 * through indexed handler objects, and input returns through click, switch and activity-result
 * handlers and through EventBus events.
 */
package com.belrator.android.ui.checkout

import app.basket.actions.DialogActionHandler
import tracking.AdjustTracker
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bearer.AddressBearer
import dialog.ConfirmDialog
import checkout.ActivityResultHandler
import checkout.CheckoutCallbackListener
import checkout.BaseHiltFragment
import checkout.CheckoutFragmentOwnerB
import checkout.CheckoutClickListener
import checkout.CheckoutObserver
import checkout.CheckoutResultHandler
import checkout.completeCorvusPaymentCoroutine
import checkout.saveAddressCoroutine
import checkout.SaveCheckoutAddress
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import checkout.saveAddressWithInstallmentsCoroutine
import checkout.CheckoutSwitchListener
import checkout.ContractLinkSpan
import checkout.CheckoutResultEvent
import checkout.CheckoutFragmentOwner
import checkout.CheckoutFragmentOwnerE
import checkout.ObserverCallback
import checkout.OrderSummary
import checkout.CheckoutFragmentOwnerC
import checkout.ResultObserver
import checkout.CheckoutFragmentOwnerD
import checkout.StockChangedDialogFragment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.appbar.AppBarLayout
import com.belrator.android.LcwApplication
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.view.checkbox.BaseAppCompatCheckBoxRegular
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.base.view.textview.BaseTextViewSemiBold
import com.belrator.android.model.eventbus.CheckoutAnim
import com.belrator.android.network.entity.GetProcessOrderEntity
import com.belrator.android.network.entity.Options
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.model.basket.ShoppingCart
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.payment.PaymentMethod
import com.belrator.android.network.model.warehouse.Store
import com.belrator.android.network.request.CompleteCorvusPaymentRequest
import com.belrator.android.network.request.ShippingCompanyOptionsRequest
import com.belrator.android.ui.checkout.NewAddress.NewAddressActivity
import com.belrator.android.ui.checkout.deliveryaddress.EditAddressActivity
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointActivity
import com.belrator.android.ui.component.SlideDownMessageView
import app.analytics.AnalyticsEvents
import app.common.AppUtils
import config.ConfigHelper
import app.core2.CheckoutSection
import events.AddStoreEvent
import event.AddressSavedEvent
import app.events.CartUpdatedEvent
import events.CashOnDeliveryEvent
import events.RefreshEvent
import app.common.getLocalizedStringFromFragment
import app.databinding.CheckoutBindingBase
import app.orderreturn.ReturnReasonAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ro.belrator.global.R
import startup.FileSystemInit
import util.ViewUtils
import app.fragment.viewmodel.MultiTypeAdapter
import java.util.ArrayList
import java.util.LinkedHashMap

class CheckoutFragment : BaseHiltFragment<BaseViewModel, CheckoutBindingBase>() {

    companion object {
        const val NO_INDEX = 0

        /**
         * Marks row i as the only selected billing row and records it as selectedBillingAddress.
         * Outside the order-detail step it also stores address as the view model's billing address
         * and advances. In SELECT_ADDRESS it advances only once selectedShippingAddress is set; in
         * other steps it advances at once and also clears the inserted pick point. The billing
         * list is redrawn in every step.
         */
        @JvmStatic
        fun onBillingAddressChosen(
            i: Int,
            address: Address?,
            fragment: CheckoutFragment
        ) {
            fragment.apply {

                billingAddressList.apply {
                    for (j in indices) {
                        get(j).apply {
                            // Example: with three rows and i = 1, the flags become false, true,
                            // false.
                            billingSelected = i == j
                        }
                        // Assigned on every pass with the same row, so the final value is row i. i
                        // must be a valid index whenever the list is non-empty, or the lookup
                        // throws; with an empty list the body never runs and the field keeps its
                        // old value.
                        selectedBillingAddress = billingAddressList[i]
                    }
                }

                if (currentStep != "SELECT_ORDER_DETAIL") {
                    checkoutViewModel.billingAddress = address

                    if (currentStep == "SELECT_ADDRESS" ||
                        currentStep == "SELECT_ORDER_DETAIL"
                    ) {
                        if (selectedShippingAddress != null) {
                            fragment.showNextStepAfterAddress()
                        }
                    } else {
                        fragment.showNextStepAndClearPickPoint()
                    }

                }

                (`_$_findCachedViewById`(R.id.recyclerBillingAddress) as RecyclerView).adapter?.notifyDataSetChanged()
            }
        }

        /**
         * Opens EditAddressActivity with flags that depend on currentStep and, as a fallback, on
         * the address's own delivery method. Example: in FAST_DELIVERY both IS_DELIVERY and
         * IS_FAST_DELIVERY are true. In another step with an address whose deliveryMethod is
         * STORE_PICKUP, IS_SHIPPING_STORE is added. Any remaining step sends IS_DELIVERY false. It
         * is started with startActivity, so no result comes back through one of this fragment's
         * launchers.
         */
        @JvmStatic
        fun openEditAddress(fragment: CheckoutFragment, address: Address) {
            val editAddressIntent = Intent(fragment.requireContext(), EditAddressActivity::class.java)
            editAddressIntent.putExtra("EDIT_ADDRESS", address)

            if (fragment.currentStep == "SELECT_ADDRESS"
                || fragment.currentStep == "SELECT_ORDER_DETAIL"
            ) {
                editAddressIntent.putExtra("IS_DELIVERY", true)
                editAddressIntent.putExtra("IS_FAST_DELIVERY", false)
            } else {

                if (fragment.currentStep == "FAST_DELIVERY") {
                    editAddressIntent.putExtra("IS_DELIVERY", true)
                    editAddressIntent.putExtra("IS_FAST_DELIVERY", true)
                } else if (fragment.currentStep == "SELECT_STORE" || address.deliveryMethod == "STORE_PICKUP") {
                    editAddressIntent.putExtra("IS_DELIVERY", true)
                    editAddressIntent.putExtra("IS_FAST_DELIVERY", false)
                    editAddressIntent.putExtra("IS_SHIPPING_STORE", true)
                } else {
                    editAddressIntent.putExtra("IS_DELIVERY", false)
                    editAddressIntent.putExtra("IS_FAST_DELIVERY", false)
                }
            }

            fragment.startActivity(editAddressIntent)
            // Replaces the default transition with the slide-in used by every screen this fragment
            // opens.
            fragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
        }

        /**
         * Asks for confirmation before deleting. The positive action is carried by
         * DialogActionHandler, built with the fragment and the address id, so nothing is deleted
         * in this method. A null addressId is passed through unchanged.
         */
        @JvmStatic
        fun showDeleteAddressDialog(fragment: CheckoutFragment, addressId: Int?) {
            val dialog = ConfirmDialog(
                fragment.requireContext(),
                DialogActionHandler(1, fragment, addressId)
            )
            dialog.message = fragment.getLocalizedStringFromFragment(R.string.areYouSureDeleteThisAddress)
            val cancelText = fragment.getLocalizedStringFromFragment(R.string.cancel)
            dialog.negativeText = ViewUtils.styleText(fragment.requireActivity(), cancelText)
            val deleteText = fragment.getLocalizedStringFromFragment(R.string.delete)
            dialog.positiveText = ViewUtils.styleText(fragment.requireActivity(), deleteText)
            dialog.show()
        }

        /**
         * Shows the messages under the payment list, joined with no separator, and hides that text
         * when the list is empty. Example: ["A.", "B."] becomes "A.B.". The shared messageBuilder
         * is cleared first, so messages from an earlier call don't pile up.
         */
        @JvmStatic
        fun setNotCashMessages(fragment: CheckoutFragment, notCashMessages: ArrayList<String>) {
            if (notCashMessages.isNotEmpty()) {
                fragment.`_$_findCachedViewById`(R.id.paymentTypeContainer)!!
                    .findViewById<BaseTextViewSemiBold>(R.id.deliveryStoreNotCash)
                    .visibility = View.VISIBLE


                fragment.messageBuilder.clear()
                for (message in notCashMessages) {
                    fragment.messageBuilder.append(message)
                }
                fragment.`_$_findCachedViewById`(R.id.paymentTypeContainer)!!
                    .findViewById<BaseTextViewSemiBold>(R.id.deliveryStoreNotCash).text =
                    fragment.messageBuilder
            } else {
                fragment.`_$_findCachedViewById`(R.id.paymentTypeContainer)!!
                    .findViewById<BaseTextViewSemiBold>(R.id.deliveryStoreNotCash).visibility =
                    View.GONE
            }
        }

    }

    /**
     * Backs _$_findCachedViewById. Keys are view ids and values are views of the current
     * hierarchy, which is why onDestroyView clears it.
     */
    val findViewCache = LinkedHashMap<Int, View>()

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes. The viewModel
     * override hands this same instance to the base class.
     */
    val checkoutViewModel: CheckoutViewModel by viewModels()

    override val getLayoutId: Int = R.layout.fragment_checkout

    /**
     * Starts as an empty summary and is replaced in init by the ORDER_SUMMARY_BEARER argument when
     * one is present, then pushed to the view model.
     */
    var orderSummaryBearer = OrderSummary()

    var isInitialized = true
    /**
     * Campaign codes taken from the order summary in init. They are sent along when payment
     * methods are fetched, when the payment method is set and when the address is saved.
     */
    @JvmField var couponList = ArrayList<String>()
    /**
     * Backing list of deliveryOptionAdapter. Being val, it can only be refilled in place, never
     * replaced.
     */
    val deliveryOptionList = ArrayList<Any>()
    val logTag = "CheckoutFragment"

    /**
     * Guideline position for the address steps. The title guideline moves as steps progress: 0.0
     * at start, 0.3 for addresses, 0.5 for cargo company and payment, and 0.9 for contracts.
     */
    @JvmField val defaultGuidelinePercent = 0.3F

    /**
     * Passed to ViewUtils.preventDoubleClick in the pick-point branch of showDeliveryAddressStep.
     */
    val loadingDelayMillis = 3000L

    /**
     * Rows of the delivery address list. onDeliveryAddressChosen rewrites every row's selected
     * flag, so at most one stays true.
     */
    @JvmField val deliveryAddressList = ArrayList<Address>()

    /**
     * Rows of the billing list. onBillingAddressChosen keeps at most one billingSelected, and
     * clearBillingAddressSelection resets them all.
     */
    @JvmField val billingAddressList = ArrayList<Address>()

    @JvmField val shippingCompanyList = ArrayList<Any>()

    /**
     * Shared text buffer. setNotCashMessages clears it before filling it, while
     * showOrderContractStep appends the bank transfer bullets to whatever it holds.
     */
    val messageBuilder = SpannableStringBuilder()

    /**
     * Backing list of paymentTypeAdapter; as a val it is refilled in place.
     */
    @JvmField val paymentTypeList = ArrayList<PaymentMethod>()

    @JvmField var pendingSelection: String? = ""

    init {
        SpannableStringBuilder()
    }

    @JvmField var couponCode = ""

    @JvmField var cardNote = ""

    @JvmField var customerNote = ""

    /**
     * Passed with the chosen payment method to setPaymentMethod2 in showOrderContractStep.
     */
    var paymentNote = ""

    /**
     * The adapters are built at construction, with this fragment wrapped in owner and callback
     * objects. Each recycler view receives its adapter later, when its step is shown.
     */
    val deliveryOptionAdapter = app.adapter.MultiTypeAdapter(
        deliveryOptionList,
        CheckoutFragmentOwnerE(this)
    )

    val deliveryAddressAdapter: ReturnReasonAdapter = ReturnReasonAdapter(
        deliveryAddressList, CheckoutFragmentOwner(this), CheckoutCallbackListener(this, 0)
    )

    /**
     * Uses the MultiTypeAdapter from app.fragment.viewmodel, while the delivery option, shipping
     * company and payment type adapters use app.adapter.MultiTypeAdapter.
     */
    val billingAddressAdapter: MultiTypeAdapter = MultiTypeAdapter(
        billingAddressList, CheckoutFragmentOwnerB(this), CheckoutCallbackListener(this, 1)
    )

    val shippingCompanyAdapter = app.adapter.MultiTypeAdapter(
        shippingCompanyList,
        CheckoutFragmentOwnerD(this)
    )

    @JvmField val paymentTypeAdapter = app.adapter.MultiTypeAdapter(
        paymentTypeList,
        CheckoutFragmentOwnerC(this)
    )

    /**
     * Activity Result launchers must be registered before the fragment is started, so all three
     * are created as field initializers. Each routes its result to ActivityResultHandler with its
     * own index.
     */
    @JvmField val addressResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    /**
     * Launched by openNewDeliveryPoint for the NewDeliveryPointActivity screen.
     */
    val deliveryPointLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    /**
     * Launched by openNewAddress for NewAddressActivity.
     */
    val newAddressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2))

    @JvmField var shoppingCart: ShoppingCart? = null

    /**
     * Serialized into the success screen's arguments by navigateToOrderSuccess. It goes in as null
     * if no order response was stored.
     */
    @JvmField var processOrderEntity: GetProcessOrderEntity? = null

    /**
     * Set in showOrderContractStep when the payment type is WALLET. The CashOnDeliveryEvent
     * handler reads it to choose how the address is saved.
     */
    @JvmField var isWalletPayment = false

    /**
     * Passed to saveAddressWithInstallmentsCoroutine when a credit card is paid while PayU is
     * active.
     */
    @JvmField var payuOptions: Options? = null

    /**
     * lateinit, but init always assigns it and falls back to an empty list, so it can be read once
     * init has run.
     */
    lateinit var shoppingCartItems: List<ShoppingCartItem>

    /**
     * Read by showOrderContractStep and the CashOnDeliveryEvent handler. While it is null, no
     * payment method is sent to the view model, no bank transfer bullets are built and no address
     * save starts.
     */
    @JvmField var selectedPaymentMethod: PaymentMethod? = null

    var shippingSelectable: Boolean? = null

    /**
     * A value of zero switches the grand total label to the general total in init. It is refreshed
     * from each CartUpdatedEvent.
     */
    @JvmField var usableWalletBalance = 0.0

    /**
     * Taken from the summary in init and from each updated cart.
     */
    var netAmount = 0.0

    var hasPendingOrder: Boolean? = null

    /**
     * Becomes true the first time an updated cart carries a nonzero cash on delivery fee. Nothing
     * in this class sets it back to false.
     */
    var cashOnDeliveryFeeShown = false

    /**
     * Step key such as SELECT_ADDRESS, SELECT_ORDER_DETAIL, FAST_DELIVERY or SELECT_STORE. It is
     * null until showDeliveryAddressStep runs, and most address branching reads it.
     */
    var currentStep: String? = null

    /**
     * Read from the SALE_ORDER_UPDATE argument; Bundle.getInt gives 0 when the key is missing.
     */
    var saleOrderUpdateId = 0

    /**
     * Set when a row is chosen in the order-detail step. When it is null, the CashOnDeliveryEvent
     * handler falls back to the view model's shipping address.
     */
    @JvmField var selectedShippingAddress: Address? = null

    /**
     * In the SELECT_ADDRESS step, its customerAddressId is compared with the chosen address to
     * tell analytics whether the address changed.
     */
    @JvmField var currentBillingAddress: Address? = null

    /**
     * The same customerAddressId comparison, used for delivery steps other than SELECT_ADDRESS.
     */
    @JvmField var currentDeliveryAddress: Address? = null

    /**
     * The row last marked in the billing list by onBillingAddressChosen.
     */
    @JvmField var selectedBillingAddress: Address? = null

    /**
     * Loaded from ConfigHelper only when more than one store exists. Its city, county and
     * neighborhood feed the fast-delivery address query, with neighborhood defaulting to 0.
     */
    var selectedStore: Store? = null

    /**
     * Chooses the step after the addresses. X5_PICK_POINT always goes to payment. For any other
     * method, the shipping company step appears only when the page settings mark the company
     * selectable, and missing settings count as false. Example: null settings with a
     * non-pick-point method lead to the payment step. The address content is collapsed in every
     * case.
     */
    fun showNextStepAfterAddress() {
        if (checkoutViewModel.deliveryMethod != "X5_PICK_POINT") {
            val settings = ConfigHelper.getPageSettings(requireContext())
            val shippingCompanySelectable = settings?.checkoutPage?.isShippingCompanySelectable == true
            if (shippingCompanySelectable) {
                showShippingCompanyStep()
            } else {
                showPaymentTypeStep()
            }
        } else {
            showPaymentTypeStep()
        }
        hideDeliveryAddressContent()
    }

    /**
     * Makes the same choice of next step. It also clears the pick point the view model holds
     * before the address content is collapsed.
     */
    fun showNextStepAndClearPickPoint() {
        if (checkoutViewModel.deliveryMethod != "X5_PICK_POINT") {
            val settings = ConfigHelper.getPageSettings(requireContext())
            val shippingCompanySelectable = settings?.checkoutPage?.isShippingCompanySelectable == true
            if (shippingCompanySelectable) {
                showShippingCompanyStep()
            } else {
                showPaymentTypeStep()
            }
        } else {
            showPaymentTypeStep()
        }
        checkoutViewModel.clearInsertedPickPoint()
        hideDeliveryAddressContent()
    }

    /**
     * Sets the step title and moves the title guideline to guidelinePercent. For every title
     * except completeOrder, the order button is made unclickable. This method never makes it
     * clickable again, not even for completeOrder.
     */
    fun setCheckoutTitle(title: String, guidelinePercent: Float) {
        // The next-step bar turns red while the user still has to fix a selection
        if (getLocalizedStringFromFragment(R.string.chooseDiffrentPaymentMethod) != title
            && getLocalizedStringFromFragment(R.string.chooseBillingAddress) != title
        ) {
            `_$_findCachedViewById`(R.id.checkoutGuidlineNextView)!!
                .setBackgroundResource(R.drawable.rounded_rectangle_lcw_blue)
        } else {
            `_$_findCachedViewById`(R.id.checkoutGuidlineNextView)!!
                .setBackgroundResource(R.color.lcwLightRed)
        }
        if (getLocalizedStringFromFragment(R.string.completeOrder) != title) {
            (`_$_findCachedViewById`(R.id.orderComplete) as ConstraintLayout).isClickable = false
        }
        (`_$_findCachedViewById`(R.id.checkoutTitleText) as BaseTextViewSemiBold).text = title
        (`_$_findCachedViewById`(R.id.checkoutGuidline) as Guideline).setGuidelinePercent(guidelinePercent)
    }

    /**
     * Builds the screen from the fragment arguments and wires every handler. The summary is stored
     * in the view model before its figures are drawn. The direct jump to the address step, when
     * ADDRESS_TYPE_KEYWORD is given, runs last, once all observers and listeners are attached.
     */
    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        (`_$_findCachedViewById`(R.id.toolbarBack) as AppCompatImageView)
            .setOnClickListener(CheckoutClickListener(this, 0))
        // The order detail opens only the address step (ADDRESS_TYPE_KEYWORD, SALE_ORDER_UPDATE),
        // with no basket summary or items.
        val addressType = arguments?.getString("ADDRESS_TYPE_KEYWORD")
        // The safe cast keeps the default summary when the argument is missing or of another type.
        orderSummaryBearer = arguments?.getSerializable("ORDER_SUMMARY_BEARER") as? OrderSummary ?: orderSummaryBearer
        // Unchecked cast, so the element type of the list is not verified here.
        @Suppress("UNCHECKED_CAST")
        shoppingCartItems = arguments?.getSerializable("SHOPPING_CART_ITEM_LIST") as? List<ShoppingCartItem> ?: emptyList()
        checkoutViewModel.setOrderSummary(orderSummaryBearer)
        (`_$_findCachedViewById`(R.id.totalValueText) as BaseTextViewRegular).text = orderSummaryBearer.totalStr
        (`_$_findCachedViewById`(R.id.discountValueText) as BaseTextViewSemiBold).text = orderSummaryBearer.totalDiscountStr
        (`_$_findCachedViewById`(R.id.subtotalValueText) as BaseTextViewRegular).text = orderSummaryBearer.subTotalStr
        val shippingValueText = `_$_findCachedViewById`(R.id.shippingValueText) as BaseTextViewSemiBold
        // The shipping label has four outcomes. With cargo price calculation active, it shows free
        // if every item is in a campaign and a calculating text otherwise. Without it, it shows
        // free when the formatted price is exactly "0,0", and otherwise shippingPriceStr in
        // R.color.lcw_6b778d. Example: calculation off and "12,5" shows the price string.
        val settings = ConfigHelper.getPageSettings(requireContext())
        val cargoPriceCalculating = settings?.checkoutPage?.isCargoPriceCalculatingActive == true
        val shippingText: String?
        if (cargoPriceCalculating) {
            if (orderSummaryBearer.allItemsInCampaign == true) {
                shippingText = getLocalizedStringFromFragment(R.string.free)
                (`_$_findCachedViewById`(R.id.shippingValueText) as BaseTextViewSemiBold)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwBlue))
            } else {
                shippingText = getLocalizedStringFromFragment(R.string.shippingPriceCalculating)
                (`_$_findCachedViewById`(R.id.shippingValueText) as BaseTextViewSemiBold)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwBlue))
            }
        } else if (orderSummaryBearer.formattedShippingPrice == "0,0") {
            shippingText = getLocalizedStringFromFragment(R.string.free)
            (`_$_findCachedViewById`(R.id.shippingValueText) as BaseTextViewSemiBold)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwBlue))
        } else {
            shippingText = orderSummaryBearer.shippingPriceStr
            (`_$_findCachedViewById`(R.id.shippingValueText) as BaseTextViewSemiBold)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.lcw_6b778d))
        }
        shippingValueText.text = shippingText
        (`_$_findCachedViewById`(R.id.briroDexValueText) as BaseTextViewSemiBold).text = orderSummaryBearer.usableWalletBalanceStr
        // The wallet warning appears only when the summary carries a message; otherwise it keeps
        // its layout visibility.
        if (orderSummaryBearer.briroDexMessage.isNotEmpty()) {
            (`_$_findCachedViewById`(R.id.briroDexWarningTextView) as BaseTextViewSemiBold).visibility = View.VISIBLE
            (`_$_findCachedViewById`(R.id.briroDexWarningTextView) as BaseTextViewSemiBold).text =
                orderSummaryBearer.briroDexMessage
        }
        usableWalletBalance = orderSummaryBearer.usableWalletBalance
        // A zero usable wallet balance labels the total as the general total; any other value
        // labels it as the net amount.
        if (usableWalletBalance.equals(0.0)) {
            val grandTotalLabel = `_$_findCachedViewById`(R.id.grandTotalLabelText) as BaseTextViewSemiBold
            val label = getLocalizedStringFromFragment(R.string.generalTotalTitle)
            grandTotalLabel.text = ViewUtils.styleText(requireActivity(), label)
        } else {
            val grandTotalLabel = `_$_findCachedViewById`(R.id.grandTotalLabelText) as BaseTextViewSemiBold
            val label = getLocalizedStringFromFragment(R.string.netAmount)
            grandTotalLabel.text = ViewUtils.styleText(requireActivity(), label)
        }
        (`_$_findCachedViewById`(R.id.grandTotalValueText) as BaseTextViewSemiBold).text = orderSummaryBearer.netAmountStr
        netAmount = orderSummaryBearer.netAmount
        // Rows are hidden by comparing the formatted figure with the text "0,0". Example: "0,0"
        // hides the discount row, while "15,0" keeps it.
        if (orderSummaryBearer.formattedTotalDiscount == "0,0") {
            (`_$_findCachedViewById`(R.id.discountLayout) as RelativeLayout).visibility = View.GONE
        }
        if (orderSummaryBearer.formattedUsableWalletBalance == "0,0") {
            (`_$_findCachedViewById`(R.id.lcwParaLayout) as RelativeLayout).visibility = View.GONE
        }
        couponList = orderSummaryBearer.campaignCodes
        (`_$_findCachedViewById`(R.id.orderComplete) as ConstraintLayout)
            .setOnClickListener(CheckoutClickListener(this, 1))
        (`_$_findCachedViewById`(R.id.checkoutSummary) as LinearLayout)
            .setOnClickListener(CheckoutClickListener(this, 2))
        // The first title puts the guideline at 0.0.
        setCheckoutTitle(getLocalizedStringFromFragment(R.string.chooseDeliveryMethod), 0.0F)
        (`_$_findCachedViewById`(R.id.deliveryTypeTitle) as CardView)
            .setOnClickListener(CheckoutClickListener(this, 10))
        // The stored DELIVERY_ID defaults to 1; without a context the id is null.
        val deliveryId: Int? = context?.getSharedPreferences("", Context.MODE_PRIVATE)?.getInt("DELIVERY_ID", 1)
        // When an address type is passed, the delivery options are not fetched, because the screen
        // opens directly on the address step.
        if (addressType == null) checkoutViewModel.fetchDeliveryOptions(deliveryId)
        // Each LiveData is observed through an ObserverCallback and CheckoutResultHandler pair,
        // each carrying its own index. The address LiveData is bound to the fragment's lifecycle
        // and the others to the view lifecycle.
        checkoutViewModel.addressLiveData.observe(this, ObserverCallback(0, CheckoutResultHandler(this, 2)))
        checkoutViewModel.deliveryLiveData.observe(viewLifecycleOwner, ObserverCallback(1, CheckoutResultHandler(this, 4)))
        checkoutViewModel.cardLiveData.observe(viewLifecycleOwner, ObserverCallback(2, CheckoutResultHandler(this, 3)))
        checkoutViewModel.paymentMethodLiveData.observe(viewLifecycleOwner, ObserverCallback(3, CheckoutResultHandler(this, 1)))
        checkoutViewModel.addedBillingAddress.observe(viewLifecycleOwner, ObserverCallback(4, CheckoutResultHandler(this, 5)))
        `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
            .findViewById<AppCompatImageView>(R.id.deleteAddressImageView)
            .setOnClickListener(CheckoutClickListener(this, 5))
        `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
            .findViewById<AppCompatImageView>(R.id.editAddressImageView)
            .setOnClickListener(CheckoutClickListener(this, 6))
        checkoutViewModel.errorLiveData.observe(viewLifecycleOwner, ObserverCallback(5, CheckoutResultHandler(this, 6)))
        checkoutViewModel.couponLiveData.observe(viewLifecycleOwner, ObserverCallback(6, CheckoutResultHandler(this, 7)))
        checkoutViewModel.insertedPickPointAddress.observe(
            viewLifecycleOwner,
            ObserverCallback(7, CheckoutResultHandler(this, 0))
        )
        (`_$_findCachedViewById`(R.id.deliveryOptionRecyler) as RecyclerView).adapter = deliveryOptionAdapter
        AppUtils.closeKeyboard(requireContext())
        // Runs only when ADDRESS_TYPE_KEYWORD was given; its value becomes currentStep.
        addressType?.let { showDeliveryAddressStep(it) }
    }

    /**
     * Handles a tap on a delivery row. In the order-detail step, only the selection and
     * selectedShippingAddress change. In other steps the address becomes the view model's shipping
     * address and analytics are logged. The step then advances or asks for a billing address,
     * depending on the same-address checkbox.
     */
    fun onDeliveryAddressChosen(position: Int?, address: Address?) {
        val isOrderDetail = currentStep == "SELECT_ORDER_DETAIL"
        val list = deliveryAddressList
        if (!isOrderDetail) {
            for (i in 0 until list.size) {
                // A null position clears every flag. Example: position 2 in a four-row list gives
                // false, false, true, false.
                list[i].selected = position != null && position == i
            }
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<BaseTextViewRegular>(R.id.shippingCompanyText).text = address?.addressDefinition
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<AppCompatImageView>(R.id.deliveryAddressTitleImage).visibility = View.VISIBLE
            checkoutViewModel.shippingAddress = address
            val guidelinePercent = defaultGuidelinePercent
            if (currentStep == "SELECT_ADDRESS") {
                // Example: chosen id 7 and current billing id 7 give false. A null on only one
                // side gives true.
                val addressChanged = address?.customerAddressId != currentBillingAddress?.customerAddressId
                AnalyticsEvents.logDeliveryAddress(requireContext(), addressChanged, address)
                context?.let {
                    val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                    AdjustTracker.addCommonParameters(it, event)
                    Adjust.trackEvent(event)
                }
                // Checked box: the delivery address doubles as the billing address and the step
                // advances. Unchecked: the step asks for a billing address unless the view model
                // already holds an added one.
                if ((`_$_findCachedViewById`(R.id.checkboxDifferentShippingAddress) as BaseAppCompatCheckBoxRegular)
                        .isChecked
                ) {
                    checkoutViewModel.billingAddress = address
                    showNextStepAfterAddress()
                } else if (checkoutViewModel.addedBillingAddress.value == null) {
                    setCheckoutTitle(getLocalizedStringFromFragment(R.string.chooseBillingAddress), guidelinePercent)
                } else {
                    showNextStepAfterAddress()
                }
            } else {
                val addressChanged = address?.customerAddressId != currentDeliveryAddress?.customerAddressId
                AnalyticsEvents.logDeliveryAddress(requireContext(), addressChanged, address)
                context?.let {
                    val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                    AdjustTracker.addCommonParameters(it, event)
                    Adjust.trackEvent(event)
                }
                // As in the address step, the ticked box bills the store or pick point too (this
                // was kept for a delivery method "SELECT_STORE", a step name no method has).
                if ((`_$_findCachedViewById`(R.id.checkboxDifferentShippingAddress) as BaseAppCompatCheckBoxRegular)
                        .isChecked
                ) {
                    checkoutViewModel.billingAddress = address
                } else {
                    setCheckoutTitle(getLocalizedStringFromFragment(R.string.chooseBillingAddress), guidelinePercent)
                }
                showNextStepAndClearPickPoint()
            }
        } else {
            for (i in 0 until list.size) {
                list[i].selected = position != null && position == i
            }
            if (position != null) {
                // position must be within the list. A null position keeps the previous
                // selectedShippingAddress.
                selectedShippingAddress = list[position]
            }
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<BaseTextViewRegular>(R.id.shippingCompanyText).text =
                selectedShippingAddress?.addressDefinition
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<AppCompatImageView>(R.id.deliveryAddressTitleImage).visibility = View.VISIBLE
        }
    }

    /**
     * Loads the address source for currentStep and adjusts the address section. FAST_DELIVERY
     * queries addresses near selectedStore. SELECT_ADDRESS and SELECT_ORDER_DETAIL call
     * selectAddress(1). Every other step, null included, calls selectAddress(2) and labels the add
     * button for stores. The save button's listener is attached in every case.
     */
    fun setupAddressStep() {
        when (currentStep) {
            "FAST_DELIVERY" -> {
                checkoutViewModel.fetchFastDeliveryAddresses(
                    selectedStore?.storeCityId,
                    selectedStore?.storeCountyId,
                    5,
                    selectedStore?.storeNeighborhoodId ?: 0
                )
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<BaseTextViewSemiBold>(R.id.newAddressText).text = getLocalizedStringFromFragment(R.string.addNewAddress)
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<BaseTextViewSemiBold>(R.id.newAddressTextWithData).text =
                    getLocalizedStringFromFragment(R.string.addNewAddress)
            }
            "SELECT_ADDRESS" -> {
                checkoutViewModel.selectAddress(1)
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<CardView>(R.id.deliveryAddressTitle).visibility = View.VISIBLE
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<BaseTextViewSemiBold>(R.id.cargoDeliveryTitle).visibility = View.VISIBLE
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<BaseTextViewSemiBold>(R.id.billingAddressTitle).text =
                    getLocalizedStringFromFragment(R.string.billingAdressTitle)
            }
            "SELECT_ORDER_DETAIL" -> {
                // Order detail reuses the address section as a standalone editor: the app bar and
                // save button are shown, and the delivery headings and invoice-email box are
                // hidden.
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<ConstraintLayout>(R.id.constraintDeliveryAddress).background = null
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<BaseTextViewBold>(R.id.btnSaveSale).visibility = View.VISIBLE
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<BaseTextViewSemiBold>(R.id.cargoDeliveryTitle).visibility = View.GONE
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<CardView>(R.id.deliveryAddressTitle).visibility = View.GONE
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<BaseAppCompatCheckBoxRegular>(R.id.checkboxShippingInvoiceEmail).visibility =
                    View.GONE
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<BaseTextViewSemiBold>(R.id.billingAddressTitle).text =
                    getLocalizedStringFromFragment(R.string.selectYourBillingAddress)
                // An order's address change has no basket: the checkout's order summary and total stay hidden.
                for (id in intArrayOf(R.id.checkoutSummary, R.id.checkoutSummaryLine, R.id.grandTotalLabelText, R.id.grandTotalValueText)) {
                    `_$_findCachedViewById`(id).visibility = View.GONE
                }
                checkoutViewModel.selectAddress(1)
            }
            else -> {
                checkoutViewModel.selectAddress(2)
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<BaseTextViewSemiBold>(R.id.newAddressText).text = getLocalizedStringFromFragment(R.string.addNewStore)
                `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                    .findViewById<BaseTextViewSemiBold>(R.id.newAddressTextWithData).text =
                    getLocalizedStringFromFragment(R.string.addNewStore)
            }
        }
        `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
            .findViewById<BaseTextViewBold>(R.id.btnSaveSale).setOnClickListener(CheckoutClickListener(this, 7))
    }

    /**
     * Posts CheckoutAnim(PAYMENTTYPE), which also reaches this fragment's own CheckoutAnim handler
     * while it is registered. PAYMENTTYPE is not DELIVERYTYPE, so the delivery type content is
     * collapsed.
     */
    @Subscribe
    fun onAddStore(event: AddStoreEvent) {
        EventBus.getDefault().post(CheckoutAnim(CheckoutSection.PAYMENTTYPE))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here keeps the fragment subscribed from its first onStart, through
        // onStop and while its view is gone, until it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: RefreshEvent) {
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the fragment returns while still registered. The guard
        // prevents a second registration, which EventBus refuses.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * SELECT_ADDRESS, SELECT_ORDER_DETAIL and FAST_DELIVERY open NewAddressActivity with a fresh
     * AddressBearer, and the result comes back through newAddressLauncher. Any other step, null
     * included, opens the delivery point screen instead.
     */
    fun openNewAddress() {
        val addressBearer = AddressBearer()
        val intent = Intent(context, NewAddressActivity::class.java)
        val isSelectAddress = currentStep == "SELECT_ADDRESS"
        val launcher = newAddressLauncher
        if (!isSelectAddress && currentStep != "SELECT_ORDER_DETAIL") {
            if (currentStep == "FAST_DELIVERY") {
                selectedStore?.storeCityId
                selectedStore?.storeCityName
                selectedStore?.storeCountyId
                selectedStore?.storeCountyName
                selectedStore?.storeNeighborhoodId
                selectedStore?.storeNeighborhoodName
                intent.putExtra("ADD_FAST_DELIVERY_ADDRESS_BEARER", addressBearer)
                launcher.launch(intent)
                activity?.overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
            } else {
                openNewDeliveryPoint()
            }
        } else {
            intent.putExtra("ADD_FAST_DELIVERY_ADDRESS_BEARER", addressBearer)
            launcher.launch(intent)
            activity?.overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
        }
    }

    /**
     * Opens the address section for step. currentStep is stored first because setupAddressStep,
     * the click handlers and later events branch on it. For the two pick point delivery methods,
     * the list stays collapsed and the pick point screen opens at once, with the title card
     * guarded against double taps. For all other methods, the lists, adapters and listeners are
     * set up.
     */
    fun showDeliveryAddressStep(step: String?) {
        `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!.visibility = View.VISIBLE
        currentStep = step
        setCheckoutTitle(getLocalizedStringFromFragment(R.string.chooseDeliveryAddress), defaultGuidelinePercent)
        AppUtils.closeKeyboard(requireContext())
        if (checkoutViewModel.deliveryMethod != "X5_PICK_POINT"
            && checkoutViewModel.deliveryMethod != "SAME_DAY_LOCKER_PICK_POINT"
        ) {
            AppUtils.closeKeyboard(requireContext())
            AnalyticsEvents.logScreenView(requireContext(), "CheckoutFragment")
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<ConstraintLayout>(R.id.deliveryAddressContent).visibility = View.VISIBLE
            if (currentStep != "X5_PICK_POINT" && currentStep != "SAME_DAY_LOCKER_PICK_POINT") {
                // Needs the fragment arguments to be present. A missing SALE_ORDER_UPDATE key
                // reads as 0.
                saleOrderUpdateId = arguments?.getInt("SALE_ORDER_UPDATE")!!
                // With a single store, selectedStore is not set here, so fast-delivery queries
                // then receive null ids and neighborhood 0.
                if (LcwApplication.storeCount > 1) {
                    selectedStore = context?.let { ConfigHelper.getStore(it as ContextWrapper) }
                }
                // SELECT_STORE and STORE_PICKUP get the try-in-store heading; every other step
                // gets the delivery address heading.
                if (currentStep != "SELECT_STORE" && currentStep != "STORE_PICKUP") {
                    `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                        .findViewById<BaseTextViewSemiBold>(R.id.cargoDeliveryTitle).text =
                        getLocalizedStringFromFragment(R.string.typeDeliveryAddress)
                } else {
                    `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                        .findViewById<BaseTextViewSemiBold>(R.id.cargoDeliveryTitle).text =
                        getLocalizedStringFromFragment(R.string.chooseTryInStore)
                }
                setupAddressStep()
            }
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<RecyclerView>(R.id.deliveryAddressRecyclerView).adapter = deliveryAddressAdapter
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<RecyclerView>(R.id.recyclerBillingAddress).adapter = billingAddressAdapter
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<RecyclerView>(R.id.recyclerBillingAddress).setHasFixedSize(true)
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<RecyclerView>(R.id.deliveryAddressRecyclerView).setHasFixedSize(true)
            (`_$_findCachedViewById`(R.id.newAddressLayoutWithData) as ConstraintLayout)
                .setOnClickListener(CheckoutClickListener(this, 14))
            (`_$_findCachedViewById`(R.id.newAddressLayoutWithoutData) as ConstraintLayout)
                .setOnClickListener(CheckoutClickListener(this, 15))
            (`_$_findCachedViewById`(R.id.newBillingAddressLayoutWithData) as ConstraintLayout)
                .setOnClickListener(CheckoutClickListener(this, 12))
            (`_$_findCachedViewById`(R.id.deliveryAddressTitle) as CardView)
                .setOnClickListener(CheckoutClickListener(this, 8))
            (`_$_findCachedViewById`(R.id.checkboxDifferentShippingAddress) as BaseAppCompatCheckBoxRegular)
                .setOnCheckedChangeListener(CheckoutSwitchListener(this, 1))
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<ImageView>(R.id.ivBack).setOnClickListener(CheckoutClickListener(this, 9))
        } else {
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<ConstraintLayout>(R.id.deliveryAddressContent).visibility = View.GONE
            val deliveryAddressTitle = `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<CardView>(R.id.deliveryAddressTitle)
            ViewUtils.preventDoubleClick(deliveryAddressTitle, loadingDelayMillis)
            openNewDeliveryPoint()
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<CardView>(R.id.deliveryAddressTitle)
                .setOnClickListener(CheckoutClickListener(this, 11))
        }
    }

    /**
     * Clears the added billing address so a later checkout starts without it. It then pops back to
     * the home destination, keeping home, and opens the success screen with the order response.
     * Popping first leaves home directly below the success screen.
     */
    fun navigateToOrderSuccess() {
        val bundle = Bundle()
        bundle.putSerializable("KEY_ORDER_RESPONSE", processOrderEntity)
        checkoutViewModel.setAddedBillingAddress(null)
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
            .popBackStack(R.id.homeFragment, false)
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
            .navigate(R.id.action_global_orderSuccessFragment, bundle)
    }

    /**
     * Opens the store or pick point picker and collapses the address list. For
     * SAME_DAY_LOCKER_PICK_POINT the same-address box is unticked first. Setting isChecked in code
     * fires its change listener whenever the state actually changes.
     */
    fun openNewDeliveryPoint() {
        if (checkoutViewModel.deliveryMethod == "SAME_DAY_LOCKER_PICK_POINT") {
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<BaseAppCompatCheckBoxRegular>(R.id.checkboxDifferentShippingAddress).isChecked = false
            setCheckoutTitle(getLocalizedStringFromFragment(R.string.chooseDeliveryAddress), defaultGuidelinePercent)
        }
        val intent = Intent(context, NewDeliveryPointActivity::class.java)
        deliveryPointLauncher.launch(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
        hideDeliveryAddressContent()
    }

    /**
     * Shows the cargo company section and requests options for the current shipping address. It
     * needs the view model's shippingAddress to be set, or those request fields go out as null.
     * The grand total is truncated to an integer; for example, 149.99 becomes 149.
     */
    fun showShippingCompanyStep() {
        `_$_findCachedViewById`(R.id.shippingCompanyContainer)!!.visibility = View.VISIBLE
        `_$_findCachedViewById`(R.id.shippingCompanyContainer)!!
            .findViewById<ConstraintLayout>(R.id.shippingCompanyContent).visibility = View.VISIBLE
        AppUtils.closeKeyboard(requireContext())
        setCheckoutTitle(getLocalizedStringFromFragment(R.string.selectCargoCompany), 0.5F)
        val request = ShippingCompanyOptionsRequest(
            checkoutViewModel.shippingAddress?.deliveryMethodId,
            3,
            checkoutViewModel.shippingAddress?.cityId,
            checkoutViewModel.shippingAddressCustomerId,
            checkoutViewModel.orderSummary.value?.grandTotal?.toInt(),
            checkoutViewModel.shippingAddress?.regionId
        )
        checkoutViewModel.fetchShippingCompanyOptions(request)
        (`_$_findCachedViewById`(R.id.shippingCompanyTitle) as CardView)
            .setOnClickListener(CheckoutClickListener(this, 3))
        `_$_findCachedViewById`(R.id.shippingCompanyContainer)!!
            .findViewById<RecyclerView>(R.id.recyclerShippingCompany).adapter = shippingCompanyAdapter
        `_$_findCachedViewById`(R.id.shippingCompanyContainer)!!
            .findViewById<RecyclerView>(R.id.recyclerShippingCompany).setHasFixedSize(true)
        checkoutViewModel.totalLiveData.observe(
            viewLifecycleOwner,
            ObserverCallback(9, CheckoutResultHandler(this, 9))
        )
    }

    /**
     * Prepares contract confirmation. It sends the payment method to the view model and unticks
     * the contract box, so the box must be ticked again each time the step is shown. It also
     * builds the bank transfer bullets and the country-dependent contract text, then attaches
     * observers.
     */
    fun showOrderContractStep() {
        `_$_findCachedViewById`(R.id.orderContractContainer)!!.visibility = View.VISIBLE
        `_$_findCachedViewById`(R.id.paymentTypeContainer)!!.visibility = View.VISIBLE
        isWalletPayment = "WALLET" == selectedPaymentMethod?.type
        val paymentMethod = selectedPaymentMethod
        val config = ConfigHelper.getConfig(requireContext())
        val orderContractVersion = config?.pageSettings?.checkoutPage?.orderContractVersion
        // The contract version comes from config when present and falls back to "v2". With no
        // selected payment method, nothing is sent.
        if (orderContractVersion != null && paymentMethod != null) {
            checkoutViewModel.setPaymentMethod2(
                paymentMethod, isWalletPayment, paymentNote, couponList, orderContractVersion
            )
        } else if (paymentMethod != null) {
            checkoutViewModel.setPaymentMethod2(paymentMethod, isWalletPayment, paymentNote, couponList, "v2")
        }
        `_$_findCachedViewById`(R.id.orderContractContainer)!!
            .findViewById<CheckBox>(R.id.contractCheckBox).isChecked = false
        AppUtils.closeKeyboard(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), "CheckoutFragment")
        val savedCountryId = requireContext().getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
        // A stored country id that is "null", empty or missing counts as "1", and any other id
        // hides the clarification line. Example: "9" hides it, while "null" keeps it.
        if ((if (savedCountryId == "null" || savedCountryId.isNullOrEmpty()) "1" else savedCountryId) != "1") {
            (`_$_findCachedViewById`(R.id.contractClarification) as BaseTextViewRegular).visibility = View.GONE
        }
        checkoutViewModel.paymentMethod
        checkoutViewModel.shippingAddress
        checkoutViewModel.billingAddress
        setCheckoutTitle(getLocalizedStringFromFragment(R.string.confirmContracts), 0.9F)
        val method = selectedPaymentMethod
        if (method != null) {
            @Suppress("UNCHECKED_CAST")
            val wireDescList = method.wireDescList as ArrayList<String>?
            if (wireDescList != null) {
                val wireDescTitle = method.wireDescTitle
                val wireTotalText = method.wireTotalText
                if (wireDescList.isNotEmpty()) {
                    `_$_findCachedViewById`(R.id.orderContractContainer)!!
                        .findViewById<ConstraintLayout>(R.id.codWarningTextConstraintLayout).visibility = View.VISIBLE
                    `_$_findCachedViewById`(R.id.orderContractContainer)!!
                        .findViewById<BaseTextViewRegular>(R.id.codWireDescText).text = wireTotalText
                    `_$_findCachedViewById`(R.id.orderContractContainer)!!
                        .findViewById<BaseTextViewSemiBold>(R.id.codWarningText).text = wireDescTitle
                    val builder = messageBuilder
                    // Example: ["a", "b"] appends bullet(a), a newline, then bullet(b), so no
                    // newline leads or trails.
                    wireDescList.forEachIndexed { index, wireDesc ->
                        if (index == 0) {
                            builder.append(getLocalizedStringFromFragment(R.string.bulletBeforeWord, wireDesc))
                        } else {
                            builder.append("\n")
                            builder.append(getLocalizedStringFromFragment(R.string.bulletBeforeWord, wireDesc))
                        }
                    }
                    `_$_findCachedViewById`(R.id.orderContractContainer)!!
                        .findViewById<BaseTextViewRegular>(R.id.codWireDisc).text = builder
                }
            }
        }
        checkoutViewModel.basketLiveData.observe(viewLifecycleOwner, ResultObserver(0))
        checkoutViewModel.navigationEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 6))
        checkoutViewModel.shippingLiveData.observe(viewLifecycleOwner, CheckoutObserver(this, 0))
        checkoutViewModel.statusLiveData.observe(viewLifecycleOwner, CheckoutObserver(this, 1))
        checkoutViewModel.progressEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 2))
        var countryId = "1"
        // The same normalisation as above: only a stored id other than "null" or empty replaces
        // the default "1".
        val storedCountryId = requireContext().getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
        if (storedCountryId != "null" && !storedCountryId.isNullOrEmpty()) {
            countryId = storedCountryId
        }
        // The contract text and its links depend on the country
        when (countryId) {
            "8", "50", "125" -> {
                // In each call the string list has one more entry than the span list: the leading
                // sentence, then one entry per ContractLinkSpan. Ids 8, 50 and 125 get one link, 9
                // gets three, and every other id gets two.
                val contractText = FileSystemInit.buildLinkedText(
                    listOf(
                        getLocalizedStringFromFragment(R.string.acceptTermsAndConditions),
                        getLocalizedStringFromFragment(R.string.termsAndConditions)
                    ),
                    ContextCompat.getColor(requireContext(), R.color.c_4e8bfd),
                    listOf<ClickableSpan>(ContractLinkSpan(this, 5))
                )
                // A null or empty result leaves the checkbox text as the layout defined it.
                if (!contractText.isNullOrEmpty()) {
                    `_$_findCachedViewById`(R.id.orderContractContainer)!!
                        .findViewById<BaseTextViewRegular>(R.id.contractCheckBoxText)
                        .setText(contractText, TextView.BufferType.SPANNABLE)
                    `_$_findCachedViewById`(R.id.orderContractContainer)!!
                        .findViewById<BaseTextViewRegular>(R.id.contractCheckBoxText).movementMethod =
                        LinkMovementMethod.getInstance()
                }
            }
            "9" -> {
                val contractText = FileSystemInit.buildLinkedText(
                    listOf(
                        getLocalizedStringFromFragment(R.string.customContractText),
                        getLocalizedStringFromFragment(R.string.customContractPart1),
                        getLocalizedStringFromFragment(R.string.customContractPart2),
                        getLocalizedStringFromFragment(R.string.customContractPart3)
                    ),
                    ContextCompat.getColor(requireContext(), R.color.c_4e8bfd),
                    listOf<ClickableSpan>(
                        ContractLinkSpan(this, 3),
                        ContractLinkSpan(this, 1),
                        ContractLinkSpan(this, 6)
                    )
                )
                if (!contractText.isNullOrEmpty()) {
                    `_$_findCachedViewById`(R.id.orderContractContainer)!!
                        .findViewById<BaseTextViewRegular>(R.id.contractCheckBoxText)
                        .setText(contractText, TextView.BufferType.SPANNABLE)
                    `_$_findCachedViewById`(R.id.orderContractContainer)!!
                        .findViewById<BaseTextViewRegular>(R.id.contractCheckBoxText).movementMethod =
                        LinkMovementMethod.getInstance()
                }
            }
            else -> {
                val contractText = FileSystemInit.buildLinkedText(
                    listOf(
                        getLocalizedStringFromFragment(R.string.readDistanceSellingAndPreInfoForm),
                        getLocalizedStringFromFragment(R.string.preliminaryInformationForm),
                        getLocalizedStringFromFragment(R.string.distanceSaleAggrement)
                    ),
                    ContextCompat.getColor(requireContext(), R.color.c_4e8bfd),
                    listOf<ClickableSpan>(ContractLinkSpan(this, 4), ContractLinkSpan(this, 0))
                )
                if (!contractText.isNullOrEmpty()) {
                    `_$_findCachedViewById`(R.id.orderContractContainer)!!
                        .findViewById<BaseTextViewRegular>(R.id.contractCheckBoxText)
                        .setText(contractText, TextView.BufferType.SPANNABLE)
                    `_$_findCachedViewById`(R.id.orderContractContainer)!!
                        .findViewById<BaseTextViewRegular>(R.id.contractCheckBoxText).movementMethod =
                        LinkMovementMethod.getInstance()
                }
            }
        }
        // Built with getString, not the localized lookup used for the contract text above, and
        // shown for every country.
        val clarificationText = FileSystemInit.buildLinkedText(
            listOf(
                getString(R.string.processedYourPersonalData),
                getString(R.string.clarificationText)
            ),
            ContextCompat.getColor(requireContext(), R.color.c_4e8bfd),
            listOf<ClickableSpan>(ContractLinkSpan(this, 2))
        )
        if (clarificationText != null) {
            `_$_findCachedViewById`(R.id.orderContractContainer)!!
                .findViewById<BaseTextViewRegular>(R.id.contractClarification)
                .setText(clarificationText, TextView.BufferType.SPANNABLE)
            `_$_findCachedViewById`(R.id.orderContractContainer)!!
                .findViewById<BaseTextViewRegular>(R.id.contractClarification).movementMethod =
                LinkMovementMethod.getInstance()
        }
        `_$_findCachedViewById`(R.id.orderContractContainer)!!
            .findViewById<CheckBox>(R.id.contractCheckBox)
            .setOnCheckedChangeListener(CheckoutSwitchListener(this, 0))
    }

    /**
     * Opens the payment section and clears the not-cash notice so text from an earlier pass
     * doesn't linger. It then fetches payment methods for the current coupon codes and attaches
     * the payment observers. It is reached from either next-step helper.
     */
    fun showPaymentTypeStep() {
        `_$_findCachedViewById`(R.id.paymentTypeContainer)!!.visibility = View.VISIBLE
        `_$_findCachedViewById`(R.id.paymentTypeContainer)!!
            .findViewById<ConstraintLayout>(R.id.paymentTypeContent).visibility = View.VISIBLE
        `_$_findCachedViewById`(R.id.paymentTypeContainer)!!
            .findViewById<BaseTextViewSemiBold>(R.id.deliveryStoreNotCash).text = ""
        AppUtils.closeKeyboard(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), "CheckoutFragment")
        setCheckoutTitle(getLocalizedStringFromFragment(R.string.choosePaymentMethod), 0.5F)
        checkoutViewModel.fetchPaymentMethods(couponList)
        `_$_findCachedViewById`(R.id.paymentTypeContainer)!!
            .findViewById<RecyclerView>(R.id.recyclerPaymentType).adapter = paymentTypeAdapter
        `_$_findCachedViewById`(R.id.paymentTypeContainer)!!
            .findViewById<RecyclerView>(R.id.recyclerPaymentType).setHasFixedSize(true)
        checkoutViewModel.installmentLiveData.observe(viewLifecycleOwner, CheckoutObserver(this, 3))
        checkoutViewModel.basketLiveData.observe(viewLifecycleOwner, CheckoutObserver(this, 4))
        // The card step's answers: installment options, the PayU card token and the PayU order check.
        checkoutViewModel.successEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 5))
        checkoutViewModel.failureEvent.observe(viewLifecycleOwner, ResultObserver(1))
        checkoutViewModel.messageEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 7))
        // A Corvus order placed by the order button opens its hosted payment page.
        checkoutViewModel.redirectEvent.observe(viewLifecycleOwner, ObserverCallback(8, CheckoutResultHandler(this, 8)))
        `_$_findCachedViewById`(R.id.paymentTypeContainer)!!
            .findViewById<CardView>(R.id.paymentTypeTitle).setOnClickListener(CheckoutClickListener(this, 13))
    }

    @Subscribe
    fun onEvent(event: CheckoutResultEvent) {
        // Completes a Corvus payment with the order id and signature the view model kept from its
        // Corvus checkout. Both are null if no checkout was stored.
        val request = CompleteCorvusPaymentRequest(
            "0",
            checkoutViewModel.corvusCheckout?.orderId,
            checkoutViewModel.corvusCheckout?.signature
        )
        completeCorvusPaymentCoroutine(checkoutViewModel, request)
    }

    @Subscribe
    fun onEvent(event: CashOnDeliveryEvent) {
        // Shows loading, then saves the address the way the payment needs. Wallet payments use
        // SaveCheckoutAddress in the view model scope. Credit cards use the installments path, but
        // only while PayU is active. Cash on delivery uses saveAddressCoroutine. A card without
        // PayU, another type or no selected method starts no save.
        showLoading()
        // A store or pick point comes back from its own screen as the view model's address.
        val selectedShippingAddress = selectedShippingAddress ?: checkoutViewModel.shippingAddress
        if (isWalletPayment) {
            val checked = `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<BaseAppCompatCheckBoxRegular>(R.id.checkboxDifferentShippingAddress).isChecked
            checkoutViewModel.viewModelScope.launch { SaveCheckoutAddress(checked, selectedShippingAddress, checkoutViewModel, couponList).invoke() }
        } else {
            val paymentMethod = selectedPaymentMethod
            if (paymentMethod != null) {
                if ("CREDITCARD" == paymentMethod.type) {
                    val config = ConfigHelper.getConfig(requireContext())
                    val payuActive = config?.paymentConfig?.isPayuRoActive == true
                    if (payuActive) {
                        val options = payuOptions
                        val checked =
                            (`_$_findCachedViewById`(R.id.checkboxDifferentShippingAddress) as BaseAppCompatCheckBoxRegular)
                                .isChecked
                        saveAddressWithInstallmentsCoroutine(checked, selectedShippingAddress, checkoutViewModel, options, couponList)
                    }
                } else if ("CASH_ON_DELIVERY" == paymentMethod.type) {
                    val checked =
                        (`_$_findCachedViewById`(R.id.checkboxDifferentShippingAddress) as BaseAppCompatCheckBoxRegular)
                            .isChecked
                    saveAddressCoroutine(checked, selectedShippingAddress, checkoutViewModel, couponList)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: CheckoutAnim) {
        if (event.enumCheckoutAnim != CheckoutSection.DELIVERYTYPE) {
            `_$_findCachedViewById`(R.id.deliveryTypeContainer)!!
                .findViewById<RelativeLayout>(R.id.deliveryTypeContent).visibility = View.GONE
        } else if (event.enumCheckoutAnim != CheckoutSection.DELIVERYADDRESS) {
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<ConstraintLayout>(R.id.deliveryAddressContent).visibility = View.GONE
        } else if (event.enumCheckoutAnim != CheckoutSection.CARGO) {
            `_$_findCachedViewById`(R.id.shippingCompanyContainer)!!
                .findViewById<ConstraintLayout>(R.id.shippingCompanyContent).visibility = View.GONE
        } else if (event.enumCheckoutAnim != CheckoutSection.PAYMENTTYPE) {
            `_$_findCachedViewById`(R.id.paymentTypeContainer)!!
                .findViewById<ConstraintLayout>(R.id.paymentTypeContent).visibility = View.GONE
        }
    }

    @Subscribe
    fun onEvent(event: AddressSavedEvent) {
        if (currentStep != "FAST_DELIVERY" && currentStep != "SELECT_STORE") {
            checkoutViewModel.selectAddress(1)
        } else if (currentStep == "SELECT_STORE") {
            checkoutViewModel.selectAddress(2)
        } else {
            checkoutViewModel.fetchFastDeliveryAddresses(
                selectedStore?.storeCityId,
                selectedStore?.storeCountyId,
                5,
                selectedStore?.storeNeighborhoodId ?: 0
            )
        }
        if (currentStep == "SELECT_ORDER_DETAIL") {
            `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
                .findViewById<SlideDownMessageView>(R.id.slideDownMessageView)
                .show(getLocalizedStringFromFragment(R.string.addressSuccesfullySaved), 2)
        }
    }

    @Subscribe
    fun onEvent(event: CartUpdatedEvent) {
        val cart = event.shoppingCart
        if (cart.wereCartItemsRemoved) {
            val countryId = requireContext().getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
            if ((if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId) == "1") {
                val reservationMessage = cart.reservationMessage
                if (reservationMessage != null) {
                    val bundle = Bundle()
                    val dialog = StockChangedDialogFragment()
                    bundle.putSerializable("BASE_DIALOG_NETWORK_POUP_UP", reservationMessage)
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, "DialogFragment")
                }
            }
        }
        cart.grandTotal
        cart.totalDiscount
        cart.subTotal
        (`_$_findCachedViewById`(R.id.totalValueText) as BaseTextViewRegular).text = cart.totalStr
        (`_$_findCachedViewById`(R.id.discountValueText) as BaseTextViewSemiBold).text = cart.totalDiscountStr
        (`_$_findCachedViewById`(R.id.subtotalValueText) as BaseTextViewRegular).text = cart.subTotalStr
        val shippingValueText = `_$_findCachedViewById`(R.id.shippingValueText) as BaseTextViewSemiBold
        val settings = ConfigHelper.getPageSettings(requireContext())
        val cargoPriceCalculating = settings?.checkoutPage?.isCargoPriceCalculatingActive == true
        val shippingText: String?
        if (cargoPriceCalculating) {
            // all() on an empty item list returns true, so an empty cart shows free shipping.
            val allInCampaign = cart.shoppingCartItemList.all { it.existsCampaign == true }
            if (allInCampaign) {
                shippingText = getLocalizedStringFromFragment(R.string.free)
                (`_$_findCachedViewById`(R.id.shippingValueText) as BaseTextViewSemiBold)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwBlue))
            } else {
                val shippingCompanyId = checkoutViewModel.shippingCompanyId
                // A company id of exactly 0 shows the calculating text. Null or any other id shows
                // the cart's price; for example, id 3 shows shippingPriceStr.
                if (shippingCompanyId == null || shippingCompanyId != 0) {
                    shippingText = cart.shippingPriceStr
                    (`_$_findCachedViewById`(R.id.shippingValueText) as BaseTextViewSemiBold)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.lcw_6b778d))
                } else {
                    shippingText = getLocalizedStringFromFragment(R.string.shippingPriceCalculating)
                    (`_$_findCachedViewById`(R.id.shippingValueText) as BaseTextViewSemiBold)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwBlue))
                }
            }
        } else if (cart.shippingPrice > 0.0) {
            // Without price calculation, a positive price is shown; zero or less shows free.
            shippingText = cart.shippingPriceStr
            (`_$_findCachedViewById`(R.id.shippingValueText) as BaseTextViewSemiBold)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.lcw_6b778d))
        } else {
            shippingText = getLocalizedStringFromFragment(R.string.free)
            (`_$_findCachedViewById`(R.id.shippingValueText) as BaseTextViewSemiBold)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwBlue))
        }
        shippingValueText.text = shippingText
        (`_$_findCachedViewById`(R.id.processFeeValueText) as BaseTextViewSemiBold).text =
            cart.cashOnDeliveryPriceStr
        (`_$_findCachedViewById`(R.id.briroDexValueText) as BaseTextViewSemiBold).text =
            cart.usableWalletBalanceStr
        val briroDexMessages = cart.briroDexMessages
        // Only the first wallet message is shown. A null or empty list leaves the warning as it
        // was.
        if (briroDexMessages != null && briroDexMessages.isNotEmpty()) {
            (`_$_findCachedViewById`(R.id.briroDexWarningTextView) as BaseTextViewSemiBold).visibility = View.VISIBLE
            (`_$_findCachedViewById`(R.id.briroDexWarningTextView) as BaseTextViewSemiBold).text = briroDexMessages[0]
        }
        (`_$_findCachedViewById`(R.id.grandTotalValueText) as BaseTextViewSemiBold).text = cart.netAmountStr
        usableWalletBalance = cart.usableWalletBalance
        netAmount = cart.netAmount
        // Example: 0.0 becomes "0,0" and hides the discount row, while 12.5 becomes "12,5" and
        // leaves it shown.
        if (cart.totalDiscount.toString().replace(".", ",") == "0,0") {
            (`_$_findCachedViewById`(R.id.discountLayout) as RelativeLayout).visibility = View.GONE
        }
        // A nonzero fee reveals the fee row. A later cart with no fee does not hide it again here.
        if (cart.cashOnDeliveryPrice.toString().replace(".", ",") != "0,0") {
            (`_$_findCachedViewById`(R.id.processFeeLayout) as RelativeLayout).visibility = View.VISIBLE
            cashOnDeliveryFeeShown = true
        }
    }

    /**
     * Called from onDestroyView.
     */
    fun `_$_clearFindViewByIdCache`() {
        findViewCache.clear()
    }

    /**
     * Caches only non-null results, so an id that is not in the layout is searched again on every
     * call. It throws before the view exists and after onDestroyView, as each caller did.
     */
    fun `_$_findCachedViewById`(id: Int): View {
        // A hit returns the stored view without searching the hierarchy again.
        var view = findViewCache[id]
        if (view == null) {
            // getView() is null before the view is created and after it is destroyed, which leaves
            // view null.
            view = getView()?.findViewById(id)
            if (view != null) {
                findViewCache[id] = view
            }
        }
        return view!!
    }

    /**
     * Hands the base class the same CheckoutViewModel instance this fragment uses.
     */
    override val viewModel: BaseViewModel
        get() = checkoutViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared once the view is gone, so lookups on a recreated view don't return views from
        // the old hierarchy.
        `_$_clearFindViewByIdCache`()
    }

    /** Unmarks every billing address row. */
    fun clearBillingAddressSelection() {
        billingAddressList.forEach { it.billingSelected = false }
    }

    /** Redraws the address lists after a load. */
    fun onListLoaded() {
        deliveryAddressAdapter.notifyDataSetChanged()
        billingAddressAdapter.notifyDataSetChanged()
    }

    /**
     * Collapses only the address content; the container and its title card stay visible. Called by
     * both next-step helpers and by openNewDeliveryPoint.
     */
    fun hideDeliveryAddressContent() {
        `_$_findCachedViewById`(R.id.deliveryAddressContainer)!!
            .findViewById<ConstraintLayout>(R.id.deliveryAddressContent).visibility = View.GONE
    }

    fun hideDeliveryTypeContent() {
        `_$_findCachedViewById`(R.id.deliveryTypeContainer)!!
            .findViewById<RelativeLayout>(R.id.deliveryTypeContent).visibility = View.GONE
    }

    fun hidePaymentTypeContent() {
        `_$_findCachedViewById`(R.id.paymentTypeContainer)!!
            .findViewById<ConstraintLayout>(R.id.paymentTypeContent).visibility = View.GONE
    }

}
