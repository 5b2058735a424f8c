/*
 * Builds a form for placing or looking up an order without logging in. init sets up the form: back
 * handling, bottom navigation visibility, the radio group, two agreement paragraphs with clickable
 * spans, and click and focus listeners. It also hides or reshapes some views by country id and
 * language code. LiveData observers, the event bus and the binding's fragment reference are
 * attached in onStart and undone in onStop, so results are only delivered while the screen is
 * started.
 */
package com.belrator.android.ui.guestcheckout

import app.analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import app.backpress.BackPressHandler
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.view.edittext.BaseEditTextRegular
import com.belrator.android.model.login.ItemRecyclerAccount
import com.belrator.android.ui.HomeActivity
import app.databinding.NonUserOrderFragmentBinding
import app.findbody.ResultDispatcher
import app.guestcheckout.listeners.HiltFragmentBase
import app.guestcheckout.listeners.LiveDataCallback
import app.guestcheckout.listeners.NonUserOrderClickListener
import app.guestcheckout.listeners.NonUserOrderFocusListener
import app.guestcheckout.listeners.NonUserOrderObserver
import app.guestcheckout.listeners.PolicyClickSpan
import app.guestcheckout.listeners.RadioCheckListener
import app.common.getLocalizedStringFromFragment
import preferences.getConfig
import preferences.getCountryId
import preferences.getLanguageCode
import ro.belrator.global.R
import startup.FileSystemInit

class NonUserOrderFragment : HiltFragmentBase<BaseViewModel, NonUserOrderFragmentBinding>() {

    override val getLayoutId: Int = R.layout.fragment_non_user_order
    @JvmField var hasAgreed: Boolean = false

    val orderViewModel: NonUserOrderViewModel by viewModels()
    override val viewModel: BaseViewModel get() = orderViewModel
    @JvmField val pageLimit: Int = 6
    @JvmField val statusLiveData : MutableLiveData<Any?> = MutableLiveData()
    /**
     * Registered in init with the fragment as LifecycleOwner, so the dispatcher only calls it
     * while the fragment is started and removes it when the fragment is destroyed.
     */
    private val backPressedCallback = BackPressHandler(this, 2)

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        requireActivity().onBackPressedDispatcher.addCallback(this@NonUserOrderFragment, backPressedCallback)


        // getString returns "" for a missing key, and null when there are no arguments, and
        // null.equals(...) is false. Only an exact "PREVIOUS_SCREEN_BASKET" hides the bottom
        // navigation, and every other case shows it.
        if (arguments?.getString("PREVIOUS_SCREEN", "").equals("PREVIOUS_SCREEN_BASKET", false)) {
            (requireActivity() as HomeActivity).bottomNavBehavior.hide()
        } else {
            (requireActivity() as HomeActivity).bottomNavBehavior.show()
        }


        // Read once: the config's loginWithPhone, which the home screen keeps in
        // HomeActivity.defaultFlag (the account tab reads it there too); null hides the group.
        val isPhoneLoginEnabled = HomeActivity.defaultFlag

        // Only true shows the group, so false hides it as well.
        binding.radioGroup.visibility = if (isPhoneLoginEnabled == true) View.VISIBLE else View.GONE


        // The button is checked before the listener is attached below, so this initial check does
        // not reach RadioCheckListener, which is why the tint is applied by hand here.
        binding.radioYes.isChecked = true

