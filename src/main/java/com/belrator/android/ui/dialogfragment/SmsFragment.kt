/*
 * Shows a dialog that asks for the SMS confirmation code and counts down the time left to enter
 * it. onViewCreated reads the flow type, credentials, phone number, alert choices and locale from
 * the arguments into the nullable fields. It then sets the title and description and starts a
 * 180-second SmsCountdownTimer that is given this fragment. It also observes smsCodeResult through
 * SmsResultHandler and routes the resend, complete and close buttons to SmsClickListener with
 * codes 2, 1 and 3. onDestroyView cancels the timer, so it ends when the view does.
 */
package com.belrator.android.ui.dialogfragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvents
import app.common.AppUtils
import app.core2.VerificationFlow
import app.databinding.SmsDialogBinding
import app.sms.register.HiltSmsBaseFragment
import app.sms.register.SmsClickListener
import app.sms.register.SmsCountdownTimer
import app.sms.register.SmsResultHandler
import util.ViewUtils
import app.util.getEnumValue
import checkout.ObserverCallback
import kotlin.jvm.internal.Ref
import ro.belrator.global.R

class SmsFragment : HiltSmsBaseFragment<SmsViewModel, SmsDialogBinding>() {
    @JvmField var countDownTimer: SmsCountdownTimer? = null
    @JvmField var verificationType: VerificationFlow? = null
    @JvmField var email: String? = null
    @JvmField var password: String? = null
    @JvmField var phoneNumber: String? = null
    @JvmField var alertWithEmail: Boolean? = null
    @JvmField var alertWithSms: Boolean? = null
    @JvmField var alertWithCall: Boolean? = null
    @JvmField var contractChecked: Boolean? = null
    @JvmField var privacyPolicyLog: String? = null
    @JvmField var languageId: Int? = null
    @JvmField var cultureCode: String? = null
    @JvmField var phoneAreaCode: String? = null
    val smsViewModel by viewModels<SmsViewModel>()
    /**
     * 180000 ms is three minutes, the same span as the "03:00" label set before the timer starts.
     */
    val timerDuration = 180000L
    /**
     * 180000 / 1000 = 180 seconds, so progressStep comes to 100.0 / 180 ≈ 0.556 percent per
     * second.
     */
    val timerDurationSeconds = timerDuration / 1000
    // Progress percentage per elapsed second of the countdown
    val progressStep = 100.0 / timerDurationSeconds
    override fun getViewModel() = smsViewModel
    override fun onResume() {
        super.onResume()
        // Tapping outside no longer dismisses the dialog, and the window spans the full screen
        // width with a height that wraps its content.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    override fun onDestroyView() {
        // The timer holds this fragment, so it is stopped and dropped before the view goes away
        // rather than left ticking against a destroyed view.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), "SmsFragment")
        // Arguments are read only when an "email" entry exists. Otherwise every field stays null,
        // and the title below falls to the phone-number text. Missing boolean and int keys read as
        // false and 0.
        if (arguments?.getString("email") != null) {
            verificationType = getEnumValue(VerificationFlow::class.java, requireArguments(), "type") as VerificationFlow?
            email = requireArguments().getString("email")
            password = requireArguments().getString("password")
            phoneNumber = requireArguments().getString("phoneNumber")
            alertWithEmail = requireArguments().getBoolean("alertWithEmail")
            alertWithSms = requireArguments().getBoolean("alertWithSms")
            alertWithCall = requireArguments().getBoolean("alertWithCall")
            contractChecked = requireArguments().getBoolean("contractChecked")
            privacyPolicyLog = requireArguments().getString("privacyPolicyLog")
            languageId = requireArguments().getInt("languageId")
            cultureCode = requireArguments().getString("cultureCode")
            phoneAreaCode = requireArguments().getString("phoneAreaCode")
        }
        // Only the ChangePassword flow gets the password-code title; every other flow, null
        // included, gets the phone confirmation title.
        if (verificationType == VerificationFlow.ChangePassword) {
            binding.dialogTitleText.text =
                AppUtils.getLocalizedStringFromFragment(this, R.string.passwordConfirmationCode)
        } else {
            binding.dialogTitleText.text = AppUtils.getLocalizedStringFromFragment(this, R.string.confirmPhoneNumber)
        }
        binding.codeReleaseCounter.text = "03:00";
        // When no area code came in the arguments, or it is empty, the default stored in
        // preferences is used.
        if (phoneAreaCode.isNullOrEmpty()) {
            phoneAreaCode = smsViewModel.preferencesHelper.getDefaultPhoneAreaCode(true)
        }
        // Joins the formatted area code, the number and the localized prompt with single spaces.
        binding.dialogDescription.text = String.format(
            "%s %s %s",
            ViewUtils.formatCountryCode(phoneAreaCode), phoneNumber, AppUtils.getLocalizedStringFromFragment(
                this,
                R.string.enterConfirmationCode
            )
        );
        countDownTimer = SmsCountdownTimer(Ref.LongRef(), Ref.LongRef(), this, requireContext(), timerDuration)
        countDownTimer?.start()
        // Bound to the view lifecycle, so results stop arriving after onDestroyView.
        smsViewModel.smsCodeResult.observe(viewLifecycleOwner, ObserverCallback(18, SmsResultHandler(this, 1)))
        // The resend view is found by id on the root rather than through a binding field.
        binding.root.findViewById<View>(R.id.sendCodeAgain).setOnClickListener(SmsClickListener(this, 2))
        binding.completeButton.setOnClickListener(SmsClickListener(this, 1))
        binding.closeDialog.setOnClickListener(SmsClickListener(this, 3))
    }
    companion object {
        const val DEFAULT_STATE = 0
    }
    override val getLayoutId = R.layout.sms_dialog_fragment
}
