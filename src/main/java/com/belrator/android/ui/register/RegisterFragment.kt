/*
 * Builds and drives a registration screen. On setup it reads remote page settings and the country
 * id to show or hide form sections, contact buttons and linked policy text, then wires listeners
 * and LiveData observers. submitForm checks the phone, password, email and contract fields, and
 * calls the view model's register only when every check passes. Field errors are posted to
 * view-model LiveData, and the observers for register outcomes are attached on the first submit
 * that gets that far. The fragment stays registered with the default EventBus from onStart to
 * onDestroy, and navigateToPolicy records a timestamp that a later register call sends along.
 */
package com.belrator.android.ui.register

import app.analytics.AnalyticsEvents
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.backpress.BackPressHandler
import app.util.BundleFactory
import app.combine.FragmentCallbacks
import app.ui.callback.BaseComboBoxItem
import com.belrator.android.base.BaseViewModel
import com.belrator.android.model.profile.SupportChannel
import com.belrator.android.ui.HomeActivity
import com.pelteno.insider.Insider
import app.common.AppUtils
import config.ConfigHelper
import app.databinding.RegisterBinding
import app.dialog.ErrorDialog
import app.callbacks.ErrorDialogListener
import events.RegisterPasswordEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import app.sms.register.DialogListener
import app.profile.personalinfo.ObserverAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.register.PasswordCheckWatcher
import app.register.RegisterClickListener
import app.register.RegisterFocusListener
import app.register.RegisterHiltFragmentBase
import app.register.RegisterLinkSpan
import app.register.RegisterObserver
import app.register.fetchLanguages
import ro.belrator.global.R
import startup.FileSystemInit
import util.ViewUtils
import app.ui.callback.VerticalAnchor

/**
 * The generic base is typed to BaseViewModel, while the concrete RegisterViewModel comes from
 * viewModels() and reaches the base through the viewModel override.
 */
class RegisterFragment : RegisterHiltFragmentBase<BaseViewModel, RegisterBinding>(), DialogListener {
    /**
     * viewModels() scopes this instance to the fragment, so it survives configuration changes but
     * not the fragment's removal. The override below returns this same instance.
     */
    val registerViewModel: RegisterViewModel by viewModels()
    /**
     * Stays null until navigateToPolicy runs, and register receives it as is, so a submit made
     * without opening the policy sends null.
     */
    @JvmField var timestamp: String? = null
    @JvmField var isPhoneValid = true
    @JvmField var isEmailValid = true
    @JvmField var isPasswordValid = true
    override val getLayoutId: Int = R.layout.register_fragment

    override val viewModel: BaseViewModel
        get() = registerViewModel

