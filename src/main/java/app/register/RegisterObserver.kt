/*
 * Routes four kinds of register-screen LiveData updates to the register fragment, picking the
 * behaviour from the type given at construction. Type 0 applies field validation errors. Type 1
 * handles the register response by storing the customer and session, firing analytics and
 * navigating away. Type 2 handles pre-registration by opening the SMS verification screen with the
 * form values or showing the server message, and any other type fills the notification-language
 * combo box. Each branch casts the untyped value, so an instance must observe only a LiveData
 * whose payload matches its type.
 */
package app.register

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.analytics.AnalyticsEvents
import app.common.AppUtils
import config.ConfigHelper
import app.core2.VerificationFlow
import app.databinding.RegisterBinding
import org.greenrobot.eventbus.EventBus
import app.insider.InsiderTracking
import app.ui.callback.BaseComboBoxItem
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.LcwApplication
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.model.register.RegisterErrorMessage
import com.belrator.android.model.register.RegisterFields
import com.belrator.android.network.data.GenericNetworkPopUp
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.network.entity.RegisterEntitiy
import com.belrator.android.network.model.localization.SupportedLanguage
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.component.ComboBoxWithHeader
import com.belrator.android.ui.dialogfragment.SmsFragment
import com.belrator.android.ui.register.RegisterFragment
import com.pelteno.insider.Insider
import ro.belrator.global.R

