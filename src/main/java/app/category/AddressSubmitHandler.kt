/*
 * Handles clicks for two unrelated screens, chosen by kind: for 0 and 1 it reacts to a category
 * tap on a CategoryFragment, and for any other value it checks an Address before the
 * CheckoutFragment accepts it as the delivery address. The constructor fields change meaning with
 * kind: receiver is the fragment or the Address, aux is the Category or the CheckoutFragment, and
 * sort is the position passed on to the listener or fragment. On the DISTRICT_BASE path the checks
 * run in a fixed order: phone (only when enabled), full name, address text, then per-field rules.
 * The first failure opens a ConfirmDialog and ends the call, so only an address that passes every
 * configured check reaches onDeliveryAddressChosen. Any other base type takes a shorter path that
 * looks only at the name flag, the checkout step and the district.
 */
package app.category

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsEvents
import app.common.AppUtils
import config.ConfigHelper
import dialog.ConfirmDialog
import tracking.AdjustTracker
import util.ViewUtils
import checkout.AddressDialogClickListener
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.LcwApplication
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.model.category.Category
import com.belrator.android.ui.category.CategoryFragment
import com.belrator.android.ui.checkout.CheckoutFragment
import com.belrator.android.ui.checkout.CheckoutViewModel
import ro.belrator.global.R

