/*
 * Shows and edits the customer's personal details: name, phone, e-mail, birthday, communication
 * language and contact consents. init fills the binding and shows or hides sections from the page
 * settings and the current language. It also wires clicks and view-model streams to
 * PersonalInfoClickListener, PersonalInfoObserver and related adapters, each built with this
 * fragment. onResume shows any result message passed in the arguments, clears them, starts
 * loadCustomerDetail on the view model's scope and sets up the birthday, e-mail and language
 * fields. navigateToPolicy records the visible consent rows and a timestamp before opening the
 * policy screen.
 */
package com.belrator.android.ui.profile.personalinfo

import extensions.logScreenView
import extensions.sendPageView
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.view.edittext.BaseEditText
import com.belrator.android.network.model.login.Customer
import app.databinding.PersonalInfoBinding
import prefs.configEntity
import extensions.currentLanguage
import prefs.pageSettings
import kotlinx.coroutines.launch
import app.sms.register.DialogListener
import app.common.getLocalizedStringFromFragment
import app.common.getLocalizedStringFromView
import app.profile.personalinfo.HiltPersonalInfoFragmentBase
import app.profile.personalinfo.PersonalInfoCheckBoxValues
import app.profile.personalinfo.ObserverAdapter
import app.profile.personalinfo.PersonalInfoChangedListener
import app.profile.personalinfo.PersonalInfoClickListener
import app.profile.personalinfo.PersonalInfoFragmentCallback
import app.profile.personalinfo.PersonalInfoObserver
import app.profile.personalinfo.loadCustomerDetail
import com.belrator.android.network.model.profil.InterestedCampaignChoice
import ro.belrator.global.R
import utils.onlyDigits
import app.ui.callback.NavigationClickListener
import app.ui.callback.VerticalAnchor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PersonalInfoFragment : HiltPersonalInfoFragmentBase<BaseViewModel, PersonalInfoBinding>(), DialogListener {

    /**
     * viewModels() scopes this instance to the fragment, so it outlives view recreation but not
     * the fragment itself.
     */
    val personalInfoViewModel: PersonalInfoViewModel by viewModels()

    override val getLayoutId: Int = R.layout.personal_info_fragment
    private val selectedPosition: Int? = 0
    @JvmField val languageOptions = ArrayList<String>()
    var currentEmail = ""
    var currentPhone = ""
    val smsPermissionId = "2"
    val emailPermissionId = "1"
    val phonePermissionId = "17"
    /**
     * Argument keys read in onResume: each ...SuccessKey holds a Boolean flag and each
     * ...MessageKey the text shown with it.
     */
    private val emailGenericControlSuccessKey = "success.change.password"
    private val emailGenericControlMessageKey = "success.change.password.message"
    private val emailControlSuccessKey = "success.change.phone"
    private val emailControlSuccessMessageKey = "success.change.phone.message"
    val updateUserSuccessKey = "success.update.user"
    val updateUserSuccessMessageKey = "success.update.user.message"
    @JvmField val emailKey = "email"
    @JvmField val customerKey = "customer"
    private var languages = ArrayList<String>()
    val messageLiveData = MutableLiveData<String>()
    private val resultLiveData = MutableLiveData<String>()
    private var isFirstLoad: Boolean? = true

    /**
     * Written by navigateToPolicy; stays null until that runs once.
     */
    var checkBoxChanges: PersonalInfoCheckBoxValues? = null
    /**
     * These three flags start null, and this class itself never assigns them.
     */
    @JvmField var smsPermissionChecked: Boolean? = null
    @JvmField var emailPermissionChecked: Boolean? = null
    @JvmField var phonePermissionChecked: Boolean? = null
    @JvmField var lastTimestamp: String? = null
    @JvmField var customer: Customer? = null
    @JvmField var isMailValid: Boolean? = true
    @JvmField var initialCount: Int? = null
    var selectedItems = ArrayList<InterestedCampaignChoice>()

    /**
     * Each consent flag is taken from the visibility of its row's info view, not from a checkbox
     * state. For example, smsInfo_in shown and the other two hidden gives (true, false, false).
     */
    override fun navigateToPolicy() {
        val checkBoxState = PersonalInfoCheckBoxValues(
            binding.smsInfo_in.visibility == View.VISIBLE,
            binding.mailInfo_in.visibility == View.VISIBLE,
            binding.phoneInfo_in.visibility == View.VISIBLE
        )
        // Day/month/year with 24-hour time in the device locale; if formatting throws,
        // Date.toString() is stored instead.
        val timestamp = try {
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                .format(Calendar.getInstance().time)
        } catch (e: Exception) {
            Calendar.getInstance().time.toString()
        }
        lastTimestamp = timestamp
        // Kept so the checks come back as they were when the screen shows again.
        checkBoxChanges = checkBoxState
        // putSerializable requires PersonalInfoCheckBoxValues to be Serializable; the policy
        // screen gets the same state that was just stored in checkBoxChanges.
        val bundle = Bundle().apply {
            putString("spanType", "KEY_CLARIFICATION_TEXT_RESPONSE")
            putSerializable("checkBoxChanges", checkBoxState)
        }
        (requireActivity().findNavController(R.id.navHostFragment)).navigate(
            R.id.action_global_policyFragment, bundle
        )
    }
    /**
     * The base class is typed with BaseViewModel; returning personalInfoViewModel makes base code
     * act on the same instance this fragment observes.
     */
    override val viewModel: BaseViewModel get() = personalInfoViewModel

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // Gives the layout's data-binding variable a reference to this fragment.
        binding.setFragment(this)
        super.onActivityCreated(savedInstanceState)
        // Sends a page view and logs the screen each time init runs.
        requireContext().sendPageView()
        logScreenView(requireContext(), "PersonalInfoFragment")


        // The language code is compared as text. Any code other than "10", "9" or "1" hides the
        // verify button with INVISIBLE, which keeps its layout space. "9" and "10" instead hide
        // the permission block and show the shorter contact text at 12sp, while "1" keeps the
        // layout as inflated.
        if (requireContext().currentLanguage() != "10" && requireContext().currentLanguage() != "9" && requireContext().currentLanguage() != "1") {
            binding.emailVerifyButton.visibility = View.INVISIBLE
        } else if (requireContext().currentLanguage() == "9") {
            binding.clPermission.visibility = View.GONE
            binding.tvContactPermission.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.tvContactPermission.text = getLocalizedStringFromFragment(R.string.emailContactApprove)

        } else if (requireContext().currentLanguage() == "10") {
            binding.clPermission.visibility = View.GONE
            binding.tvContactPermission.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.tvContactPermission.text = getLocalizedStringFromFragment(R.string.emailContactApprove)

        }
        // settings may be null; the `== false` checks mean a missing setting leaves a section
        // visible, and only an explicit false hides it.
        val settings = requireContext().pageSettings()
        if (settings?.registerPage?.phoneArea == false) {
            binding.groupPhone.visibility = View.GONE
        }
        if (settings?.registerPage?.smsPermission == false) {
            binding.llCheckSmsPermission.visibility = View.GONE
        }
        if (settings?.registerPage?.emailPermission == false) {
            binding.llCheckEmailPermission.visibility = View.GONE
        }
        if (settings?.registerPage?.phonePermission == false) {
            binding.llCheckCallPermission.visibility = View.GONE
        }

        // The language group is shown only when both values exist, the count is above 1 and the
        // flag is true. A count of 1, or either value missing, leaves the group as laid out.
        val supportedLanguageCount = requireContext().pageSettings()?.profilePage?.supportedLanguageCount
        val notificationLanguageConfigData =
            requireContext().pageSettings()?.registerPage?.notificationLanguage
        if (supportedLanguageCount != null && notificationLanguageConfigData != null) {
            if (supportedLanguageCount > 1 && notificationLanguageConfigData) {
                binding.groupLanguage.visibility = View.VISIBLE
            }
        }
        with(binding.nameSurnameEditText) {
            setTitle(this.getLocalizedStringFromView(R.string.nameSurname))
            setPlaceholder(this.getLocalizedStringFromView(R.string.typeNameSurname))
            setRequired(true)
        }


        // A missing geoBlockingType counts as 0, so only a positive value turns geo blocking on.
        val hasGeoBlocking =
            (personalInfoViewModel.preferences.pageSettings?.profilePage?.geoBlockingType
                ?: 0) > 0
        with(binding.phoneEditText) {
            setRequired(true)
            // With geo blocking on, the digits-only form of the default area code is used, falling
            // back to the raw code when onlyDigits returns null.
            setCountryPhoneCode(
                if (hasGeoBlocking)
                    personalInfoViewModel.preferences.getDefaultPhoneAreaCode().onlyDigits()
                        ?: personalInfoViewModel.preferences.getDefaultPhoneAreaCode()
                else personalInfoViewModel.preferences.getDefaultPhoneAreaCode())
            setTitle(this.getLocalizedStringFromView(R.string.phone))
            setErrorVisibility(VerticalAnchor.TOP)
            setValidationErrorText(
                this.getLocalizedStringFromView(R.string.typeValidPhoneNumber)
            )
            // Editable only when isPreRegisterActive is explicitly false; null settings leave the
            // field read-only.
            setEditable(
                settings?.registerPage?.isPreRegisterActive == false
            )
            setSelectFromApiData(true)
            // A tap with no area codes yet loads them into the field's own list.
            setClickSelectablePhoneArea(PersonalInfoClickListener(this@PersonalInfoFragment, 2))
            setGeoBlockingActive(hasGeoBlocking)
            // When the inner number field cannot take focus, tapping the field opens the contact
            // dialog, titled with enterViaLowerPredefer, instead of allowing input.
            if ((!(findViewById<BaseEditText>(R.id.phoneNumberEditText).isFocusable))) setOnClick {
                val args = Bundle()
                args.putInt("title", R.string.enterViaLowerPredefer)
                this@PersonalInfoFragment.findNavController()
                    .navigate(R.id.action_global_contact_dialog, args)
            }
        }

        // Each consent row toggles its check, the contact consent opens the contact permissions
        // dialog (which leads to the policy), and the save button saves.
        binding.llCheckSmsPermission.setOnClickListener(PersonalInfoClickListener(this, 4))
        binding.llCheckEmailPermission.setOnClickListener(PersonalInfoClickListener(this, 5))
        binding.llCheckCallPermission.setOnClickListener(PersonalInfoClickListener(this, 6))
        binding.groupContactPermission.setOnClickListener(PersonalInfoClickListener(this, 1))
        binding.tvContactPermission.setOnClickListener(PersonalInfoClickListener(this, 1))
        binding.ivContactPermission.setOnClickListener(PersonalInfoClickListener(this, 1))
        // Back pops the navigation stack from the clicked view's controller.
        binding.backButton.setOnClickListener {
            it.findNavController().popBackStack()
        }
        binding.btnSave.setOnClickListener(PersonalInfoClickListener(this, 0))
        // The password field opens the password change, the delete text the account deletion.
        binding.etPassword.setOnClickListener(NavigationClickListener(9))
        binding.deleteAccount.setOnClickListener(NavigationClickListener(10))
        // Adds the underline flag while keeping the existing paint flags.
        binding.policyLinkText.paintFlags = binding.policyLinkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.policyLinkText.setOnClickListener {
            it.findNavController().navigate(R.id.action_global_policyFragment)
        }
        // Opens the same contact dialog as the locked phone field, but with no arguments, so no
        // title is passed.
        binding.emailVerifyButton.setOnClickListener {
            findNavController().navigate(R.id.action_global_contact_dialog)
        }
        // The loaded customer fills the screen (0), the supported languages the language box (1),
        // a refused e-mail gives its message (2), a saved update goes back to the account screen
        // (3), and the phone area codes fill the phone field (4); the mail check's answer is kept.
        personalInfoViewModel.updateLiveData.observe(viewLifecycleOwner, ObserverAdapter(0, PersonalInfoObserver(this, 0)))
        personalInfoViewModel.phoneLiveData.observe(viewLifecycleOwner, ObserverAdapter(1, PersonalInfoObserver(this, 1)))
        personalInfoViewModel.nameEvent.observe(viewLifecycleOwner, ObserverAdapter(2, PersonalInfoObserver(this, 2)))
        personalInfoViewModel.emailEvent.observe(viewLifecycleOwner, ObserverAdapter(3, PersonalInfoObserver(this, 3)))
        personalInfoViewModel.errorLiveData.observe(viewLifecycleOwner, ObserverAdapter(4, PersonalInfoObserver(this, 4)))
        // Gender events go to PersonalInfoChangedListener with index 1 rather than through an
        // ObserverAdapter.
        personalInfoViewModel.genderEvent.observe(viewLifecycleOwner, PersonalInfoChangedListener(this, 1))
        // For both streams the emitted value is ignored; they only hide the loading indicator.
        personalInfoViewModel.error.observe(viewLifecycleOwner) {
            hideLoading()
        }
        personalInfoViewModel.clearShoppingCartResponse.observe(viewLifecycleOwner) {
            hideLoading()
        }

        val isPhoneAreaActive =
            requireContext().configEntity()?.pageSettings?.registerPage?.phoneArea == true
        if (isPhoneAreaActive && requireContext().configEntity()?.pageSettings?.registerPage?.isPreRegisterActive == false) {
        }
        // Focus changes on the mail field are reported through PersonalInfoFragmentCallback.
        binding.etMail.setInterfaceMailEditTextOnFocus(PersonalInfoFragmentCallback(this))
    }

    /**
     * Runs on every return to the screen, so messages reset, arguments are consumed once, and the
     * customer is reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        // postValue applies the empty values asynchronously on the main thread.
        messageLiveData.postValue("")
        resultLiveData.postValue("")
        // A null arguments bundle gives null, and a missing key gives false, so only an explicit
        // true shows a message.
        val emailControlSuccess = arguments?.getBoolean(emailControlSuccessKey)
        val isEmailValidationGenericError = arguments?.getBoolean(emailGenericControlSuccessKey)
        if (isEmailValidationGenericError == true) {
            val errMsg = arguments?.getString(emailGenericControlMessageKey)
            if (errMsg != null) {
                binding.slideDownMessageView.show(errMsg, 2)
            }
            // Clearing here shows the generic message only once. If both flags were true, the
            // getString below then reads from null arguments, so only the generic message appears.
            arguments = null
        }
        if (emailControlSuccess == true) {
            val errMsg = arguments?.getString(emailControlSuccessMessageKey)
            if (errMsg != null) {
                binding.slideDownMessageView.show(errMsg, 2)
            }
        }

        // Consumes the arguments in every case, so the phone-success message is not shown again on
        // the next resume.
        arguments = null
        with(personalInfoViewModel) {
            // The launch is tied to the view model's scope, so leaving the view does not cancel
            // the load; loadCustomerDetail is called on the view model.
            viewModelScope.launch {
                loadCustomerDetail()
            }
        }

        // Birthday must lie between 90 and 18 years before today
        val minCal = Calendar.getInstance()
        // Both bounds are recomputed from the current clock on every resume and passed as epoch
        // milliseconds.
        minCal.add(Calendar.YEAR, -90)
        binding.dpvBirthDay.setMinDate(minCal.time.time)
        val maxCal = Calendar.getInstance()
        maxCal.add(Calendar.YEAR, -18)
        binding.dpvBirthDay.setMaxDate(maxCal.time.time)
        with(binding.dpvBirthDay) {
            setTitle(this.getLocalizedStringFromView(R.string.birthday))
            setPlaceholder(this.getLocalizedStringFromView(R.string.birthdayHint))
            // A selected date triggers nothing here.
            setDateSelectionListener { }
        }

        with(binding.etMail) {
            setRequired(true)
            // The e-mail is shown and required but cannot be typed into.
            setEditable(false)
            setTitle(this.getLocalizedStringFromView(R.string.email))
            setPlaceholder(this.getLocalizedStringFromView(R.string.yourEmailAddress))
        }

        // The communication language box is required and shows communicationLanguageAlert when it
        // fails validation.
        with(binding.cbEmailNotification) {
            setTitle(this.getLocalizedStringFromView(R.string.communicationLanguage))
            setRequired(true)
            setValidationMessage(this.getLocalizedStringFromView(R.string.communicationLanguageAlert))
            setPlaceHolder(this.getLocalizedStringFromView(R.string.selectCommunicationLanguage))
        }
    }
}