class RegisterObserver(private val type: Int, private val fragment: RegisterFragment) :
    Observer<Any?> {
    /**
     * A value of the wrong class, or null, makes the cast in the chosen branch throw.
     */
    override fun onChanged(any: Any?) {
        when (type) {
            0 -> {
                // Every error in the list is applied, so one update can mark several fields; an
                // empty list changes nothing.
                val errorMessages = any as List<RegisterErrorMessage>
                for (registerErrorMessage in errorMessages) {
                    fragment.registerViewModel.apply {
                        // The checks are separate ifs rather than a when, so an error whose type
                        // matched two RegisterFields ids would run both branches.
                        if (registerErrorMessage.type == RegisterFields.EMAIL.id) {
                            passwordLiveData.postValue(registerErrorMessage.message)
                        }
                        if (registerErrorMessage.type == RegisterFields.PASSWORD.id) {
                            confirmPasswordLiveData.postValue(registerErrorMessage.message)
                        }
                        if (registerErrorMessage.type == RegisterFields.PHONE.id) {
                            (fragment.binding as RegisterBinding).phoneEditText.showError(registerErrorMessage.message)
                        }
                        if (registerErrorMessage.type == RegisterFields.NOTIFICATION_LANGUAGE.id) {
                            // This error ignores the server text and lets the combo box run its
                            // own validation.
                            fragment.requireView().findViewById<ComboBoxWithHeader>(R.id.cbEmailNotification).validate()
                        }
                        if (registerErrorMessage.type == RegisterFields.CONTRACT.id) {
                            // Views are looked up through requireView, which throws if the
                            // fragment's view is already destroyed.
                            fragment.requireView().findViewById<BaseTextViewRegular>(R.id.errorContractInfo).setText(
                                registerErrorMessage.message
                            )
                            fragment.requireView().findViewById<BaseTextViewRegular>(R.id.errorContractInfo).setVisibility(View.VISIBLE)
                        }
                        if (registerErrorMessage.type == RegisterFields.PASSWORD_POLICY.id) {
                            (fragment.binding as RegisterBinding).slideDownMessageView.show(registerErrorMessage.message, 1)
                        }
                    }
                }
            }
            1 -> {
                val registerEntity = any as RegisterEntitiy
                // Only status code 2051 is handled as a failure here; any other code, or a missing
                // status, takes the success path.
                if (registerEntity.status?.code == 2051) {
                    // Falls back to the localized codeError string when the server sends no
                    // message.
                    val message = if (registerEntity.status?.message != null) registerEntity.status?.message!! else AppUtils.getLocalizedStringFromFragment(fragment, R.string.codeError)
                    fragment.showErrorDialog(GenericNetworkPopUp("Hata!", message, registerEntity.status?.code!!))
                } else {
                    // Storage and tracking run only while an activity is attached; the navigation
                    // further down sits outside this let.
                    fragment.activity?.let { activity ->
                        LcwApplication.stoppedActivities = registerEntity.favoriteListId ?: 0

                        // Saving the customer and the analytics, Adjust and Insider tracking all
                        // run only when the response carries a customer.
                        registerEntity.customer?.let { customerEntity ->
                            ConfigHelper.saveCustomer(activity, customerEntity, fragment.registerViewModel.preferences)

                            val bundle = Bundle()
                            AnalyticsEvents.logEvent(activity, "register", bundle)

                            fragment.context?.let { context ->
                                val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
                                adjustEvent.addCallbackParameter("user_id", registerEntity.customer?.customerId.toString())
                                adjustEvent.addCallbackParameter("session_id", registerEntity.sessionToken)
                                adjustEvent.addCallbackParameter("guest_session_id", ConfigHelper.getGuestSessionId(context))
                                Adjust.trackEvent(adjustEvent)
                            }

                            Insider.Instance.signUpConfirmation()
                            Insider.Instance.tagEvent("registration_completed")
                                .addParameterWithString("email", customerEntity.email)
                                .addParameterWithString("phone_number", customerEntity.phoneNumber)
                                .build()

                            InsiderTracking.loginInsiderUser(customerEntity)
                        }

                        // The token is written only when present, so a response without one leaves
                        // any earlier stored token in place.
                        registerEntity.sessionToken?.let { sessionToken ->
                            ConfigHelper.setSessionToken(activity, sessionToken)
                        }

                        EventBus.getDefault().post(AnalyticsEvents())
                        val customerEntity = registerEntity.customer
                        // Unlike the session token, the customer id is always written, as 0 when
                        // no customer came back.
                        ConfigHelper.setCustomerId(activity, customerEntity?.customerId ?: 0L)
                    }


                    val arguments = fragment.arguments
                    // With no arguments the left side is null, and Kotlin's equals on a null
                    // receiver gives false here, so only an explicit basket origin returns to the
                    // basket.
                    if (arguments?.getString("PREVIOUS_SCREEN", "").equals("PREVIOUS_SCREEN_BASKET", false)) {
                        // The basket screen receives the literal text "null" as its previous
                        // screen, not a null value.
                        val bundle = bundleOf("PREVIOUS_SCREEN" to "null")
                        Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment).navigate(R.id.action_registerFragment_to_basketFragment, bundle)
                    } else {
                        (fragment.requireActivity() as HomeActivity).navController.popBackStack(R.id.homeFragment, false)
                    }
                }
            }
            2 -> {
                val preRegisterEntity = any as PreRegisterEntity
                // A missing result counts as unconfirmed and takes the message branch.
                if (preRegisterEntity.result?.isConfirmed == true) {
                    val viewModel = fragment.registerViewModel
                    val smsFragment = SmsFragment()
                    val arguments = Bundle()
                    val arguments2 = fragment.arguments
                    // Forwards this screen's PREVIOUS_SCREEN, or an empty string when there was
                    // none.
                    arguments.putString("PREVIOUS_SCREEN", arguments2?.getString("PREVIOUS_SCREEN", ""))
                    arguments.putSerializable("type", VerificationFlow.Register)
                    // The email is lowercased before being passed on; a null value stays null.
                    arguments.putString("email", (viewModel.emailLiveData.value as String?)?.lowercase())
                    arguments.putString("password", viewModel.phoneLiveData.value as String?)
                    arguments.putString("phoneNumber", (fragment.binding as RegisterBinding).phoneEditText.getPhoneNumber())
                    // Each flag is true only when its LiveData holds true; null or unset reads as
                    // false.
                    arguments.putBoolean("alertWithEmail", viewModel.termsLiveData.value == true)
                    arguments.putBoolean("alertWithSms", viewModel.newsletterLiveData.value == true)
                    arguments.putBoolean("alertWithCall", viewModel.smsLiveData.value == true)
                    arguments.putBoolean("contractChecked", viewModel.birthdayLiveData.value == true)
                    arguments.putString("privacyPolicyLog", fragment.timestamp)
                    // languageId and pendingEmail are set by the language branch below, so if no
                    // language matched they keep their earlier values.
                    arguments.putInt("languageId", viewModel.languageId)
                    arguments.putString("cultureCode", viewModel.pendingEmail)
                    arguments.putString("phoneAreaCode", (fragment.binding as RegisterBinding).phoneEditText.getAreaCodeIfGeoBlockingActive())
                    smsFragment.arguments = arguments
                    Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment).navigate(R.id.action_registerFragment_to_smsFragment, arguments)
                } else {
                    // Without a message only the scroll below happens.
                    preRegisterEntity.result?.let { result ->
                        result.message?.let { message ->
                            (fragment.binding as RegisterBinding).slideDownMessageView.show(
                                    message, 1)
                        }
                    }
                    // Scrolls to the top whether or not a message was shown.
                    fragment.requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).fullScroll(View.FOCUS_UP)
                }
            }
            else -> {
                val languages = any as List<SupportedLanguage>
                // An empty list leaves the combo box and the stored language selection unchanged.
                if (languages.isNotEmpty()) {
                    val viewModel = fragment.registerViewModel
                    val comboBoxItems = ArrayList<BaseComboBoxItem>()
                    val locale = ConfigHelper.getLocale(fragment.requireContext(), null)
                    // toLanguageTag yields hyphenated tags such as en-US, so a culture written as
                    // en_US would never match. With no stored locale, tr-TR is used.
                    val languageTag = locale?.toLanguageTag() ?: "tr-TR"
                    var selectedLanguage: BaseComboBoxItem? = null

                    // Every language becomes an item. If several share the tag, the last match
                    // becomes the selection.
                    languages.forEach { language ->
                        comboBoxItems.add(BaseComboBoxItem(language.languageId, language.translates.languageName, null, language.culture))
                        if (languageTag == language.culture) {
                            selectedLanguage = BaseComboBoxItem(language.languageId, language.translates.languageName, null, language.culture)
                        }
                    }

                    (fragment.binding as RegisterBinding).cbEmailNotification.setDataSet(comboBoxItems)
                    // The data set is filled first so the selection can refer to one of its items.
                    // With locale en-US and a language whose culture is en-US, that language is
                    // selected. Its id and culture are then kept for the SMS arguments built in
                    // the type 2 branch.
                    selectedLanguage?.let {
                        (fragment.binding as RegisterBinding).cbEmailNotification.setSelection(it)
                        viewModel.languageId = it.id
                        viewModel.pendingEmail = it.secondText
                    }
                }
            }
        }
    }
}
