/*
 * Runs the phone-verification screen. Back presses navigate up the navigation graph. It sets up
 * the phone field with an area code that depends on the profile page's geo-blocking setting. It
 * prefills the customer and phone number from the fragment arguments. Errors and the success
 * answer go to PhoneVerificationObserver, while the area-code list posted on loadingLiveData fills
 * the phone field's choices.
 */
package com.belrator.android.ui.profile.personalinfo.verification

import app.analytics.AnalyticsEvents
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.phoneverification.HiltPhoneVerificationFragment
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.model.login.Customer
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PhoneVerificationBinding
import app.phoneverification.PhoneVerificationObserver
import app.common.getLocalizedStringFromView
import ro.belrator.global.R
import app.ui.callback.BaseComboBoxItem
import util.ViewUtils
import app.ui.callback.VerticalAnchor

@AndroidEntryPoint
class PhoneVerificationFragment : HiltPhoneVerificationFragment<BaseViewModel, PhoneVerificationBinding>() {

    val phoneVerificationViewModel: PhoneVerificationViewModel by viewModels()

    override val getLayoutId: Int = R.layout.phone_verification_fragment

    override val viewModel: BaseViewModel
        get() = phoneVerificationViewModel

    /**
     * Read from the arguments under CUSTOMER_KEY in init; it is null until then.
     */
    var customer: Customer? = null
    val EMAIL_KEY = "email"
    private val PHONE_NUMBER_KEY = "phoneNumber"
    val CUSTOMER_KEY = "customer"

    /**
     * Enabled from construction, so while it is registered it replaces the activity's default back
     * handling with navigateUp.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // Registered with this fragment as lifecycle owner, so the dispatcher uses the callback
        // only while the fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, backPressedCallback
        )
        // Gives layout expressions a reference to this fragment.
        binding.setFragment(this)
        super.onActivityCreated(savedInstanceState)
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), "PhoneVerificationFragment")
        // A null anywhere in the settings chain counts as 0. Any positive type turns geo-blocking
        // on, for example 2, while 0 or a negative value leaves it off.
        val geoBlocking = phoneVerificationViewModel.preferences.pageSettings?.profilePage?.geoBlockingType ?: 0
        val isGeoBlockingActive = geoBlocking > 0
        binding.phoneEditText.apply {
            setRequired(true)
            title = getLocalizedStringFromView(R.string.phone)

            // With geo-blocking on, the default area code goes through
            // ViewUtils.formatCountryCode. With it off, or when formatting returns null, the
            // unformatted default is used.
            val geoAreaCode = if (isGeoBlockingActive)
                ViewUtils.formatCountryCode(phoneVerificationViewModel.preferences.getDefaultPhoneAreaCode())
            else null
            countryPhoneCode = if (isGeoBlockingActive && geoAreaCode != null) geoAreaCode
            else phoneVerificationViewModel.preferences.getDefaultPhoneAreaCode()
            // Validation errors for the phone field appear above it.
            errorVisibility = VerticalAnchor.TOP
            validationErrorText =
                getLocalizedStringFromView(R.string.typeValidPhoneNumber)
            selectFromApiData = true
            // The area-code picker gets an empty click handler, so tapping it runs no extra code
            // here.
            setClickSelectablePhoneArea { }
            setGeoBlockingActive(isGeoBlockingActive)
        }
        // Reads the customer passed in under CUSTOMER_KEY.
        customer = arguments?.getSerializable(this.CUSTOMER_KEY) as Customer
        // The argument is split on spaces. If it has more than one part, only the second part is
        // shown, so "+40 712345678" sets "712345678" and "a b c" sets "b". A value with no space
        // is set whole.
        arguments?.getString(this.PHONE_NUMBER_KEY)?.let { phoneNumberWithAreaCode ->
            if (phoneNumberWithAreaCode.split(" ").size > 1)
                binding.phoneEditText.setPhoneNumber(phoneNumberWithAreaCode.split(" ").get(1))
            else
                binding.phoneEditText.setPhoneNumber(phoneNumberWithAreaCode)
        }
        // Field errors (0) and the pre-register answer that opens the code dialog (1).
        phoneVerificationViewModel.errorEvent.observe(viewLifecycleOwner, PhoneVerificationObserver(this, 0))
        phoneVerificationViewModel.successEvent.observe(viewLifecycleOwner, PhoneVerificationObserver(this, 1))
        // This stream carries the area-code list, which renderLoading passes to the phone field.
        phoneVerificationViewModel.loadingLiveData.observe(viewLifecycleOwner, ::renderLoading)
    }

    /** The phone area codes PhoneAreaCodesFetcher posts become the phone field's choices. */
    @Suppress("UNCHECKED_CAST")
    private fun renderLoading(areaCodes: Any?) {
        (areaCodes as? List<BaseComboBoxItem>)?.let { binding.phoneEditText.setDataSet(it) }
    }

}