// Kinds 0 and 1 handle category clicks; any other kind validates the chosen delivery address.
class AddressSubmitHandler(
    private val receiver: Any?,
    private val sort: Int,
    private val kind: Int,
    private val aux: Any?,
) : (Any?) -> Unit {

    /**
     * p1 is read only on the address path, where it must be the Context used for config lookups
     * and dialogs. The category kinds ignore it and take their context from the fragment.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> {
                // These as casts throw ClassCastException when the fields do not fit the kind, so
                // both category kinds need a CategoryFragment in receiver and a Category in aux.
                val frag = receiver as CategoryFragment
                val ctx = frag.requireContext()
                // Both category kinds read the same stored SLIDING_ClICK value. A missing key
                // reads as 0, which matches neither kind, so a tap does nothing until the value is
                // 1 or 2.
                val prefs =
                    ctx.getSharedPreferences("", Context.MODE_PRIVATE)
                if (kind == 0) {
                    // Kind 0 acts only when the stored value is 2. It hands the tapped Category
                    // and sort straight to the listener, skipping that call if no listener is set,
                    // and then shows the first segment in either case.
                    if (prefs.getInt("SLIDING_ClICK", 0) == 2) {
                        frag.categoryViewModel.categoryListener?.onCategoryClicked(aux as Category, sort)
                        CategoryFragment.selectFirstSegment(frag)
                    }
                } else {
                    // Kind 1 acts only when the stored value is 1. It always ends by showing the
                    // second segment, even when the listener or its context is null and the
                    // tracking block below is skipped.
                    if (prefs.getInt("SLIDING_ClICK", 0) == 1) {
                        val listener =
                            frag.categoryViewModel.categoryListener
                        if (listener != null) {
                            val parent = aux as Category
                            // sort is a non-null Int, so the null check further down always passes
                            // and location is always put in the bundle.
                            val currentPosition: Int? = sort
                            val listenerContext = listener.context
                            if (listenerContext != null) {
                                val subCategories = parent.subCategories
                                subCategories?.get(0)
                                // The second subcategory is the one tracked and opened. get(1)
                                // throws IndexOutOfBoundsException when the list has fewer than
                                // two entries, while a null list only makes subCategory null.
                                val subCategory = parent.subCategories
                                    ?.get(1)
                                val telegramConfig = subCategory?.title
                                // The string template turns a null id into the text null, so
                                // main_category_id is never absent. For example, an id of 42
                                // becomes "42".
                                val sourceValue = "${subCategory?.id}"
                                val eventId = sourceValue
                                val eventKey = telegramConfig
                                val eventArgs = Bundle()
                                eventArgs.putString("main_category_id", eventId)
                                eventArgs.putString(
                                    "main_category_name",
                                    eventKey
                                )
                                if (currentPosition != null) {
                                    eventArgs.putInt("location", currentPosition)
                                }
                                // This analytics event and the Adjust event below describe the
                                // same tap, and both use the second subcategory's title as
                                // main_category_name.
                                AnalyticsEvents.logEvent(
                                    listenerContext,
                                    "main_category_click",
                                    eventArgs
                                )
                                val channelId = subCategory?.title
                                // The same token string is used by CategoryClickHandler for both
                                // of its branches.
                                val adjustEventInstance =
                                    AdjustEvent("b4j0aj")
                                // AdjustTracker gets the event and the listener context together
                                // with the key names user_id, session_id and guest_session_id. All
                                // parameters are set before Adjust.trackEvent so that the tracked
                                // event carries them.
                                AdjustTracker.addSessionParameters(
                                    listenerContext,
                                    adjustEventInstance,
                                    "user_id",
                                    listenerContext,
                                    "session_id",
                                    listenerContext,
                                    "guest_session_id"
                                )
                                adjustEventInstance.addCallbackParameter(
                                    "main_category_name",
                                    channelId
                                )
                                Adjust.trackEvent(adjustEventInstance)
                                // Navigation comes last, after both events are logged. It passes
                                // null as the first argument and the second subcategory, which may
                                // itself be null.
                                listener.onSubCategoryClicked(
                                    null,
                                    subCategory
                                )
                            }
                        }
                        CategoryFragment.selectSecondSegment(frag)
                    }
                }
            }

            else -> {
                // The as cast throws if p1 is not a Context. A null config, or any base type other
                // than DISTRICT_BASE, goes to the shorter check in the final else branch.
                val ctx = p1 as Context
                val baseType = ConfigHelper.getConfig(ctx)?.pageSettings?.addressPage?.baseType

                if (baseType == "DISTRICT_BASE") {
                    val pageSettings = ConfigHelper.getPageSettings(ctx)
                    val validatePhone = pageSettings?.checkoutPage?.validatePhone
                    // A null validatePhone counts as false, so the phone check runs only when the
                    // checkout page setting is explicitly true.
                    if (validatePhone == true) {
                        val phone =
                            (receiver as Address).phoneNumberWithoutAreaCode
                        // This regex comes from LcwApplication.configEntity's profile page settings.
                        // It does not come from ConfigHelper or preferencesHelper.
                        val phoneRegex = LcwApplication.configEntity?.pageSettings?.profilePage
                            ?.phoneCheckRegex?.let { Regex(it) }
                        // Regex.matches requires the whole phone number to fit the pattern, not
                        // just a part of it. With the pattern \d{10}, "1234567890" passes but
                        // "12345678901" fails because of the extra digit.
                        val phoneMatches =
                            if (phoneRegex != null) phoneRegex.matches(phone!!) else false
                        if (!phoneMatches) {
                            // The phone dialog is the only one built with listener kind 0 and the
                            // editAddress label. The later address dialogs use kind 1 and the edit
                            // label.
                            val dialog =
                                ConfirmDialog(
                                    ctx,
                                    AddressDialogClickListener(
                                        0,
                                        receiver,
                                        aux as CheckoutFragment
                                    ),
                                )
                            dialog.message =
                                AppUtils.getLocalizedStringFromContext(
                                    ctx,
                                    R.string.checkoutPhoneValidateError
                                )
                            dialog.negativeText =
                                AppUtils.getLocalizedStringFromContext(
                                    ctx,
                                    R.string.close
                                )
                            dialog.positiveText =
                                AppUtils.getLocalizedStringFromContext(
                                    ctx,
                                    R.string.editAddress
                                )
                            dialog.show()
                            // Returning here keeps the name, length and rule checks from running.
                            // So at most one dialog opens per click, and the address is not
                            // chosen.
                            return
                        }
                    }
                    val address = receiver as Address
                    val frag = aux as CheckoutFragment
                    val viewModel = frag.checkoutViewModel
                    // From here on, the settings come from the checkout view model's
                    // preferencesHelper instead of ConfigHelper.
                    val prefs = viewModel.preferencesHelper
                    // nameOk stays null when no nameSurnameRegex is configured, and that case
                    // passes. Only an explicit false opens the dialog below.
                    var nameOk: Boolean? = null
                    val nameRegex = prefs.pageSettings?.addressPage?.nameSurnameRegex
                    if (nameRegex != null) {
                        // First and last name are joined with one space before matching, so Ana
                        // and Pop become "Ana Pop". A null part appears as the text null.
                        nameOk = ViewUtils.matchesRegex(
                            "${address.firstName} ${address.lastName}",
                            prefs.pageSettings?.addressPage?.nameSurnameRegex.toString()
                        )
                    }
                    if (nameOk != null && !nameOk) {
                        // The name, length and rule failures all build the same dialog: kind 1,
                        // the checkoutAddressValidateError message and the edit label. Keep the
                        // three in step when editing any one of them.
                        val dialog =
                            ConfirmDialog(
                                ctx,
                                AddressDialogClickListener(
                                    1,
                                    address,
                                    frag
                                ),
                            )
                        dialog.message =
                            AppUtils.getLocalizedStringFromContext(
                                ctx,
                                R.string.checkoutAddressValidateError
                            )
                        dialog.negativeText =
                            AppUtils.getLocalizedStringFromContext(
                                ctx,
                                R.string.close
                            )
                        dialog.positiveText =
                            AppUtils.getLocalizedStringFromContext(
                                ctx,
                                R.string.edit
                            )
                        // Showing the dialog ends this path. onDeliveryAddressChosen is reached
                        // only from the innermost else.
                        dialog.show()
                    } else {
                        // As with the name, a missing addressLenghtRegex leaves lengthOk null and
                        // the check passes. When the regex is set, it is matched against the
                        // address text.
                        var lengthOk: Boolean? = null
                        val lengthRegex =
                            prefs.pageSettings?.addressPage?.addressLenghtRegex
                        if (lengthRegex != null) {
                            lengthOk = ViewUtils.matchesRegex(
                                address.address.toString(),
                                prefs.pageSettings?.addressPage?.addressLenghtRegex.toString()
                            )
                        }
                        if (lengthOk != null && !lengthOk) {
                            val dialog =
                                ConfirmDialog(
                                    ctx,
                                    AddressDialogClickListener(
                                        1,
                                        address,
                                        frag
                                    ),
                                )
                            dialog.message =
                                AppUtils.getLocalizedStringFromContext(
                                    ctx,
                                    R.string.checkoutAddressValidateError
                                )
                            dialog.negativeText =
                                AppUtils.getLocalizedStringFromContext(
                                    ctx,
                                    R.string.close
                                )
                            dialog.positiveText =
                                AppUtils.getLocalizedStringFromContext(
                                    ctx,
                                    R.string.edit
                                )
                            dialog.show()
                        } else {
                            // ruleViolation stays false when addressRules is null or empty, and
                            // when no rule targets a field it knows. In those cases the address is
                            // accepted.
                            var ruleViolation = false
                            val addressRules = prefs.config?.addressRules
                            if (addressRules != null) {
                                val rules = addressRules
                                // Each rule checks one address field; stop at the first failing one.
                                for (rule in rules)
                                    // Ids map to fields as follows: 1 region, 2 district, 3 city,
                                    // 4 county, 5 postal code, 6 street, 7 house, 8 floor, 9 flat,
                                    // 11 neighborhood and 12 personal number. Any other id, such
                                    // as 10, has no branch and is skipped.
                                    when (rule.addressEntityTypeId) {
                                        6 -> if (
                                            !CheckoutViewModel.isAddressValid(
                                                address.streetName,
                                                rule.ruleValidations
                                            )
                                        ) {
                                            ruleViolation = true
                                            // An unlabeled break inside a when leaves the
                                            // enclosing for loop, not just the when branch, so
                                            // later rules are not checked.
                                            break
                                        }

                                        7 -> if (
                                            !CheckoutViewModel.isAddressValid(
                                                address.house,
                                                rule.ruleValidations
                                            )
                                        ) {
                                            ruleViolation = true
                                            break
                                        }

                                        8 -> if (
                                            !CheckoutViewModel.isAddressValid(
                                                address.floor,
                                                rule.ruleValidations
                                            )
                                        ) {
                                            ruleViolation = true
                                            break
                                        }

                                        9 -> if (
                                            !CheckoutViewModel.isAddressValid(
                                                address.flat,
                                                rule.ruleValidations
                                            )
                                        ) {
                                            ruleViolation = true
                                            break
                                        }

                                        3 -> if (
                                            !CheckoutViewModel.isAddressValid(
                                                address.cityName,
                                                rule.ruleValidations
                                            )
                                        ) {
                                            ruleViolation = true
                                            break
                                        }

                                        4 -> if (
                                            !CheckoutViewModel.isAddressValid(
                                                address.countyName,
                                                rule.ruleValidations
                                            )
                                        ) {
                                            ruleViolation = true
                                            break
                                        }

                                        1 -> if (
                                            !CheckoutViewModel.isAddressValid(
                                                address.regionName,
                                                rule.ruleValidations
                                            )
                                        ) {
                                            ruleViolation = true
                                            break
                                        }

                                        5 -> if (
                                            !CheckoutViewModel.isAddressValid(
                                                address.postalCode,
                                                rule.ruleValidations
                                            )
                                        ) {
                                            ruleViolation = true
                                            break
                                        }

                                        12 -> if (
                                            !CheckoutViewModel.isAddressValid(
                                                address.personalNumber,
                                                rule.ruleValidations
                                            )
                                        ) {
                                            ruleViolation = true
                                            break
                                        }

                                        2 -> if (
                                            !CheckoutViewModel.isAddressValid(
                                                address.districtName,
                                                rule.ruleValidations
                                            )
                                        ) {
                                            ruleViolation = true
                                            break
                                        }

                                        11 -> if (
                                            !CheckoutViewModel.isAddressValid(
                                                address.neighborhoodName,
                                                rule.ruleValidations
                                            )
                                        ) {
                                            ruleViolation = true
                                            break
                                        }
                                    }
                            }
                            val rulesOk = !ruleViolation
                            if (!rulesOk) {
                                val dialog =
                                    ConfirmDialog(
                                        ctx,
                                        AddressDialogClickListener(
                                            1,
                                            address,
                                            frag
                                        ),
                                    )
                                dialog.message =
                                    AppUtils.getLocalizedStringFromContext(
                                        ctx,
                                        R.string.checkoutAddressValidateError
                                    )
                                dialog.negativeText =
                                    AppUtils.getLocalizedStringFromContext(
                                        ctx,
                                        R.string.close
                                    )
                                dialog.positiveText =
                                    AppUtils.getLocalizedStringFromContext(
                                        ctx,
                                        R.string.edit
                                    )
                                dialog.show()
                            } else {
                                // This is reached only when the phone, name, length and every rule
                                // check have passed; sort is handed on as the first argument.
                                frag.onDeliveryAddressChosen(
                                    sort,
                                    address
                                )
                            }
                        }
                    }
                } else {
                    // On the shorter path, an explicit false isValidName opens the address editor.
                    // A null or true value goes on to the step and district checks.
                    val address = receiver as Address
                    if (address.isValidName == false) {
                        CheckoutFragment.openEditAddress(
                            aux as CheckoutFragment,
                            address
                        )
                    } else {
                        val frag = aux as CheckoutFragment
                        // In the SELECT_STORE step the address is accepted without a district.
                        if (frag.currentStep == "SELECT_STORE") {
                            frag.onDeliveryAddressChosen(sort, address)
                        } else {
                            // In any other step a non-null district is required; without one the
                            // editor opens instead.
                            if (address.district != null) {
                                frag.onDeliveryAddressChosen(sort, address)
                            } else {
                                CheckoutFragment.openEditAddress(
                                    frag,
                                    address
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
