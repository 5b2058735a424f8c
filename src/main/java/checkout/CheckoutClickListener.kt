/*
 * Routes taps from many checkout controls through one View.OnClickListener, and the actionIndex
 * fixed at construction picks the behavior on every click. Most branches work on the
 * CheckoutFragment's view tree: they open one checkout section like an accordion and hide the
 * sections after it. Other branches post events through EventDispatcher, start address activities,
 * or launch order and token coroutines in the checkout view model's scope. State is shared only
 * through the fragment and its view model, such as the selected payment method, addresses, coupons
 * and current step. Most branches call requireView, so the listener must only fire while the
 * fragment has a view.
 */
package checkout

import android.animation.ValueAnimator
import app.callbacks.DialogActionCallback
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import com.google.android.material.appbar.AppBarLayout
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.model.eventbus.CheckoutAnim
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.PayuCreateTokenRequest
import com.belrator.android.network.request.ProcessOrderCCRequest
import com.belrator.android.ui.checkout.CheckoutFragment
import com.belrator.android.ui.checkout.NewAddress.NewAddressActivity
import com.belrator.android.ui.checkout.deliveryaddress.EditAddressActivity
import com.belrator.android.ui.component.CreditCardView
import com.belrator.android.ui.component.SlideDownMessageView
import app.common.AppUtils
import app.core2.CheckoutSection
import app.basket.actions.FragmentAnimationListener
import bus.EventDispatcher
import util.ViewUtils
import config.ConfigHelper
import dialog.ConfirmDialog
import events.CashOnDeliveryEvent
import events.OrderEvent
import bearer.AddressBearer
import kotlinx.coroutines.launch
import ro.belrator.global.R

/**
 * One instance is made per control. Each actionIndex from 0 to 14 has its own branch, and any
 * other value falls through to the same openNewAddress call as 14.
 */