    /**
     * Does all screen setup in one pass. It calls requireView() throughout, so it must run only
     * after the fragment's view exists. It also re-reads config through ConfigHelper at each check
     * instead of caching it.
     */
    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), "RegisterFragment")
        Insider.Instance.tagEvent("registration_started").build()

        // The fragment is the lifecycle owner, so the dispatcher drops the callback when the
        // fragment is destroyed. backPressedCallback is declared further down, but property
        // initializers run during construction, so it is already set when init runs.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // When arguments are missing, previousScreen is null, the nullable equals returns false
        // and the bottom navigation is shown. Only the exact, case-sensitive basket value hides
        // it.
        val previousScreen = arguments?.getString("PREVIOUS_SCREEN", "")
        if (previousScreen.equals("PREVIOUS_SCREEN_BASKET", ignoreCase = false)) {
            (requireActivity() as HomeActivity).bottomNavBehavior.hide()
        } else {
            (requireActivity() as HomeActivity).bottomNavBehavior.show()
        }
        // A missing page settings or profile page counts as 0, so geo-blocking is active only for
        // a configured type above zero: type 2 gives true, null gives false.
        val geoBlockingType = registerViewModel.preferences.pageSettings?.profilePage?.geoBlockingType ?: 0
        val isGeoBlockingActive = geoBlockingType > 0
        binding.phoneEditText.setRequired(true)
        var phoneAreaCode = registerViewModel.preferences.getDefaultPhoneAreaCode()
        if (isGeoBlockingActive) {
            // If findGeoBlockingAreaCode returns null, the configured area code is kept.
            phoneAreaCode = ViewUtils.findGeoBlockingAreaCode(phoneAreaCode) ?: phoneAreaCode
        }
        // Set after the possible geo-blocking override, so the field shows whichever area code
        // survived that step.
        binding.phoneEditText.setCountryPhoneCode(phoneAreaCode)
        binding.phoneEditText.setErrorVisibility(VerticalAnchor.BOTTOM)
        binding.phoneEditText.validationErrorText =
            AppUtils.getLocalizedStringFromView(binding.phoneEditText, R.string.pleaseEnterValidPhoneNumber)

        binding.phoneEditText.setSelectFromApiData(true)
        binding.phoneEditText.setClickSelectablePhoneArea(RegisterClickListener(2, this))
        binding.phoneEditText.setGeoBlockingActive(isGeoBlockingActive)

        // Looked up here and applied to the register button near the end of init.
        val boldFont =
            ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.poppins_bold)

        // The country autocomplete is hidden for every country id.
        requireView().findViewById<View>(R.id.autocompleteCountry).visibility = View.GONE
        // Ids "10" and "9" get the same treatment: SMS consent hidden and the email info text
        // replaced at 12sp. "1" keeps the layout as it is. Every other id hides contractInfo,
        // although its linked text is still set further down.
        when (ConfigHelper.getCountryId(requireContext())) {
            "10" -> {
                binding.smsCheckBox.visibility = View.GONE
                binding.emailInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.emailInfo.text = AppUtils.getLocalizedStringFromFragment(this,R.string.emailContactApprove)
            }
            "9" -> {
                binding.smsCheckBox.visibility = View.GONE
                binding.emailInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.emailInfo.text = AppUtils.getLocalizedStringFromFragment(this,R.string.emailContactApprove)
            }
            "1" -> {
                // This package keeps the default layout
            }
            else ->{
                binding.contractInfo.visibility = View.GONE
                if (ConfigHelper.getCountryId(requireContext()) == "8") {
                    // The right-to-left direction and end gravity are forced only for country "8"
                    // with culture "ar-EG".
                    if(ConfigHelper.getCulture(requireContext()) == "ar-EG") {
                        binding.emailEditText.setTextDirection(View.TEXT_DIRECTION_RTL)
                        binding.passwordEditText.setTextDirection(View.TEXT_DIRECTION_RTL)
                        binding.passwordEditText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                }
            }
        }

        val settingsResponse = ConfigHelper.getConfig(requireContext())
        // Sign-language views are hidden only when the flag is explicitly false. A null config,
        // page settings, profile page or flag leaves them visible.
        if (settingsResponse != null) {
            if (settingsResponse.pageSettings != null) {
                if (settingsResponse.pageSettings!!.profilePage != null) {
                    if (settingsResponse.pageSettings!!.profilePage!!
                            .isSignLanguageActive != null && !settingsResponse.pageSettings!!
                            .profilePage!!.isSignLanguageActive!!
                    ) {
                        requireView().findViewById<View>(R.id.signLanguageTitleTextView).visibility = View.GONE
                        requireView().findViewById<View>(R.id.signLanguageService).visibility = View.GONE
                    }
                }
            }
        }

        // Each toggle from here to the SMS and call permissions works the same way: only an
        // explicit false hides the view, and a null anywhere in the safe-call chain compares
        // unequal to false, so the view stays visible.
        val isOperatedByLC = ConfigHelper.getConfig(this.requireContext())?.pageSettings?.registerPage?.isClarificationTextActive == false
        if(isOperatedByLC){
            requireView().findViewById<TextView>(R.id.clarificationText).visibility = View.GONE
        }

        val isPhoneAreaActive = ConfigHelper.getConfig(this.requireContext())?.pageSettings?.registerPage?.phoneArea == false
        if(isPhoneAreaActive){
            binding.phoneEditText.visibility = View.GONE
        }

        val isElectronicCommunicationPermissionActiveEmail = ConfigHelper.getConfig(this.requireContext())?.pageSettings?.registerPage?.emailPermission == false
        if(isElectronicCommunicationPermissionActiveEmail){
            binding.groupRegisterEmailPermission.visibility = View.GONE
        }

        val isElectronicCommunicationPermissionActiveSms = ConfigHelper.getConfig(this.requireContext())?.pageSettings?.registerPage?.smsPermission == false
        if(isElectronicCommunicationPermissionActiveSms){
            binding.groupRegisterSmsPermission.visibility = View.GONE
        }

        val isElectronicCommunicationPermissionActivePhone = ConfigHelper.getConfig(this.requireContext())?.pageSettings?.registerPage?.phonePermission == false
        if(isElectronicCommunicationPermissionActivePhone){
            binding.groupRegisterCallPermission.visibility = View.GONE
        }

        val supportedLanguageCount = ConfigHelper.getPageSettings(requireContext())?.profilePage?.supportedLanguageCount
        val notificationLanguage = ConfigHelper.getPageSettings(requireContext())?.registerPage?.notificationLanguage
        // The language group becomes visible only when more than one language is supported and
        // notificationLanguage is true. A count of 2 with true shows it; a count of 1, or any
        // null, leaves the layout's default visibility.
        if(supportedLanguageCount != null && notificationLanguage != null &&  supportedLanguageCount > 1 &&  notificationLanguage){
            binding.groupLanguage.visibility = View.VISIBLE
        }

        // For country "1", a missing WhatsApp contact together with a present support contact
        // swaps the WhatsApp block for the support block. Otherwise the WhatsApp text is filled in
        // when configured. Every other country always shows the support block instead.
        when (ConfigHelper.getCountryId(requireContext())) {
            "1" -> {
                if (ConfigHelper.getConfig(requireContext())?.contactWhatsapp == null &&
                    ConfigHelper.getConfig(requireContext())?.contactSupport != null
                ) {
                    requireView().findViewById<View>(R.id.llContactWhatsapp).visibility = View.GONE
                    requireView().findViewById<View>(R.id.llContactSupport).visibility = View.VISIBLE
                } else {
                    ConfigHelper.getConfig(requireContext())?.contactWhatsapp?.whatsappText?.let { whatsappText ->
                        requireView().findViewById<TextView>(R.id.tvWhatsappDescription).setText(whatsappText)
                    }
                }
            }

            else -> {
                requireView().findViewById<View>(R.id.llContactWhatsapp).visibility = View.GONE
                requireView().findViewById<View>(R.id.llContactSupport).visibility = View.VISIBLE
            }
        }
        // The support text is set before the styling below runs, so it is written even when that
        // step then hides the button.
        ConfigHelper.getConfig(requireContext())?.contactSupport?.text?.let { text ->
            requireView().findViewById<TextView>(R.id.tvContactSupport).setText(text)
        }
        // Styling follows contactSupport.type. A Telegram or WhatsApp match sets that channel's
        // background and icon, and anything else, including a null entry or type, hides the
        // support button and overrides the VISIBLE set above.
        if (ConfigHelper.getConfig(requireContext())?.contactSupport != null && ConfigHelper.getConfig(
                requireContext()
            )?.contactSupport?.type != null &&
            ConfigHelper.getConfig(requireContext())?.contactSupport?.type == SupportChannel.TELEGRAM.type
        ) {
            requireView().findViewById<View>(R.id.llContactSupport).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_contact_telegram)
            requireView().findViewById<ImageView>(R.id.ivContactSupport).setImageResource(R.drawable.telegram_icon)
        } else if (ConfigHelper.getConfig(requireContext())?.contactSupport != null && ConfigHelper.getConfig(
                requireContext()
            )?.contactSupport?.type != null &&
            ConfigHelper.getConfig(requireContext())?.contactSupport?.type == SupportChannel.WHATSAPP.type
        ) {
            requireView().findViewById<View>(R.id.llContactSupport).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_contact_whatsapp)
            requireView().findViewById<ImageView>(R.id.ivContactSupport).setImageResource(R.drawable.ic_whatsapp)
        } else {
            requireView().findViewById<View>(R.id.llContactSupport).visibility = View.GONE
        }

        // Filled only when configured; otherwise the field keeps its layout text.
        if (ConfigHelper.getConfig(requireContext())?.communicationPhoneNumber != null) {
            requireView().findViewById<TextView>(R.id.editTextContract).setText(
                ConfigHelper.getConfig(requireContext())?.communicationPhoneNumber
            )
        }
        // The configured password message is passed as an argument to the passwordBegin resource.
        // It is null when the fragment has no context or no config is stored.
        binding.passwordErrorText.setText(
            AppUtils.getLocalizedStringFromResources(
                resources,
                R.string.passwordBegin,
                context?.let { ConfigHelper.getConfig(it) }?.passwordErrorMessage,
            )
        )

        // Every when branch assigns this from buildLinkedText, so it stays null only if that call
        // returns null.
        var linksSpannableString: SpannableString? = null

        // The branches differ in the text pieces and spans passed. "50" uses two pieces with span
        // 2, "125" and "8" use three pieces with spans 1 and 2, and every other id uses two pieces
        // with span 1.
        when (ConfigHelper.getCountryId(requireContext())) {
            "50" -> linksSpannableString =
                FileSystemInit.buildLinkedText(
                    listOf(
                        AppUtils.getLocalizedStringFromFragment(this,R.string.acceptTermsAndConditions),
                        AppUtils.getLocalizedStringFromFragment(this,R.string.termsAndConditions)
                    ),
                    ContextCompat.getColor(requireContext(),R.color.lcwBlue),
                    listOf(RegisterLinkSpan(2, this)))
            "125", "8" -> linksSpannableString =
                FileSystemInit.buildLinkedText(
                    listOf(
                        AppUtils.getLocalizedStringFromFragment(this,R.string.acceptRegisterPolicies),
                        AppUtils.getLocalizedStringFromFragment(this,R.string.privacyPolicyPart),
                        AppUtils.getLocalizedStringFromFragment(this,R.string.termsAndConditions)
                    ),
                    ContextCompat.getColor(requireContext(),R.color.lcwBlue),
                    listOf<ClickableSpan>(
                        RegisterLinkSpan(1, this),
                        RegisterLinkSpan(2, this)
                    ))
            else -> linksSpannableString =
                FileSystemInit.buildLinkedText(
                    listOf(
                        AppUtils.getLocalizedStringFromFragment(this,R.string.readUsageAndPrivacyAgreement),
                        AppUtils.getLocalizedStringFromFragment(this,R.string.usageAndPrivacyLinkedPart)
                    ),
                    ContextCompat.getColor(requireContext(),R.color.lcwBlue),
                    listOf(RegisterLinkSpan(1, this)))
        }

        // Any non-null result makes privacy_policy_info's links clickable, but contractInfo gets
        // the text only when that text is also non-empty.
        if (linksSpannableString != null)
        {
            binding.privacy_policy_info.movementMethod = LinkMovementMethod.getInstance()
        }
        if (linksSpannableString != null && linksSpannableString.isNotEmpty()) {
            binding.contractInfo.setText(linksSpannableString, TextView.BufferType.SPANNABLE)
            binding.contractInfo.movementMethod = LinkMovementMethod.getInstance()
        }

        // This needs an explicit true, the mirror of the earlier check that hides the same view on
        // an explicit false. With a null flag the view keeps its layout text and stays visible.
        if(ConfigHelper.getPageSettings(requireContext())?.registerPage?.isClarificationTextActive ==true){
            val clarificationText = FileSystemInit.buildLinkedText(
                listOf(AppUtils.getLocalizedStringFromFragment(this,R.string.processedYourPersonalData),AppUtils.getLocalizedStringFromFragment(this,R.string.clarificationText)),
                ContextCompat.getColor(requireContext(), R.color.lcwBlue),
                listOf(
                    RegisterLinkSpan(0, this)
                )
            )

            clarificationText?.let {
                requireView().findViewById<TextView>(R.id.clarificationText)
                    .setText(clarificationText, TextView.BufferType.SPANNABLE)
                requireView().findViewById<TextView>(R.id.clarificationText)
                    .movementMethod = LinkMovementMethod.getInstance()
            }
        }

        binding.setFragment(this)
        binding.registerButton.typeface = boldFont
        // Email and password share the focus listener class and are told apart by index 0 and 1.
        binding.passwordEditText.addTextChangedListener(PasswordCheckWatcher(this))
        binding.emailEditText.onFocusChangeListener = RegisterFocusListener(0, this)
        binding.passwordEditText.onFocusChangeListener = RegisterFocusListener(1, this)

        val isNotificationLanguage = ConfigHelper.getConfig(this.requireContext())?.pageSettings?.registerPage?.notificationLanguage == true
        // Languages are fetched only when notificationLanguage is explicitly true. The country id
        // string must parse as an Int, or toInt throws NumberFormatException.
        if(isNotificationLanguage) {
            registerViewModel.nameLiveData.observe(viewLifecycleOwner, RegisterObserver(3, this))
            registerViewModel.fetchLanguages(ConfigHelper.getCountryId(requireContext()).toInt())
        }
        // Observed whatever the config says. A value that is not a List throws ClassCastException
        // here, and the element type is not checked.
        registerViewModel.surnameLiveData.observe(viewLifecycleOwner, ObserverAdapter<Any?>(9) { binding.phoneEditText.setDataSet(it as List<BaseComboBoxItem>) })
        binding.emailInfo.setOnClickListener(RegisterClickListener(3, this))
        requireView().findViewById<View>(R.id.clarificationTextLink).setOnClickListener(RegisterClickListener(4, this))
        requireView().findViewById<View>(R.id.termsAndConditionsLink).setOnClickListener(RegisterClickListener(5, this))
        binding.contractCheckBox.setOnClickListener(RegisterClickListener(0, this))
        binding.contractInfo.setOnClickListener(RegisterClickListener(1, this))


        // Inside run, this is the combo box, so the localized-string helper resolves against the
        // view. this@RegisterFragment is needed to pass the fragment to the callbacks.
        binding.cbEmailNotification.run {
            title = AppUtils.getLocalizedStringFromView(this,R.string.communicationLanguage)
            setRequired(true)
            placeHolder = AppUtils.getLocalizedStringFromView(this,R.string.selectCommunicationLanguage)
            setCallbacks(FragmentCallbacks(this@RegisterFragment, 3))
        }
    }

    /**
     * Runs every check before deciding, so all field errors are posted at once instead of stopping
     * at the first one, and canProceed only ever changes to false. postValue delivers the messages
     * to observers later, on the main thread.
     */
    fun submitForm() {

        var canProceed = true
        // validate() runs only when phoneArea is explicitly true. With a null flag the field is
        // shown by init but skipped here.
        if (registerViewModel.preferences.pageSettings?.registerPage?.phoneArea == true && !binding.phoneEditText.validate()) {
            canProceed = false
        }
        if (binding.passwordEditText.text.isEmpty()) {
            registerViewModel.confirmPasswordLiveData.postValue(AppUtils.getLocalizedStringFromFragment(this,R.string.pleaseEnterPassword))
            canProceed = false
        } else {
            // This branch is reached only with a non-empty password, so the left side is always
            // true and the result rests on ViewUtils.isPasswordValid alone.
            if ((registerViewModel.phoneLiveData.value.toString().length < registerViewModel.minPasswordLength || binding.passwordEditText.text.isNotEmpty()) &&
                !ViewUtils.isPasswordValid(
                    requireContext(),
                    binding.passwordEditText.text.toString(),
                )
            ) {
                registerViewModel.confirmPasswordLiveData.postValue(AppUtils.getLocalizedStringFromFragment(this,R.string.invalidPasswordErrorMessage))
                canProceed = false
            } else if (registerViewModel.phoneLiveData.value.toString().length <= registerViewModel.maxPasswordLength || binding.passwordEditText.text.isEmpty()) {
                registerViewModel.confirmPasswordLiveData.postValue("")
            } else {
                registerViewModel.confirmPasswordLiveData.postValue(AppUtils.getLocalizedStringFromFragment(this,R.string.passwordMaxLengthErrorMessage,registerViewModel.maxPasswordLength))
                canProceed = false
            }
        }
        run {

            if (binding.emailEditText.text.isEmpty()) {
                registerViewModel.passwordLiveData.postValue(AppUtils.getLocalizedStringFromFragment(this,R.string.enterValidEmail))
                canProceed = false
            } else if (binding.emailEditText.text.isEmpty()) {
                registerViewModel.passwordLiveData.postValue("")
            } else {
                val emailText = binding.emailEditText.text.toString()
                val emailRegex =
                    "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"
                val pattern = Pattern.compile(emailRegex)
                val matcher = pattern.matcher(emailText)
                if (!matcher.matches()) {
                    registerViewModel.passwordLiveData.postValue(AppUtils.getLocalizedStringFromFragment(this,R.string.enterValidEmail))
                    canProceed = false
                } else {
                    registerViewModel.passwordLiveData.postValue("")
                }
            }
            // The contract box is required; its inline error is shown or cleared on each submit.
            if(!binding.contractCheckBox.isChecked){
                binding.errorContractInfo.visibility = View.VISIBLE
                canProceed = false
            }else{
                binding.errorContractInfo.visibility = View.GONE
            }
        }

        // The early return also skips attaching the outcome observers below, so a failed submit
        // never attaches them.
        if (!canProceed) return

        // A null contract agreement (the contract box's value) is sent as false. The two calls differ only in
        // that argument.
        val eMailPermission = registerViewModel.birthdayLiveData.value as Boolean?
        if(eMailPermission != null){
            // A null email stays null, and any other value is lowercased before it is sent.
            registerViewModel.register(
                requireContext(),
                (registerViewModel.emailLiveData.value as String?)?.lowercase(),
                binding.phoneEditText.phoneNumber,
                registerViewModel.phoneLiveData.value as String?,
                eMailPermission,
                timestamp,
                binding.smsCheckBox.isChecked,
                binding.emailCheckBox.isChecked,
                binding.callCheckBox.isChecked,
                binding.phoneEditText.getAreaCodeIfGeoBlockingActive(),
            )
        }else{
            registerViewModel.register(
                requireContext(),
                (registerViewModel.emailLiveData.value as String?)?.lowercase(),
                binding.phoneEditText.phoneNumber,
                registerViewModel.phoneLiveData.value as String?,
                false,
                timestamp,
                binding.smsCheckBox.isChecked,
                binding.emailCheckBox.isChecked,
                binding.callCheckBox.isChecked,
                binding.phoneEditText.getAreaCodeIfGeoBlockingActive(),
            )
        }

        // hasObservers on registerEvent guards the attachment, so repeated submits do not stack
        // duplicate observers. They are bound to viewLifecycleOwner, so once the view is destroyed
        // they are removed and the next submit attaches them again.
        if (!registerViewModel.registerEvent.hasObservers()) {
            registerViewModel.registerEvent.observe(viewLifecycleOwner, RegisterObserver(0, this))
            registerViewModel.successEvent.observe(viewLifecycleOwner, RegisterObserver(1, this))
            registerViewModel.errorEvent.observe(viewLifecycleOwner, RegisterObserver(2, this))
        }
    }

    /**
     * Does a fresh lookup on every call; an id missing from the view fails with an exception
     * instead of returning null.
     */
    fun `_$_findCachedViewById`(id: Int): View = requireView().findViewById(id)

    fun showSignLanguageError() {
        val dialog = ErrorDialog(requireContext(), ErrorDialogListener(3))
        dialog.message = AppUtils.getLocalizedStringFromFragment(this,R.string.signLanguageError)
        dialog.buttonText = AppUtils.getLocalizedStringFromFragment(this,R.string.close)
        dialog.show()
    }


    /**
     * Unregistering happens only in onDestroy, so the fragment keeps receiving events after onStop
     * until it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice, which a repeated onStart would otherwise cause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe
    fun onEvent(registerPasswordEvent: RegisterPasswordEvent) {
        throw NullPointerException()
    }

    private val backPressedCallback = BackPressHandler(this, 19)

    override fun navigateToPolicy(){
        // Records the moment the policy is opened, as a two-digit day, month and four-digit year
        // followed by 24-hour time in the default locale. If formatting throws, Date.toString is
        // used instead. register sends this value later.
        timestamp = try {
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().time)
        } catch (e: Exception) {
            Calendar.getInstance().time.toString()
        }
        // Tells the policy screen which text to show, and the navigation goes through the
        // activity's navHostFragment.
        val bundle = BundleFactory.create("spanType", "KEY_CLARIFICATION_TEXT_RESPONSE")
        Navigation.findNavController(requireActivity(), R.id.navHostFragment)
            .navigate(R.id.action_global_policyFragment, bundle)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
