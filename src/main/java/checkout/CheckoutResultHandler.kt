/*
 * Routes each observed checkout result into the checkout fragment's views, lists, adapters and
 * view model. The integer mode, fixed at construction, picks the branch and the type the value is
 * cast to, so each instance serves one result stream. The handler keeps no state of its own and
 * only reads and writes state owned by the fragment and its view model. Most branches reach the
 * fragment's view or activity through require calls, which throw if the fragment is detached or
 * has no view, so values must arrive while it is attached.
 */
package checkout

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvents
import app.common.AppUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.zendemex.sdk.ZendeMex
import com.zendemex.sdk.enums.Currency
import com.zendemex.sdk.enums.Language
import com.zendemex.sdk.models.Checkout
import com.google.android.gms.common.util.Hex
import com.belrator.android.base.view.checkbox.BaseAppCompatCheckBoxRegular
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.base.view.textview.BaseTextViewSemiBold
import com.belrator.android.network.entity.CompleteCorvusPaymentEntity
import com.belrator.android.network.entity.GetProcessCCOrderEntity
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.model.basket.ReservationMessage
import com.belrator.android.network.model.deliveryoption.DeliveryMethodData
import com.belrator.android.network.request.AddressRequest
import com.belrator.android.ui.checkout.CheckoutFragment
import config.ConfigHelper
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import java.nio.charset.Charset
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import ro.belrator.global.R
import tracking.AdjustTracker

/**
 * Shared observer callback for [CheckoutFragment]; [mode] selects which result type is handled.
 */
