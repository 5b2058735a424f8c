/*
 * Binds one payment-method row in the checkout list and handles taps on it. Setters store the
 * row's position, owner model and payment method. Each setter marks a bit in a dirty mask and
 * requests a rebind. executeBindings later reads and clears that mask and updates only the title
 * text and the card's click listener. A tap on the card reaches _internalCallbackOnClick, which
 * uses the stored position to pick an entry from the owning fragment's payment list. It then
 * reconfigures the checkout screen for a credit card, cash on delivery, wallet or any other type;
 * with no model set, a tap does nothing.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.network.model.payment.PaymentMethod
import com.belrator.android.ui.checkout.CheckoutFragment
import com.belrator.android.ui.component.CreditCardView
import checkout.CheckoutBindingListener
import checkout.CheckoutClickListener
import checkout.CheckoutFragmentCallback
import checkout.CheckoutFragmentOwnerC
import checkout.CheckoutObserver
import checkout.ResultObserver
import app.analytics.AnalyticsEvents
import app.databinding.ClickCallback
import click.ClickListener
import app.common.AppUtils
import config.ConfigHelper
import app.events.CartUpdatedEvent
import tracking.AdjustTracker
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import org.greenrobot.eventbus.EventBus
import ro.belrator.global.R

/**
 * The bindings array holds the views found under root, by slot: 0 is the root layout, 1 the card,
 * 2 the title and 4 the image passed to the superclass.
 */
class PaymentItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PaymentMethodItemBinding(bindingComponent, root, bindings[1] as CardView, bindings[4] as AppCompatImageView, bindings[2] as BaseTextViewRegular), ClickCallback {

    /**
     * Collects five view slots from root, with sViewsWithIds assigning slots 3 and 4 to two views
     * by their ids.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    /**
     * Bits of pending changes: 0x1 position, 0x2 model, 0x4 payment method and 0x8 full rebind.
     * Starting at -1 sets every bit until init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1
    /**
     * A single listener instance, built once in init and attached to the card only on full
     * rebinds.
     */
    val clickListener: ClickListener

    init {
        // Tags on the card, root layout and title are cleared once these views have been mapped
        // into fields.
        this.card.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.title.setTag(null)
        setRootTag(root)
        // listeners
        clickListener = ClickListener(this, 1)
        // Sets the mask to 0x8, so the first executeBindings both attaches the click listener and
        // sets the title.
        invalidateAll()
    }