        // Set the initial color state for selected radio buttons
        if (binding.radioYes.isChecked) {
            binding.radioYes.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.lcwBlue)
            binding.radioYes.setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwBlue))
        } else {
            binding.radioNo.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.lcwBlue)
            binding.radioNo.setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwBlue))
        }



        binding.radioGroup.setOnCheckedChangeListener(RadioCheckListener(this, 0))
        binding.item = ItemRecyclerAccount(1)
        binding.codeInput.requestFocus()
        val agreementPolicyText = listOf(
            getLocalizedStringFromFragment(R.string.readUsageAndPrivacyAgreement),
            getLocalizedStringFromFragment(R.string.usageAndPrivacyLinkedPart)
        )

        // buildLinkedText may return null, and then the subtitle keeps its layout text.
        // LinkMovementMethod is what lets taps reach the clickable spans.
        FileSystemInit.buildLinkedText(
            agreementPolicyText,
            context?.let { ContextCompat.getColor(it, R.color.lcwBlue) } ?: R.color.lcwBlue,
            listOf(PolicyClickSpan(this, 1))
        )?.let { spannableText ->
            binding.subtitleText.setText(spannableText, TextView.BufferType.SPANNABLE)
            binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        }


        val usageAndPrivacyAgreement = listOf(
            getLocalizedStringFromFragment(R.string.processedYourPersonalData),
            getLocalizedStringFromFragment(R.string.clarificationText)
        )

        // This paragraph uses the span with argument 0, and the subtitle above uses argument 1.
        FileSystemInit.buildLinkedText(
            usageAndPrivacyAgreement,
            ContextCompat.getColor(requireContext(), R.color.lcwBlue),
            listOf(PolicyClickSpan(this, 0))
        )?.let { spannableText ->
            binding.infoText.setText(spannableText, TextView.BufferType.SPANNABLE)
            binding.infoText.movementMethod = LinkMovementMethod.getInstance()
        }


        // getFont can return null, and a null typeface leaves the buttons on the default font.
        val font = ResourcesCompat.getFont(binding.root.context, R.font.poppins_bold)
        binding.cancelButton.typeface = font
        binding.submitButton.typeface = font

        binding.cancelButton.setOnClickListener(NonUserOrderClickListener(this, 0))
        binding.closeIcon.setOnClickListener(NonUserOrderClickListener(this, 1))

        // The ids are compared as strings, so the header stays only for country id "1".
        if (requireContext().getCountryId() != "1") {
            binding.headerContainer.visibility = View.GONE
        }

        binding.orderNumberInput.setOnFocusChangeListener(NonUserOrderFocusListener(this, 0))
        binding.phoneInput.setOnFocusChangeListener(NonUserOrderFocusListener(this, 1))

        // Both checks must match. The order number and name fields become right-to-left, and the
        // name field's text is also aligned to the end. The phone field is left unchanged.
        if (requireContext().getCountryId() == "8" && requireContext().getLanguageCode() == "ar-EG") {
            binding.orderNumberInput.textDirection = View.TEXT_DIRECTION_RTL
            binding.nameInput.textDirection = View.TEXT_DIRECTION_RTL
            binding.nameInput.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        binding.nameInput.setOnFocusChangeListener(NonUserOrderFocusListener(this, 2))


        binding.hintText.setOnClickListener(NonUserOrderClickListener(this, 2))
        binding.titleText.setOnClickListener(NonUserOrderClickListener(this, 3))
        binding.continueButton.setOnClickListener(NonUserOrderClickListener(this, 4))
        context?.let {
            // If there is no config, the text is set to null, which shows as empty.
            binding.agreementText.text = it.getConfig()?.areaCode   }

        binding.applyButton.setOnClickListener(NonUserOrderClickListener(this, 5))
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    fun `_$_findCachedViewById`(id: Int): View = requireView().findViewById(id)

    /**
     * Delegates to messageView; messageType is passed through unchanged.
     */
    fun showMessage(message: String, messageType: Int) {
        binding.messageView.show(message, messageType)
    }


    /**
     * onStart can run many times for one view. Since onStop removes these observers each time,
     * they never pile up.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus()
        val activity = activity
        val codeInput: BaseEditTextRegular = binding.codeInput
        // If activity is null, casting null to InputMethodManager throws and is caught here, so no
        // keyboard request is made.
        try {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(codeInput, 0)
        } catch (e: Exception) {
            // The keyboard is optional here; failures are ignored.
        }
        binding.fragment = this
        orderViewModel.orderResult.observe(viewLifecycleOwner, NonUserOrderObserver(this, 0))
        orderViewModel.loginErrorMessage.observe(viewLifecycleOwner, NonUserOrderObserver(this, 1))
        orderViewModel.checkoutEvent.observe(viewLifecycleOwner, LiveDataCallback(0, ResultDispatcher(this, 1)))
        orderViewModel.guestEvent.observe(viewLifecycleOwner, NonUserOrderObserver(this, 2))
    }

    /**
     * Undoes onStart in reverse. removeObservers(viewLifecycleOwner) drops only observers bound to
     * that owner, and clearing binding.fragment keeps the layout from referring to the fragment
     * while it is stopped.
     */
    override fun onStop() {
        super.onStop()
        unregisterEventBus()
        binding.fragment = null
        orderViewModel.orderResult.removeObservers(viewLifecycleOwner)
        orderViewModel.loginErrorMessage.removeObservers(viewLifecycleOwner)
        orderViewModel.checkoutEvent.removeObservers(viewLifecycleOwner)
        orderViewModel.guestEvent.removeObservers(viewLifecycleOwner)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
