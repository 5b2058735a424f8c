/*
 * Shows a dialog for entering the confirmation code sent to a phone number. On view creation it
 * reads the email, phone number and area code from the arguments and fills the hint. It then
 * starts a PhoneCountDownTimer, which reads durationSeconds and progressStep and writes into this
 * fragment's binding. It also subscribes to six view-model streams, each through a
 * PhoneVerificationObserver told apart by an index from 0 to 5. The timer is cancelled and dropped
 * when the view is destroyed.
 */
package app.sms.register

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvents
import app.common.AppUtils
import app.databinding.InputFormBinding
import app.text.nullIfEmpty
import com.belrator.android.base.BaseViewModel
import com.belrator.android.ui.dialogfragment.PhoneVerificationDialogViewModel
import kotlin.jvm.internal.Ref
import ro.belrator.global.R

class PhoneVerificationDialogFragment : HiltBindingFragment<PhoneVerificationDialogViewModel, InputFormBinding>() {

    private val verificationViewModel: PhoneVerificationDialogViewModel by viewModels()
    /**
     * 3 × 60 × 1000 gives 180000 ms, so durationSeconds is 180.
     */
    private val timeoutMillis = 3 * 60 * 1000L
    val durationSeconds = timeoutMillis / 1000
    /**
     * Percent of the progress bar per elapsed second, 100 / 180 ≈ 0.556; the timer multiplies it
     * by the elapsed seconds.
     */
    val progressStep = 100 / durationSeconds.toDouble()
    @JvmField var timer: PhoneCountDownTimer? = null
    @JvmField var phoneAreaCode: String? = null
    @JvmField var email: String? = ""
    @JvmField var phoneNumber: String? = ""
    val emailKey = "email"
    @JvmField val phoneNumberKey = "phoneNumber"
    val phoneAreaCodeKey = "phoneAreaCode"
    val customerKey = "customer"
    @JvmField val masterPassKey = "masterPass"
    val changePhoneSuccessKey = "success.change.phone"
    val changePhoneSuccessMessageKey = "success.change.phone.message"

    override fun onResume() {
        super.onResume()
        // Applied again on every resume, so the dialog keeps full width and cannot be dismissed by
        // a tap outside it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exposes the fragment itself to the layout's binding expressions.
        binding.state = this
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        AnalyticsEvents.logScreenView(
            requireContext(),
            PhoneVerificationDialogFragment::class.java.simpleName
        )
        email = arguments?.getString(emailKey)
        phoneNumber = arguments?.getString(phoneNumberKey)
        phoneAreaCode = arguments?.getString(phoneAreaCodeKey)
        // Matches the 180-second timeout until the first tick overwrites it.
        binding.titleText.text = "03:00"
        // When nullIfEmpty gives null for the area code, the default area code from the view
        // model's preferences helper is shown instead.
        binding.hintText.text = String.format("%s %s %s", phoneAreaCode.nullIfEmpty() ?: phoneViewModel().preferencesHelper.getDefaultPhoneAreaCode(true), phoneNumber, AppUtils.getLocalizedStringFromFragment(this, R.string.enterConfirmationCode))

        // Each timer gets fresh holders for minutes and seconds.
        timer = PhoneCountDownTimer(Ref.LongRef(), Ref.LongRef(), this, timeoutMillis)
        timer?.start()

        phoneViewModel().verifyErrorMessage.observe(viewLifecycleOwner, PhoneVerificationObserver(this, 0))
        phoneViewModel().verifiedEvent.observe(viewLifecycleOwner, PhoneVerificationObserver(this, 1))
        phoneViewModel().resendCodeResult.observe(viewLifecycleOwner, PhoneVerificationObserver(this, 2))
        phoneViewModel().navigationEvent.observe(viewLifecycleOwner, PhoneVerificationObserver(this, 3))
        phoneViewModel().phoneErrorMessage.observe(viewLifecycleOwner, PhoneVerificationObserver(this, 4))
        phoneViewModel().countdownEvent.observe(viewLifecycleOwner, PhoneVerificationObserver(this, 5))
    }

    override val getLayoutId: Int = R.layout.phone_verification_dialog_fragment

    override fun getViewModel(): PhoneVerificationDialogViewModel = phoneViewModel()

    override fun onDestroyView() {
        // Cancelling before the view goes away stops further ticks from writing into the binding.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    fun phoneViewModel(): PhoneVerificationDialogViewModel = verificationViewModel
}