    public override fun executeBindings() {
        var paymentMethodTitle: String? = null
        var dirtyFlags: Long
        // Snapshot and reset happen under the lock, so a setter that runs during this pass marks
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val paymentMethod: PaymentMethod? = mPaymentMethod

        // 0xc covers the payment-method bit and the full-rebind bit. Example: after
        // setPaymentMethod alone the mask is 0x4; 0x4 and 0xc gives 4, so the title is refreshed,
        // while 0x4 and 0x8 gives 0, so the listener is left as it is.
        if ( /* 12 */(dirtyFlags and 0xcL) != 0L) {
            // A null payment method gives a null title.
            paymentMethodTitle = paymentMethod?.title
        }
        if ( /* 8 */(dirtyFlags and 0x8L) != 0L) {
            this.card.setOnClickListener(clickListener)
        }
        if ( /* 12 */(dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(title, paymentMethodTitle)
        }
    }

    /**
     * True while any bit is set, including right after construction before the first pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Routes by variable id: 60 is the position, 8 the model and 16 the payment method. Any other
     * id returns false so the caller knows it was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (60 == variableId) {
            setPosition(variable as Int)
        } else if (8 == variableId) {
            setModel(variable as CheckoutFragmentOwnerC?)
        } else if (16 == variableId) {
            setPaymentMethod(variable as PaymentMethod?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Each setter stores its value, sets its own dirty bit, notifies under the id that setVariable
     * uses, and requests a rebind. The position and model bits are not tested in executeBindings,
     * so they change no view; those values are read only when the card is tapped.
     */
    override fun setPosition(Position: Int) {
        mPosition = Position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun setModel(Model: CheckoutFragmentOwnerC?) {
        mModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setPaymentMethod(PaymentMethod: PaymentMethod?) {
        mPaymentMethod = PaymentMethod
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Works from the position and model stored by the setters; the numeric argument is not used.
     */
    override fun _internalCallbackOnClick(fragment: Int, view: View?) {
        val position: Int = mPosition
        val itemModel: CheckoutFragmentOwnerC? = mModel

        if (itemModel != null) {
            itemModel.fragment.apply {

                // The contract container is hidden first. Only the branches that call
                // showOrderContractStep show it again.
                `_$_findCachedViewById`(R.id.orderContractContainer).visibility = View.GONE
                val pos = position
                val list = paymentTypeList
                // pendingSelection and selectedPaymentMethod are set before branching, so every
                // branch works from this tapped entry.
                pendingSelection = list[pos].type
                selectedPaymentMethod = list[pos]

                // Type comparisons ignore case, so "creditcard" also lands here.
                if (list[pos].type.equals("CREDITCARD", false)) {

                    // The tracking event is sent only while the fragment has a context.
                    context?.apply {
                        val adjustEvent = AdjustEvent("xdj8wh")
                        adjustEvent.addCallbackParameter("user_id", ConfigHelper.getUserId(this))
                        adjustEvent.addCallbackParameter("session_id", ConfigHelper.getSessionId(this))
                        adjustEvent.addCallbackParameter("guest_session_id", ConfigHelper.getGuestSessionId(this))
                        Adjust.trackEvent(adjustEvent)
                    }

                    `_$_findCachedViewById`(R.id.paymentTypeContainer).findViewById<AppCompatImageView>(R.id.deliveryTypeIcon).setImageResource(R.drawable.ic_kredikarti)

                    list[pos].type?.let { checkoutViewModel.applyPaymentType(it, couponList) }

                    // The first enabled flag wins: the first flag goes straight to the contract
                    // step, while the second opens the in-app card form. With neither flag, only
                    // the shared steps after this block run.
                    if (ConfigHelper.getConfig(requireContext())?.paymentConfig?.isCorvusActive == true) {
                        showOrderContractStep()

                    } else if (ConfigHelper.getConfig(requireContext())?.paymentConfig?.isPayuRoActive == true) {

                        // Clears any earlier installment choice before the card form is shown
                        // again.
                        `_$_findCachedViewById`(R.id.creditCardContainer).findViewById<BaseTextViewRegular>(R.id.installmentNameText).text = ""
                        `_$_findCachedViewById`(R.id.creditCardContainer).findViewById<CreditCardView>(R.id.creditCardView).binding.apply { installmentInfoTextView.visibility = View.GONE; installmentRecyclerView.visibility = View.GONE }
                        `_$_findCachedViewById`(R.id.creditCardContainer).findViewById<CreditCardView>(R.id.creditCardView).adapter.clearSelection()
                        hidePaymentTypeContent()
                        `_$_findCachedViewById`(R.id.creditCardContainer).visibility = View.VISIBLE
                        `_$_findCachedViewById`(R.id.creditCardContainer).findViewById<ConstraintLayout>(R.id.creditCardContentLayout).visibility = View.VISIBLE

                        // The SDK info view is filled only while it is still hidden, so later taps
                        // leave it as it is.
                        if (ConfigHelper.getConfig(requireContext())?.paymentConfig?.isPayuRoActive == true
                            && `_$_findCachedViewById`(R.id.creditCardContainer).findViewById<View>(R.id.paymentSdkView).visibility == View.GONE) {

                            `_$_findCachedViewById`(R.id.creditCardContainer).findViewById<View>(R.id.paymentSdkView).visibility = View.VISIBLE
                            `_$_findCachedViewById`(R.id.creditCardContainer).findViewById<View>(R.id.paymentSdkView).findViewById<ImageView>(R.id.paymentSdkInformationView).setImageResource(R.drawable.payu)
                            `_$_findCachedViewById`(R.id.creditCardContainer).findViewById<View>(R.id.paymentSdkView).findViewById<BaseTextViewRegular>(R.id.paytmentSdkInformationTextView).text = AppUtils.getLocalizedStringFromFragment(this, R.string.paymentSdkInformation, "PayU")
                        }

                        val creditCardView = `_$_findCachedViewById`(R.id.creditCardContainer).findViewById<ConstraintLayout>(R.id.creditCardContentLayout).findViewById<CreditCardView>(R.id.creditCardView)
                        creditCardView.creditCardFocusInterface = CheckoutFragmentCallback(this)
                        creditCardView.processable = CheckoutBindingListener(this, 0)

                        `_$_findCachedViewById`(R.id.creditCardContainer).findViewById<CardView>(R.id.creditCardViewTitle).setOnClickListener(CheckoutClickListener(this, 4))

                        // These observers are tied to the fragment's view lifecycle, so they stop
                        // when that view is destroyed.
                        checkoutViewModel.successEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 5))
                        checkoutViewModel.failureEvent.observe(viewLifecycleOwner, ResultObserver(1))
                        checkoutViewModel.navigationEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 6))
                        checkoutViewModel.messageEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 7))

                        setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(this, R.string.chooseCreditCard), 0.6f)
                    }

                    // These steps run on every credit card tap, whichever flag was enabled.
                    // isInitialized is set true here, whereas the refusing cash-on-delivery cases
                    // set it false. The cart event is posted only when a shopping cart is present.
                    CheckoutFragment.setNotCashMessages(this, list[pos].wireDescList as ArrayList<String>)
                    isInitialized = true
                    shoppingCart?.let { p -> EventBus.getDefault().post(CartUpdatedEvent(p)) }
                    hidePaymentTypeContent()
                } else if (list[pos].type.equals("CASH_ON_DELIVERY", false)) {

                    `_$_findCachedViewById`(R.id.paymentTypeContainer).findViewById<AppCompatImageView>(R.id.deliveryTypeIcon).setImageResource(R.drawable.ic_cash)

                    // Cash on delivery is refused in three cases, checked in order: delivery
                    // method id 2; shipping not selectable with billing and shipping addresses
                    // that differ; or a PASSIVE status. Each refusal shows the choose-different
                    // title, sets isInitialized false and tints the next-step view red.
                    val deliveryMethodId = checkoutViewModel.deliveryMethodId
                    if (deliveryMethodId != null && deliveryMethodId == 2) {
                        CheckoutFragment.setNotCashMessages(this, list[pos].wireDescList as ArrayList<String>)
                        setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(this, R.string.chooseDiffrentPaymentMethod), 1.0f)
                        isInitialized = false
                        shippingSelectable = false
                        `_$_findCachedViewById`(R.id.checkoutGuidlineNextView).setBackgroundResource(R.color.lcwLightRed)
                    }
                    else if (shippingSelectable == false && checkoutViewModel.billingAddress != checkoutViewModel.shippingAddress) {
                        CheckoutFragment.setNotCashMessages(this, list[pos].wireDescList as ArrayList<String>)
                        setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(this, R.string.chooseDiffrentPaymentMethod), 1.0f)
                        shippingSelectable = false
                        isInitialized = false
                        // Of the three refusals, only this one still applies the payment type to
                        // the view model.
                        list[pos].type?.let { checkoutViewModel.applyPaymentType(it, couponList) }
                        `_$_findCachedViewById`(R.id.checkoutGuidlineNextView).setBackgroundResource(R.color.lcwLightRed)
                    }
                    else if (selectedPaymentMethod?.status.equals("PASSIVE", false)) {

                        CheckoutFragment.setNotCashMessages(this, list[pos].wireDescList as ArrayList<String>)
                        setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(this, R.string.chooseDiffrentPaymentMethod), 1.0f)
                        isInitialized = false
                        shippingSelectable = false
                        `_$_findCachedViewById`(R.id.checkoutGuidlineNextView).setBackgroundResource(R.color.lcwLightRed)

                    } else {
                        // Example: a stored value of "null" or an empty string becomes "1", which
                        // is not "50", so the customer-id comparison below decides the outcome.
                        val countryId = requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
                            .getString("DEFAULT_COUNTRY_ID", "1")
                        // A missing, empty or "null" stored country id counts as "1"
                        if ((if (countryId != "null" && !countryId.isNullOrEmpty()) countryId else "1") == "50") {
                            showOrderContractStep()
                            hidePaymentTypeContent()
                            isInitialized = true
                            list[pos].type?.let { checkoutViewModel.applyPaymentType(it, couponList) }
                        } else if (checkoutViewModel.billingAddressCustomerId == checkoutViewModel.shippingAddressCustomerId) {
                            showOrderContractStep()
                            hidePaymentTypeContent()
                            isInitialized = true
                            list[pos].type?.let { checkoutViewModel.applyPaymentType(it, couponList) }
                        } else {
                            setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(this, R.string.chooseDiffrentPaymentMethod), 1.0f)
                            isInitialized = false
                            CheckoutFragment.setNotCashMessages(this, list[pos].wireDescList as ArrayList<String>)
                        }

                        // Set again after the inner branches, so the tapped entry stays selected
                        // even when it was refused.
                        selectedPaymentMethod = list[pos]
                    }
                } else {

                    // Only WALLET gets its own icon, tracking and isInitialized true. Every type
                    // reaching this branch, wallet or not, is then applied, selected and moved on
                    // to the contract step.
                    if (list[pos].type.equals("WALLET", false)) {

                        `_$_findCachedViewById`(R.id.paymentTypeContainer).findViewById<AppCompatImageView>(R.id.deliveryTypeIcon).setImageResource(R.drawable.ic_lcwpara)
                        AnalyticsEvents.logDefaultPaymentMethod(context as FragmentContextWrapper?)

                        val walletContext = context
                        val walletType = list[pos].type
                        if (walletContext != null) {
                            val adjustEvent = AdjustEvent("xigsag")
                            // The helper receives the context alongside each of the three session
                            // keys before the payment type is added as a parameter.
                            AdjustTracker.addSessionParameters(walletContext, adjustEvent, "user_id", walletContext, "session_id", walletContext, "guest_session_id")
                            adjustEvent.addCallbackParameter("payment_method", walletType)
                            Adjust.trackEvent(adjustEvent)
                        }

                        isInitialized = true
                    }

                    list[pos].type?.let { checkoutViewModel.applyPaymentType(it, couponList) }
                    selectedPaymentMethod = list[pos]
                    hidePaymentTypeContent()
                    showOrderContractStep()
                }

                // Runs after every branch, refusals included, so the summary row shows the tapped
                // entry's title.
                `_$_findCachedViewById`(R.id.paymentTypeContainer).findViewById<BaseTextViewRegular>(R.id.deliveryTypeText).text = list[pos].title
            }
        }
    }

    /**
     * Maps two layout ids to binding slots 3 and 4 for mapBindings; slot 4 becomes the image
     * passed to the superclass.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.constraintCreditType, 3)
            sViewsWithIds.put(R.id.imageCredit, 4)
        }
    }
}