class CheckoutClickListener(private val fragment : CheckoutFragment , private val actionIndex : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionIndex) {
            0 -> {
                // Going through the dispatcher, rather than finishing the activity, lets any
                // enabled back callbacks in the fragment or activity handle the step back first.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                // The repeat-tap guard is applied first, before the initialization and payment
                // checks, so it covers every path that could start a token or order request.
                ViewUtils.preventDoubleClick(view!!,1000)

                // Nothing happens until the fragment reports isInitialized and a payment method is
                // selected; a tap before that is dropped without feedback.
                if(fragment.isInitialized){
                    val paymentMethod = fragment.selectedPaymentMethod
                    if(paymentMethod != null){

                        // The type is compared as an exact string. A type other than "CREDITCARD"
                        // or "CASH_ON_DELIVERY" is ignored unless isWalletPayment is true.
                        if("CREDITCARD" == paymentMethod.type) {
                            val di = ConfigHelper.getConfig(fragment.requireContext())?.paymentConfig?.isPayuRoActive == true
                            // A token is requested only when the PayU flag in config is true and
                            // netAmount is above zero. A missing config or payment config counts
                            // as false, so without Corvus the credit card branch then does nothing.
                            val needsCard = di&& fragment.netAmount > 0.0

                            // This local helper reads the card fields at the moment the token is
                            // requested. It builds a PayuCreateTokenRequest typed "credit_card"
                            // and hands it to createPayuTokenCoroutine.
                            fun sendPayuTokenCreateEvent() {
                                val model = fragment.checkoutViewModel

                                // Each value is read from the CreditCardView found inside
                                // creditCardContainer, so all four fields come from the same form.
                                val cvv = fragment.requireView().findViewById<View>(R.id.creditCardContainer)
                                    .findViewById<CreditCardView>(R.id.creditCardView).getCvv()

                                val cardNumber = fragment.requireView().findViewById<View>(R.id.creditCardContainer)
                                    .findViewById<CreditCardView>(R.id.creditCardView).getCardNumber()

                                val expirationDate = fragment.requireView().findViewById<View>(R.id.creditCardContainer)
                                    .findViewById<CreditCardView>(R.id.creditCardView).getExpirationDate()

                                val cardHolderName =fragment.requireView().findViewById<View>(R.id.creditCardContainer)
                                    .findViewById<CreditCardView>(R.id.creditCardView).getCardHolderName()

                                val request = PayuCreateTokenRequest(
                                    "credit_card",
                                    cvv,
                                    cardNumber,
                                    expirationDate,
                                    cardHolderName
                                )

                                // The request runs in viewModelScope, so it continues after
                                // onClick returns and is cancelled when the view model is cleared.
                                model.viewModelScope.launch {
                                    createPayuTokenCoroutine(model, request)
                                }
                            }

                            // With Corvus active (checked before PayU, as the payment type step does) the
                            // order is placed first and paid on Corvus's hosted page (redirectEvent).
                            if (ConfigHelper.getConfig(fragment.requireContext())?.paymentConfig?.isCorvusActive == true) {
                                val model = fragment.checkoutViewModel
                                model.viewModelScope.launch {
                                    // The billing and shipping address ids, shipping company and
                                    // delivery method come from the view model, while the coupons
                                    // come from the fragment's couponList.
                                    val request = ProcessOrderCCRequest(billingAddressId = model.billingAddressCustomerId, shippingAddressId = model.shippingAddressCustomerId,
                                        coupons = fragment.couponList, selectedShippingCompanyId = model.shippingCompanyId, deliveryMethodId = model.deliveryMethodId)
                                    // The request is sent as ApiRequestDispatcher 29 over the view
                                    // model's repository, with true as loadRequest's third
                                    // argument, and the result is awaited here.
                                    val res = RequestHelper.loadRequest(ApiRequestDispatcher(29, model.repository, request), model, true)
                                    // Only a DataHolder.Success forwards its body to
                                    // redirectEvent; any other result changes nothing from this
                                    // branch.
                                    if (res is DataHolder.Success<*>) model.redirectEvent.postValue(res.body)
                                }
                            } else if (needsCard) {
                                // The token path is taken only when isCorvusActive is not true, so
                                // the two card flows never both run on one tap.
                                sendPayuTokenCreateEvent()
                            }
                        }  else if("CASH_ON_DELIVERY" == paymentMethod.type || fragment.isWalletPayment){
                            // Cash on delivery and the wallet are handed off as an event (its
                            // handler places a wallet order first); this listener does nothing else.
                            EventDispatcher.getDefault().post(CashOnDeliveryEvent())
                        }
                    }
                }
            }
            2 -> {
                // This branch toggles the order summary. Every tap dims the scroll view and
                // toolbar to 0.1, shows checkoutLayout and hides the scroll view, and the collapse
                // branch below restores the scroll view and both alphas.
                fragment.requireView().findViewById<NestedScrollView>(R.id.scroll).alpha = 0.1f

                fragment.requireView().findViewById<AppBarLayout>(R.id.toolbarTop).alpha = 0.1f


                fragment.requireView().findViewById<View>(R.id.checkoutLayout).setVisibility(View.VISIBLE)

                fragment.requireView().findViewById<View>(R.id.scroll).setVisibility(View.GONE)

                val context: Context = fragment.requireContext()

                val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                val display: Display = wm.getDefaultDisplay()

                val size: Point = Point()

                display.getSize(size)

                // size.y is the display height in pixels, and it sets the target height of the
                // expanded summary.
                val screenHeight: Int = size.y

                // Taller screens get a smaller fraction: 2400 gives 2400/9 = 266, 1600 gives
                // 1600/6 = 266 and 800 gives 800/2 = 400.
                var height =
                    if (screenHeight > 2000) {
                        screenHeight/9
                    } else if (screenHeight >= 1101 && screenHeight < 2000) {
                        screenHeight/6
                    } else {
                        screenHeight/2
                    }

                // When the cash-on-delivery fee is shown, the fractions grow: 2400 gives 2400/8 =
                // 300 and 1600 gives 1600/5 = 320. Screens that fall to the last case keep half
                // the height.
                if(fragment.cashOnDeliveryFeeShown){
                    height = if (screenHeight > 2000) {
                        screenHeight/8
                    } else if (screenHeight >= 1101 && screenHeight < 2000) {
                        screenHeight/5
                    } else {
                        screenHeight/2
                    }
                }

                // A measured height of 0 is taken as collapsed, so the branch below expands; any
                // other height collapses from that height.
                val tempHeight
                        = fragment.requireView().findViewById<ConstraintLayout>(R.id.summaryCollapsingLayout).getHeight()

                val anim: ValueAnimator

                if (tempHeight == 0) {
                    // With discountLayout visible the summary animates to the full target.
                    // Otherwise it stops 100 short, so a 2400 screen without the fee row ends at
                    // 266 or 166.
                    if (fragment.requireView().findViewById<RelativeLayout>(R.id.discountLayout).visibility ==
                        View.VISIBLE)
                    {
                        fragment.requireView().findViewById<AppCompatImageView>(R.id.checkoutSummaryArrow)
                            .setImageResource(R.drawable.ic_arrow_below)

                        fragment.requireView().findViewById<View>(R.id.scroll).setVisibility(View.GONE)

                        anim = ValueAnimator.ofInt(0, height)
                    } else {

                        fragment.requireView().findViewById<AppCompatImageView>(R.id.checkoutSummaryArrow)
                            .setImageResource(R.drawable.ic_arrow_below)


                        anim = ValueAnimator.ofInt(0, height - 100)
                    }
                } else {
                    // Collapsing undoes the expand setup: full opacity, a visible scroll view and
                    // the up arrow.
                    fragment.requireView().findViewById<NestedScrollView>(R.id.scroll).setAlpha(1f)

                    fragment.requireView().findViewById<AppBarLayout>(R.id.toolbarTop).alpha = 1f

                    fragment.requireView().findViewById<View>(R.id.scroll).setVisibility(View.VISIBLE)

                    fragment.requireView().findViewById<AppCompatImageView>(R.id.checkoutSummaryArrow)
                        .setImageResource(R.drawable.ic_up_checkout)

                    anim = ValueAnimator.ofInt(tempHeight, 0)
                }

                // FragmentAnimationListener with caseId 1 receives each animated value during the
                // 500 ms run, either from 0 up to the target or from the current height down to 0.
                anim.addUpdateListener(FragmentAnimationListener(target = fragment, caseId = 1))

                anim.setDuration(500)

                anim.start()
            }
            3 -> {
                // Posts a CheckoutAnim for the CARGO section before its content is toggled.
                EventDispatcher.getDefault().post(CheckoutAnim(CheckoutSection.CARGO))

                val cargoLayout
                        = fragment.requireView().findViewById<View>(R.id.shippingCompanyContainer)
                    .findViewById<ConstraintLayout>(R.id.shippingCompanyContent)

                // Tapping an open section only closes it. Opening it sets the title and hides the
                // sections that follow it.
                if (cargoLayout.visibility == View.VISIBLE) {
                    cargoLayout.visibility = View.GONE
                } else {
                    cargoLayout.visibility = View.VISIBLE

                    // The second argument of setCheckoutTitle differs per section: 0.0 for
                    // delivery type, 0.5 for cargo and payment type, 0.6 for the card form and
                    // defaultGuidelinePercent for the delivery address.
                    fragment.setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(
                        fragment, R.string.selectCargoCompany),0.5f)


                    //payment Type Hide
                    var paymentLayout
                            = fragment.requireView().findViewById<View>(R.id.paymentTypeContainer)
                    // The outer containers of later steps are hidden, not only their content.
                    // Across branches the order is delivery type, delivery address, cargo, payment
                    // type, credit card, then contract, and each branch hides the containers after
                    // its own.
                    paymentLayout.visibility = View.GONE

                    //Contract Hide
                    var orderContractLayout
                            = fragment.requireView().findViewById<View>(R.id.orderContractContainer)
                    orderContractLayout.visibility = View.GONE


                    //Credit Card Container Hide
                    var creditContainerLayout
                            = fragment.requireView().findViewById<View>(R.id.creditCardContainer)
                    creditContainerLayout.visibility = View.GONE
                }

            }
            13 -> {
                // Posts a CheckoutAnim for the PAYMENTTYPE section before its content is toggled.
                EventDispatcher.getDefault().post(CheckoutAnim(CheckoutSection.PAYMENTTYPE))

                val paymentTypeLayout
                        = fragment.requireView().findViewById<View>(R.id.paymentTypeContainer)
                    .findViewById<ConstraintLayout>(R.id.paymentTypeContent)

                if (paymentTypeLayout.visibility == View.VISIBLE) {
                    paymentTypeLayout.visibility = View.GONE
                } else {
                   // Opening the payment types hides only the contract and card containers, so
                   // cargo and earlier sections stay as they are.
                   paymentTypeLayout.visibility = View.VISIBLE

                    fragment.setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(
                        fragment, R.string.choosePaymentMethod),0.5f)


                    //Contract Hide
                    var orderContractLayout
                            = fragment.requireView().findViewById<View>(R.id.orderContractContainer)
                    orderContractLayout.visibility = View.GONE

                    //Credit Card Container Hide
                    var creditContainerLayout
                            = fragment.requireView().findViewById<View>(R.id.creditCardContainer)
                    creditContainerLayout.visibility = View.GONE
                }

            }
            4 -> {
                EventDispatcher.getDefault().post(CheckoutAnim(CheckoutSection.CARGO))

                val creditContainerLayout
                        = fragment.requireView().findViewById<View>(R.id.creditCardContainer)
                    .findViewById<ConstraintLayout>(R.id.creditCardContentLayout)

                if (creditContainerLayout.visibility == View.VISIBLE) {
                    creditContainerLayout.visibility = View.GONE
                } else {
                    creditContainerLayout.visibility = View.VISIBLE


                    // Reopening the card form resets the installment choice. The installment name
                    // is emptied, the installment list is hidden and the adapter selection is
                    // cleared, so no earlier pick carries over.
                    fragment.requireView().findViewById<View>(R.id.creditCardContainer)
                        .findViewById<BaseTextViewRegular>(R.id.installmentNameText).text = ""
                    fragment.requireView().findViewById<View>(R.id.creditCardContainer)
                        .findViewById<CreditCardView>(R.id.creditCardView).binding.installmentRecyclerView.visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.creditCardContainer)
                        .findViewById<CreditCardView>(R.id.creditCardView).adapter.clearSelection()


                    fragment.setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(
                        fragment, R.string.typeCardInformations),0.6f)

                    //Contract Hide
                    var orderContractLayout
                            = fragment.requireView().findViewById<View>(R.id.orderContractContainer)
                    // The contract container is the only section after the card form, so it is the
                    // only one hidden.
                    orderContractLayout.visibility = View.GONE

                }

            }
            5 -> {
                val dialogClickListener: DialogActionCallback = object : DialogActionCallback {
                    // negativeClick is empty, so cancelling does only what ConfirmDialog itself
                    // does on that button.
                    override fun negativeClick(dialog: ConfirmDialog) {}
                    override fun positiveClick(dialog: ConfirmDialog) {
                        // On confirm, the dialog is dismissed and the address content hidden
                        // before deleteAddressCoroutine runs with the selected shipping address's
                        // customerAddressId.
                        dialog.dismiss()
                        fragment.hideDeliveryAddressContent()
                        deleteAddressCoroutine(fragment.checkoutViewModel, fragment.selectedShippingAddress?.customerAddressId!!)
                    }
                }

               // The message and both button labels are localized through the fragment, and the
               // button labels also pass through styleText.
               val dialogProvider = ConfirmDialog(fragment.requireContext(),dialogClickListener).apply {
                   message =  AppUtils.getLocalizedStringFromFragment(fragment,R.string.areYouSureDeleteThisAddress)
                   negativeText =  ViewUtils.styleText(fragment.requireActivity(),AppUtils.getLocalizedStringFromFragment(fragment,R.string.cancel))
                   positiveText =  ViewUtils.styleText(fragment.requireActivity(),AppUtils.getLocalizedStringFromFragment(fragment,R.string.delete))
               }

                dialogProvider.show()
            }
            6 -> {
                val intent = Intent(fragment.requireContext(), EditAddressActivity::class.java)

                // OPEN_BILLING_ADDRESS is always true here; the two delivery flags depend on
                // currentStep.
                intent.putExtra("OPEN_BILLING_ADDRESS",true)

                // SELECT_ADDRESS or SELECT_ORDER_DETAIL sends delivery true and fast false.
                // FAST_DELIVERY sends both true, and any other step sends both false.
                if(fragment.currentStep == "SELECT_ADDRESS" || fragment.currentStep == "SELECT_ORDER_DETAIL"){
                    intent.putExtra("IS_DELIVERY",true)
                    intent.putExtra("IS_FAST_DELIVERY",false)

                }else if(fragment.currentStep == "FAST_DELIVERY"){

                    intent.putExtra("IS_DELIVERY",true)
                    intent.putExtra("IS_FAST_DELIVERY",true)

                }
                else{
                    intent.putExtra("IS_DELIVERY", false)
                    intent.putExtra("IS_FAST_DELIVERY",false)
                }

                fragment.startActivity(intent)

                // The transition is overridden right after startActivity so the slide-in animation
                // applies to this launch.
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
            }
            7 -> {

                // This guard uses the fragment's loadingDelayMillis instead of the fixed 1000 used
                // by the place-order and delivery-type branches.
                ViewUtils.preventDoubleClick(view!!,fragment.loadingDelayMillis)

                // Without a selected shipping address id, no event is posted. The delivery address
                // section shows the pleaseSelectAddress message instead, and the screen stays
                // open.
                if (fragment.selectedShippingAddress?.customerAddressId != null) {

                    // The OrderEvent carries saleOrderUpdateId, then the shipping id, then the
                    // billing id. With no billing address selected, the else branch passes the
                    // shipping id in both positions.
                    if (fragment.selectedBillingAddress != null) {
                        EventDispatcher.getDefault().post(
                            fragment.selectedShippingAddress?.customerAddressId?.toInt()?.let {
                                fragment.selectedBillingAddress?.customerAddressId?.toInt()?.let { it1 ->
                                    OrderEvent(
                                        fragment.saleOrderUpdateId,
                                        it, it1
                                    )
                                }
                            }
                        )
                    } else {
                        EventDispatcher.getDefault().post(
                            fragment.selectedShippingAddress?.customerAddressId?.toInt()?.let {
                                fragment.selectedShippingAddress?.customerAddressId?.toInt()?.let { it1 ->
                                    OrderEvent(
                                        fragment.saleOrderUpdateId,
                                        it, it1
                                    )
                                }
                            }
                        )
                    }
                    // Back is pressed only after the event is posted, so the event is sent before
                    // the screen is left.
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<SlideDownMessageView>(R.id.slideDownMessageView)
                        .show(AppUtils.getLocalizedStringFromFragment(fragment,R.string.pleaseSelectAddress),1)
                }
            }
            8 -> {

                ViewUtils.preventDoubleClick(view!!,fragment.loadingDelayMillis)

                // Posts a CheckoutAnim for the DELIVERYADDRESS section before its content is
                // toggled.
                EventDispatcher.getDefault().post(CheckoutAnim(CheckoutSection.DELIVERYADDRESS))

                val deliveryAddressLayout
                        = fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                    .findViewById<ConstraintLayout>(R.id.deliveryAddressContent)

                if (deliveryAddressLayout.visibility == View.VISIBLE) {
                    deliveryAddressLayout.visibility = View.GONE
                } else {
                    deliveryAddressLayout.visibility = View.VISIBLE

                    // The title position comes from fragment.defaultGuidelinePercent rather than a
                    // fixed number.
                    fragment.setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(
                        fragment, R.string.chooseDeliveryAddress),fragment.defaultGuidelinePercent)


                    //Shipping Company Hide
                    var cargoLayout
                            = fragment.requireView().findViewById<View>(R.id.shippingCompanyContainer)
                    // Opening the delivery address hides the cargo, payment type, contract and
                    // card containers that follow it.
                    cargoLayout.visibility = View.GONE

                    //payment Type Hide
                    var paymentLayout
                            = fragment.requireView().findViewById<View>(R.id.paymentTypeContainer)
                    paymentLayout.visibility = View.GONE

                    //Contract Hide
                    var orderContractLayout
                            = fragment.requireView().findViewById<View>(R.id.orderContractContainer)
                    orderContractLayout.visibility = View.GONE

                    //Credit Card Container Hide
                    var creditContainerLayout
                            = fragment.requireView().findViewById<View>(R.id.creditCardContainer)
                    creditContainerLayout.visibility = View.GONE
                }
            }
            9 -> {
                // Behaves the same as actionIndex 0: the back press goes through the dispatcher.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            10 -> {

                ViewUtils.preventDoubleClick(view!!,1000)

                // Posts a CheckoutAnim for the DELIVERYTYPE section before its content is toggled.
                EventDispatcher.getDefault().post(CheckoutAnim(CheckoutSection.DELIVERYTYPE))

                // Despite its name, cargoLayout here holds deliveryTypeContent, a RelativeLayout
                // inside deliveryTypeContainer.
                val cargoLayout
                        = fragment.requireView().findViewById<View>(R.id.deliveryTypeContainer)
                    .findViewById<RelativeLayout>(R.id.deliveryTypeContent)

                if (cargoLayout.visibility == View.VISIBLE) {
                    cargoLayout.visibility = View.GONE
                } else {
                    cargoLayout.visibility = View.VISIBLE


                    // Delivery type is the first section and is the only one that passes 0.0f as
                    // the second argument.
                    fragment.setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(
                        fragment, R.string.chooseDeliveryMethod),0.0f)


                    //Delivery Address Hide
                    var deliveryAddressLayout
                            = fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                    // Because delivery type comes first, opening it hides all five later
                    // containers: address, cargo, payment type, contract and card.
                    deliveryAddressLayout.visibility = View.GONE


                    //Shipping Company Hide
                    var cargoHideLayout
                            = fragment.requireView().findViewById<View>(R.id.shippingCompanyContainer)
                    cargoHideLayout.visibility = View.GONE

                    //payment Type Hide
                    var paymentLayout
                            = fragment.requireView().findViewById<View>(R.id.paymentTypeContainer)
                    paymentLayout.visibility = View.GONE

                    //Contract Hide
                    var orderContractLayout
                            = fragment.requireView().findViewById<View>(R.id.orderContractContainer)
                    orderContractLayout.visibility = View.GONE

                    //Credit Card Container Hide
                    var creditContainerLayout
                            = fragment.requireView().findViewById<View>(R.id.creditCardContainer)
                    creditContainerLayout.visibility = View.GONE
                }

            }
            11 -> {

                ViewUtils.preventDoubleClick(view!!,fragment.loadingDelayMillis)

                // Opening a new delivery point is left entirely to the fragment.
                fragment.openNewDeliveryPoint()

            }

            12 -> {

                ViewUtils.preventDoubleClick(view!!,fragment.loadingDelayMillis)

                // An empty AddressBearer is sent under ADD_FAST_DELIVERY_ADDRESS_BEARER together
                // with OPEN_BILLING_ADDRESS true.
                val addFastDeliveryAddressBearer = AddressBearer()


                val intent = Intent(fragment.context, NewAddressActivity::class.java)

                intent.putExtra("OPEN_BILLING_ADDRESS", true)

                // The view model's added billing address is set to null before launch, so no
                // earlier value is still set when NewAddressActivity opens.
                fragment.checkoutViewModel.setAddedBillingAddress(null)

                intent.putExtra(
                    "ADD_FAST_DELIVERY_ADDRESS_BEARER",
                    addFastDeliveryAddressBearer
                )

                // The activity is started through the fragment's newAddressLauncher, so its result
                // goes to the callback that launcher was registered with.
                fragment.newAddressLauncher.launch(intent)

                // Uses activity?. here, so the transition is skipped when the fragment has no
                // activity, unlike the requireActivity calls in other branches.
                fragment.activity?.overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
            }

            14 -> {

                ViewUtils.preventDoubleClick(view!!,fragment.loadingDelayMillis)

                // Behaves the same as the else branch, which handles every unlisted actionIndex.
                fragment.openNewAddress()

            }

            else -> {
                ViewUtils.preventDoubleClick(view!!,fragment.loadingDelayMillis)

                fragment.openNewAddress()
            }
        }
    }
}