class CheckoutResultHandler(
    val fragment: CheckoutFragment,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * Casts are unchecked, so a value of the wrong type for the mode throws ClassCastException.
     * Modes 0, 5 and 8 accept null. Modes 6 and 7 ignore the value. Modes 1 to 4 and every mode
     * above 8 throw on null, because they cast to a non-null type.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                value.let {
                    // A nullable cast, so a null value skips the block below and the previous
                    // shipping address stays selected.
                    val address = value as Address?
                    address?.let {
                        fragment.selectedShippingAddress = address
                        // Runs only after the new address is stored, so any inserted pick point is
                        // dropped whenever a non-null address is chosen.
                        fragment.checkoutViewModel.clearInsertedPickPoint()
                    }
                }
            }
            1 -> {
                // A non-null cast, so a null result throws before the view model or navigation is
                // touched.
                val paymentEntity = value as CompleteCorvusPaymentEntity
                val bundle = Bundle()
                // The success screen must read the entity back as a Serializable under this same
                // key.
                bundle.putSerializable("KEY_ORDER_CC_RESPONSE", paymentEntity)
                // Clears the billing address held by the view model before checkout is left.
                fragment.checkoutViewModel.setAddedBillingAddress(null)
                // Pops back to home without removing it (inclusive is false), so the success
                // screen is placed directly above home and checkout leaves the back stack.
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .popBackStack(R.id.homeFragment, false)
                // Navigates only after the pop, so the success destination is pushed onto the
                // trimmed stack.
                Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_global_orderSuccessFragment, bundle)
            }
            2 -> {
                // Clearing and adding replaces the list's contents in place. notifyDataSetChanged
                // then redraws every row.
                fragment.deliveryOptionList.clear()
                fragment.deliveryOptionList.addAll(value as List<DeliveryMethodData>)
                fragment.deliveryOptionAdapter.notifyDataSetChanged()

                // Auto-selection happens only when exactly one option comes back. With zero or
                // several options, only the list is refreshed and the user picks.
                if ((value as List<DeliveryMethodData>).size == 1) {
                    // Only two methods are auto-selected. A single option with any other method
                    // leaves the header and steps as they are.
                    if ((value as List<DeliveryMethodData>)[0].deliveryMethod == "SHIP_TO_CUSTOMER_ADDRESS") {
                        val deliveryMethodData = (value as List<DeliveryMethodData>)[0]

                        // Address delivery logs analytics and an Adjust event. The pickup branch
                        // below logs neither.
                        AnalyticsEvents.logDeliveryType(
                            fragment.context as FragmentContextWrapper?,
                            "adrese teslimat"
                        )
                        val context = fragment.context
                        val listProducts = fragment.shoppingCartItems
                        // The null check guards only the Adjust event, which needs a context for
                        // its common parameters.
                        if (context != null) {
                            val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                            AdjustTracker.addCommonParameters(context, event)
                            // The same joined product-id string is sent both as a callback
                            // parameter and as a partner parameter.
                            event.addCallbackParameter("product_id_list", AdjustTracker.joinProductIds(listProducts))
                            event.addPartnerParameter("product_id_list", AdjustTracker.joinProductIds(listProducts))
                            event.addCallbackParameter("delivery_type", "adrese teslimat")
                            Adjust.trackEvent(event)
                        }

                        // Reports the fragment's net amount, coupon list and cart items under a
                        // fixed shipping tier label.
                        AnalyticsEvents.logAddShippingInfo(
                            context = fragment.context as FragmentContextWrapper?,
                            grandTotal = fragment.netAmount,
                            shippingTier = "Address Delivery",
                            couponCode = fragment.couponList,
                            itemBasketBundles = fragment.shoppingCartItems
                        )

                        // The delivery-type list is hidden, and the header below then shows the
                        // auto-chosen option in its place.
                        fragment.hideDeliveryTypeContent()

                        // The header icon and title are set from the chosen option's own title.
                        fragment.requireView().findViewById<View>(R.id.deliveryTypeContainer)
                            .findViewById<AppCompatImageView>(R.id.deliveryTypeTitleImage)
                            .setBackgroundResource(R.drawable.ic_kargo)
                        fragment.requireView().findViewById<View>(R.id.deliveryTypeContainer)
                            .findViewById<BaseTextViewRegular>(
                                R.id.deliveryTypeTitleText
                            ).text = deliveryMethodData.deliveryMethodTitle
                        // Records the choice in the view model before the address step is shown.
                        fragment.checkoutViewModel.selectDeliveryOption(deliveryMethodData)
                        // Moves to the address-selection step. The pickup branch passes null here
                        // instead.
                        fragment.showDeliveryAddressStep("SELECT_ADDRESS")

                        // The sections are hidden only while the flag is false. The flag is set
                        // true below, so a repeated single-option result does not hide them again.
                        if (fragment.hasPendingOrder == false) {
                            fragment.requireView().findViewById<View>(R.id.paymentTypeContainer).visibility =
                                View.GONE
                            fragment.requireView().findViewById<View>(R.id.orderContractContainer).visibility =
                                View.GONE
                        }

                        fragment.hasPendingOrder = true
                        // Marks shipping as selectable after the address-delivery auto-selection.
                        fragment.shippingSelectable = true

                    } else if ((value as List<DeliveryMethodData>)[0].deliveryMethod == "STORE_PICKUP_CLICK_COLLECT") {
                        // The pickup branch does not touch hasPendingOrder, shippingSelectable or
                        // the analytics events.
                        val deliveryMethodData = (value as List<DeliveryMethodData>)[0]

                        // Uses a fixed icon and a localized title rather than the option's own
                        // title.
                        fragment.requireView().findViewById<View>(R.id.deliveryTypeContainer)
                            .findViewById<AppCompatImageView>(R.id.deliveryTypeTitleImage)
                            .setBackgroundResource(R.mipmap.varl_k_1_88)
                        fragment.requireView().findViewById<View>(R.id.deliveryTypeContainer)
                            .findViewById<BaseTextViewRegular>(
                                R.id.deliveryTypeTitleText
                            ).text = AppUtils.getLocalizedStringFromFragment(
                            fragment,
                            R.string.solvaVoInfoTitle
                        )
                        fragment.hideDeliveryTypeContent()
                        fragment.checkoutViewModel.selectDeliveryOption(deliveryMethodData)
                        fragment.showDeliveryAddressStep(null)
                    }
                }
            }
            3 -> {
                // Shows the dialog with the reservation message unchanged.
                fragment.showStockChangedDialog(value as ReservationMessage)
            }
            4 -> {
                // The same address list is copied into the billing list further down, so both
                // adapters show the same addresses.
                fragment.deliveryAddressList.clear()
                fragment.deliveryAddressList.addAll(value as List<Address>)

                // A non-empty list shows the recycler and the with-data layout. An empty list
                // takes the else branch, which checks the different-address checkbox and hides the
                // related views.
                if (fragment.deliveryAddressList.isNotEmpty()) {
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<RecyclerView>(R.id.deliveryAddressRecyclerView).visibility =
                        View.VISIBLE

                    // Country code "1" decides the different-address row from the first address
                    // alone and always hides the invoice-email checkbox.
                    if (ConfigHelper.getCountryCode(fragment.requireContext()) == "1") {
                        // Only the first address is examined. For example, if the first address is
                        // STORE_PICKUP, the row is hidden even when later entries use other
                        // methods.
                        if ((value as List<Address>)[0].deliveryMethod == "STORE_PICKUP" || (value as List<Address>)[0].deliveryMethod == "STORE_PICKUP_CLICK_COLLECT") {
                            fragment.requireView().findViewById<View>(
                                R.id.deliveryAddressContainer
                            )
                                .findViewById<RelativeLayout>(R.id.rlCheckboxDifferentShippingAddress).visibility =
                                View.GONE
                        } else {
                            fragment.requireView().findViewById<View>(
                                R.id.deliveryAddressContainer
                            )
                                .findViewById<RelativeLayout>(R.id.rlCheckboxDifferentShippingAddress).visibility =
                                View.VISIBLE
                        }
                        fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                            .findViewById<BaseAppCompatCheckBoxRegular>(R.id.checkboxShippingInvoiceEmail).visibility =
                            View.GONE
                    } else {
                        // For other country codes, the row is shown only when page settings enable
                        // billing selection. It is never hidden here, so it keeps whatever
                        // visibility it had before.
                        val pageSettings =
                            ConfigHelper.getPageSettings(fragment.requireContext())
                        // The comparison with true makes missing settings, a missing checkout page
                        // or a null flag count as false.
                        val isBillingAddressSelectable =
                            pageSettings?.checkoutPage?.isBillingAddressSelectable == true
                        if (isBillingAddressSelectable) {
                            fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                                .findViewById<RelativeLayout>(R.id.rlCheckboxDifferentShippingAddress).visibility =
                                View.VISIBLE
                        }
                        when {
                            // Codes "125" and "50" hide the invoice-email checkbox, and every
                            // other code shows it.
                            ConfigHelper.getCountryCode(fragment.requireContext()) == "125" -> {
                                fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                                    .findViewById<BaseAppCompatCheckBoxRegular>(R.id.checkboxShippingInvoiceEmail).visibility =
                                    View.GONE
                            }
                            ConfigHelper.getCountryCode(fragment.requireContext()) == "50" -> {
                                fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                                    .findViewById<BaseAppCompatCheckBoxRegular>(R.id.checkboxShippingInvoiceEmail).visibility =
                                    View.GONE
                            }
                            else -> {
                                fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                                    .findViewById<BaseAppCompatCheckBoxRegular>(R.id.checkboxShippingInvoiceEmail).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                    // Swaps the empty-state layout for the with-data layout.
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<ConstraintLayout>(R.id.newAddressLayoutWithData).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<ConstraintLayout>(R.id.newAddressLayoutWithoutData).visibility =
                        View.GONE
                } else {
                    // With no addresses, the different-address checkbox is checked. Mode 5's null
                    // branch reads that checkbox to decide whether to show the new billing layout.
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<BaseAppCompatCheckBoxRegular>(R.id.checkboxDifferentShippingAddress).isChecked =
                        true
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<ConstraintLayout>(R.id.newAddressLayoutWithData).visibility =
                        View.GONE
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<RelativeLayout>(R.id.rlCheckboxDifferentShippingAddress).visibility =
                        View.GONE
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<BaseAppCompatCheckBoxRegular>(R.id.checkboxShippingInvoiceEmail).visibility =
                        View.GONE
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<BaseTextViewSemiBold>(R.id.billingAddressTitle).visibility =
                        View.GONE
                }
                // This check runs after both branches above. In the order-detail step it hides the
                // invoice-email checkbox whatever was set earlier, and it shows the save button.
                if (fragment.currentStep == "SELECT_ORDER_DETAIL") {
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<BaseAppCompatCheckBoxRegular>(R.id.checkboxShippingInvoiceEmail).visibility =
                        View.GONE
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<BaseTextViewBold>(R.id.btnSaveSale).visibility =
                        View.VISIBLE
                }

                // The billing list is filled from the same value, after the visibility changes
                // above.
                fragment.billingAddressList.clear()
                fragment.billingAddressList.addAll(value as List<Address>)

                // Both adapters are notified only after both lists hold the new addresses.
                fragment.billingAddressAdapter.notifyDataSetChanged()
                fragment.deliveryAddressAdapter.notifyDataSetChanged()
            }
            5 -> {
                // A non-null request shows the added-billing card and fills it. Null hides the
                // card and shows either nothing or the new billing layout, depending on the
                // checkbox.
                if ((value as AddressRequest?) != null) {
                    fragment.setCheckoutTitle(
                        AppUtils.getLocalizedStringFromFragment(
                            fragment,
                            R.string.chooseDeliveryAddress
                        ), fragment.defaultGuidelinePercent
                    )

                    // Empties the billing list that mode 4 filled, because the added address is
                    // shown in its own card instead.
                    fragment.billingAddressList.clear()

                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<CardView>(R.id.addedBillingAddressCardView).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<ConstraintLayout>(R.id.newBillingAddressLayoutWithData).visibility =
                        View.GONE
                    // The name line joins first name and last name through a localized format
                    // string.
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<BaseTextViewSemiBold>(R.id.nameSurnameTextView).text =
                        AppUtils.getLocalizedStringFromFragment(
                            fragment,
                            R.string.spaceBetweenTwoWord_android,
                            (value as AddressRequest?)!!.firstname,
                            (value as AddressRequest?)!!.lastName
                        )

                    val countryName = ""
                    // Built up as the country in upper case, followed by each non-empty entity
                    // name, separated by " / ".
                    val boldValues = StringBuilder("")

                    // Both the country and the entity list must be non-null for the country to
                    // appear. For example, "serbia" with entities [A, B] gives "SERBIA / A / B",
                    // and with an empty entity list it gives "SERBIA".
                    if ((value as AddressRequest?)!!.addressEntities != null && (value as AddressRequest?)!!.countryName != null) {
                        boldValues.append(if (!(value as AddressRequest?)!!.addressEntities!!.isEmpty()) "${(value as AddressRequest?)!!.countryName!!.uppercase()} / " else "${
                            (value as AddressRequest?)!!.countryName!!.uppercase()
                        }")
                    } else {
                        boldValues.append(countryName)
                    }

                    (value as AddressRequest?)!!.addressEntities?.forEachIndexed { index, addressModel ->
                        addressModel.name?.let {
                            // Null or empty names add nothing.
                            if (it.isNotEmpty()) {
                                boldValues.append(addressModel.name)
                                // A separator follows every appended name except the one at the
                                // last index.
                                if (index != (value as AddressRequest?)!!.addressEntities?.lastIndex) {
                                    boldValues.append(" / ")
                                }
                            }
                        }
                    }

                    // The street address and the built country and entity text are joined through
                    // a localized format string.
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<BaseTextViewRegular>(R.id.addressTextView).text =
                        AppUtils.getLocalizedStringFromFragment(
                            fragment,
                            R.string.dashBetweenTwoWord_android,
                            (value as AddressRequest?)!!.address, boldValues
                        )

                    // The flow moves past the address step only if a shipping address is already
                    // selected. Otherwise it stays here after showing the billing card.
                    if (fragment.selectedShippingAddress != null) {
                        fragment.showNextStepAfterAddress()
                    }
                } else {
                    // Null clears the added-billing card.
                    fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                        .findViewById<CardView>(R.id.addedBillingAddressCardView).visibility =
                        View.GONE
                    // This checkbox is looked up from the whole fragment view, not from the
                    // delivery-address container.
                    if (fragment.requireView()
                            .findViewById<BaseAppCompatCheckBoxRegular>(R.id.checkboxDifferentShippingAddress).isChecked
                    ) {
                        // A checked box hides the new-billing layout and leaves the title
                        // unchanged.
                        fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                            .findViewById<ConstraintLayout>(R.id.newBillingAddressLayoutWithData).visibility =
                            View.GONE
                    } else {

                        // An unchecked box shows the new-billing layout and retitles the screen to
                        // billing-address selection.
                        fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                            .findViewById<ConstraintLayout>(R.id.newBillingAddressLayoutWithData).visibility =
                            View.VISIBLE
                        fragment.setCheckoutTitle(
                            AppUtils.getLocalizedStringFromFragment(
                                fragment,
                                R.string.chooseBillingAddress
                            ), fragment.defaultGuidelinePercent
                        )
                    }
                }
            }
            6 -> {
                // The value is ignored, and only the fragment's load callback runs.
                fragment.onListLoaded()
            }
            7 -> {
                // The value is ignored. The empty-address layout is shown and the save button
                // hidden, which reverses what the order-detail step in mode 4 sets.
                fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                    .findViewById<ConstraintLayout>(R.id.newAddressLayoutWithoutData).visibility =
                    View.VISIBLE
                fragment.requireView().findViewById<View>(R.id.deliveryAddressContainer)
                    .findViewById<BaseTextViewBold>(R.id.btnSaveSale).visibility =
                    View.GONE
            }
            8 -> {
                // A null entity or a null result skips the whole block, so no checkout starts.
                val ccOrderEntity = value as GetProcessCCOrderEntity?
                ccOrderEntity?.let { entity ->
                    entity.result?.let { mockResponse ->
                        val checkout = Checkout(
                            mockResponse.storeId,
                            mockResponse.orderNumber,
                            Language.EN,
                            mockResponse.cart,
                            Currency.RSD,
                            mockResponse.amount,
                            mockResponse.requireComplete,
                            null, null, null, null, null, null,
                            0.0,
                            true,
                            mockResponse.version
                        )

                        // The key comes from the same entity that supplied the order data.
                        val secretKey = ccOrderEntity.secretKey

                        // The SDK builds the text to sign from the checkout's fields, so the
                        // signature must be computed from this unsigned instance.
                        val stringForSignature = checkout.generateStringForSignature()

                        // HMAC-SHA256 of the checkout data, keyed with the server-provided secret
                        val sha256_HMAC = Mac.getInstance("HmacSHA256")
                        // The key bytes are taken as UTF-8, and the same encoding is used for the
                        // signed text below.
                        val secret_key = SecretKeySpec(secretKey.toByteArray(Charset.forName("UTF-8")), "HmacSHA256")
                        // init must run before doFinal, and a new Mac is created on each call
                        // rather than shared.
                        sha256_HMAC.init(secret_key)

                        // A 32-byte HMAC-SHA256 digest becomes 64 lowercase hex characters.
                        val generatedSignature =
                            Hex.bytesToStringLowercase(sha256_HMAC.doFinal(stringForSignature.toByteArray(Charset.forName("UTF-8"))))

                        // copy changes only the signature, so the stored checkout keeps the exact
                        // fields that were signed.
                        fragment.checkoutViewModel.corvusCheckout = checkout.copy(signature = generatedSignature)
                        // Passes the just-stored signed checkout to the SDK, along with the
                        // activity and the "production" string.
                        ZendeMex.INSTANCE.checkout(
                            fragment.requireActivity(),
                            fragment.checkoutViewModel.corvusCheckout!!,
                            "production"
                        )
                    }
                }
            }
            else -> {
                // This branch handles every mode not listed above, including negative modes and
                // modes above 8. The element type is not checked when the list is copied.
                fragment.shippingCompanyList.clear()
                fragment.shippingCompanyList.addAll(value as List<Nothing>)
                fragment.shippingCompanyAdapter.notifyDataSetChanged()

                // The shipping-company section is shown even when the new list is empty.
                fragment.requireView().findViewById<View>(R.id.shippingCompanyContainer)
                    .findViewById<ConstraintLayout>(R.id.shippingCompanyContent).visibility =
                    View.VISIBLE
            }
        }
    }
}
