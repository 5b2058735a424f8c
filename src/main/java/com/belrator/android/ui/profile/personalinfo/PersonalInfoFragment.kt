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
import ro.belrator.global.R
import utils.onlyDigits
import app.ui.callback.VerticalAnchor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PersonalInfoFragment : HiltPersonalInfoFragmentBase<BaseViewModel, PersonalInfoBinding>(), DialogListener {

    private val personalInfoViewModel: PersonalInfoViewModel by viewModels()

    override val getLayoutId: Int = R.layout.personal_info_fragment
    private val selectedPosition: Int? = 0
    private val languageOptions = ArrayList<String>()
    private var currentEmail = ""
    private var currentPhone = ""
    private val smsPermissionId = "2"
    private val emailPermissionId = "1"
    private val phonePermissionId = "17"
    private val emailGenericControlSuccessKey = "success.change.password"
    private val emailGenericControlMessageKey = "success.change.password.message"
    private val emailControlSuccessKey = "success.change.phone"
    private val emailControlSuccessMessageKey = "success.change.phone.message"
    private val updateUserSuccessKey = "success.update.user"
    private val updateUserSuccessMessageKey = "success.update.user.message"
    private val emailKey = "email"
    private val customerKey = "customer"
    private var languages = ArrayList<String>()
    private val messageLiveData = MutableLiveData<String>()
    private val resultLiveData = MutableLiveData<String>()
    private var isFirstLoad: Boolean? = true

    private var checkBoxChanges: PersonalInfoCheckBoxValues? = null
    private var smsPermissionChecked: Boolean? = null
    private var emailPermissionChecked: Boolean? = null
    private var phonePermissionChecked: Boolean? = null
    private var lastTimestamp: String? = null
    private var customer: Customer? = null

    override fun navigateToPolicy() {
        // The check icons' visibility is the source of truth for consent state, in the order sms,
        // email, phone.
        val checkBoxState = PersonalInfoCheckBoxValues(
            binding.smsCheckIcon.visibility == View.VISIBLE,
            binding.emailCheckIcon.visibility == View.VISIBLE,
            binding.phoneCheckIcon.visibility == View.VISIBLE
        )
        // The timestamp uses day/month/year with 24-hour time in the default locale. If formatting
        // throws, it falls back to the Date's own string form.
        val timestamp = try {
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                .format(Calendar.getInstance().time)
        } catch (e: Exception) {
            Calendar.getInstance().time.toString()
        }
        lastTimestamp = timestamp
        val bundle = Bundle().apply {
            putString("spanType", "KEY_CLARIFICATION_TEXT_RESPONSE")
            putSerializable("checkBoxChanges", checkBoxState)
        }
        (requireActivity().findNavController(R.id.navHostFragment)).navigate(
            R.id.action_global_policyFragment
        )
    }
    override val viewModel: BaseViewModel get() = personalInfoViewModel

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        binding.setFragment(this)
        super.onActivityCreated(savedInstanceState)
        requireContext().sendPageView()
        logScreenView(requireContext(), "PersonalInfoFragment")


        // Any language other than 10, 9 and 1 hides the verify button but keeps its space.
        // Language 1 matches no branch and keeps the layout defaults.
        if (requireContext().currentLanguage() != "10" && requireContext().currentLanguage() != "9" && requireContext().currentLanguage() != "1") {
            binding.emailVerifyButton.visibility = View.INVISIBLE
        } else if (requireContext().currentLanguage() == "9") {
            // Languages 9 and 10 drop the approve layout and show the contact text at 12sp
            // instead.
            binding.approveInfoLayout.visibility = View.GONE
            binding.contactApproveText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.contactApproveText.text = getLocalizedStringFromFragment(R.string.emailContactApprove)

        } else if (requireContext().currentLanguage() == "10") {
            binding.approveInfoLayout.visibility = View.GONE
            binding.contactApproveText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.contactApproveText.text = getLocalizedStringFromFragment(R.string.emailContactApprove)

        }
        val settings = requireContext().pageSettings()
        // Only an explicit false hides a section. Missing settings leave every section visible.
        if (settings?.registerPage?.phoneArea == false) {
            binding.phoneLayout.visibility = View.GONE
        }
        if (settings?.registerPage?.smsPermission == false) {
            binding.smsPermissionLayout.visibility = View.GONE
        }
        if (settings?.registerPage?.emailPermission == false) {
            binding.emailPermissionLayout.visibility = View.GONE
        }
        if (settings?.registerPage?.phonePermission == false) {
            binding.phonePermissionLayout.visibility = View.GONE
        }

        val supportedLanguageCount = requireContext().pageSettings()?.profilePage?.supportedLanguageCount
        val notificationLanguageConfigData =
            requireContext().pageSettings()?.registerPage?.notificationLanguage
        // This code only ever shows the language layout, when more than one language is supported
        // and the flag is true. Otherwise the layout's own default visibility stays.
        if (supportedLanguageCount != null && notificationLanguageConfigData != null) {
            if (supportedLanguageCount > 1 && notificationLanguageConfigData) {
                binding.communicationLanguageLayout.visibility = View.VISIBLE
            }
        }
        with(binding.nameSurnameEditText) {
            setTitle(this.getLocalizedStringFromView(R.string.nameSurname))
            setPlaceholder(this.getLocalizedStringFromView(R.string.typeNameSurname))
            setRequired(true)
        }


        // A missing geoBlockingType counts as 0, and any positive value turns geo blocking on.
        val hasGeoBlocking =
            (personalInfoViewModel.preferencesHelper.getPageSettings()?.profilePage?.geoBlockingType
                ?: 0) > 0
        with(binding.phoneEditText) {
            setRequired(true)
            // With geo blocking, the area code is passed in its onlyDigits form, falling back to
            // the raw stored code when that is null. Without geo blocking, the raw code is always
            // used.
            setCountryPhoneCode(
                if (hasGeoBlocking)
                    personalInfoViewModel.preferencesHelper.getDefaultPhoneAreaCode().onlyDigits()
                        ?: personalInfoViewModel.preferencesHelper.getDefaultPhoneAreaCode()
                else personalInfoViewModel.preferencesHelper.getDefaultPhoneAreaCode())
            setTitle(this.getLocalizedStringFromView(R.string.phone))
            setErrorVisibility(VerticalAnchor.TOP)
            setValidationErrorText(
                this.getLocalizedStringFromView(R.string.typeValidPhoneNumber)
            )
            // The phone is editable only when isPreRegisterActive is explicitly false. Missing
            // settings leave it read-only.
            setEditable(
                settings?.registerPage?.isPreRegisterActive == false
            )
            setSelectFromApiData(true)
            setClickSelectablePhoneArea {
                findNavController().navigate(R.id.action_global_selectAreaCodeFragmentDialog)
            }
            setGeoBlockingActive(hasGeoBlocking)
            // The contact dialog tap is wired only if the inner phone field is not focusable. This
            // is checked once, at init.
            if ((!(findViewById<BaseEditText>(R.id.phoneNumberEditText).isFocusable))) setOnClick {
                val args = Bundle()
                args.putInt("title", R.string.enterViaLowerPredefer)
                this@PersonalInfoFragment.findNavController()
                    .navigate(R.id.action_global_contact_dialog, args)
            }
        }

        // Every consent control and the save button route through navigateToPolicy.
        binding.smsCheckLayout.setOnClickListener {
            navigateToPolicy()
        }
        binding.emailCheckLayout.setOnClickListener {
            navigateToPolicy()
        }
        binding.phoneCheckLayout.setOnClickListener {
            navigateToPolicy()
        }
        binding.contactApproveLayout.setOnClickListener {
            navigateToPolicy()
        }
        binding.contactApproveText.setOnClickListener {
            navigateToPolicy()
        }
        binding.contactApproveCheckBox.setOnClickListener {
            navigateToPolicy()
        }
        binding.backButton.setOnClickListener {
            it.findNavController().popBackStack()
        }
        binding.saveButton.setOnClickListener {
            navigateToPolicy()
        }
        // OR-ing adds the underline while keeping the view's existing paint flags.
        binding.policyLinkText.paintFlags = binding.policyLinkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.policyLinkText.setOnClickListener {
            it.findNavController().navigate(R.id.action_global_policyFragment)
        }
        binding.emailVerifyButton.setOnClickListener {
            findNavController().navigate(R.id.action_global_contact_dialog)
        }
        // Both customer sources write the same field, so whichever emits last wins.
        personalInfoViewModel.getCustomerDetailEntity.observe(viewLifecycleOwner) {
            customer = it
        }

        personalInfoViewModel.getCustomerDetailData.observe(viewLifecycleOwner) {
            customer = it
        }
        personalInfoViewModel.apiError.observe(viewLifecycleOwner) {
            binding.loadingView.hide()
        }
        // The loading view is hidden after navigation to the success dialog.
        personalInfoViewModel.updateCustomerDetailData.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.personalInfoUpdateSuccessDialogFragment)
            binding.loadingView.hide()
        }
        personalInfoViewModel.hasNewBasketItem.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigate(R.id.basketRemoveDialogFragment)
            }
        }
        personalInfoViewModel.basketEmpty.observe(viewLifecycleOwner) {
            binding.loadingView.hide()
        }

        // Any emission clears the email field, whatever value it carries.
        personalInfoViewModel.isEmailEmpty.observe(viewLifecycleOwner) {
            binding.mailEditText.setText("")
        }

        val isPhoneAreaActive =
            requireContext().configEntity()?.pageSettings?.registerPage?.phoneArea == true
        if (isPhoneAreaActive && requireContext().configEntity()?.pageSettings?.registerPage?.isPreRegisterActive == false) {
        }
        binding.mailEditText.setInterfaceMailEditTextOnFocus {
            binding.mailEditText.setErrorVisibility(VerticalAnchor.TOP)
        }
    }

    override fun onResume() {
        super.onResume()
        // postValue applies asynchronously on the main thread, so observers see the reset after
        // this method returns.
        messageLiveData.postValue("")
        resultLiveData.postValue("")
        val emailControlSuccess = arguments?.getBoolean(emailControlSuccessKey)
        val isEmailValidationGenericError = arguments?.getBoolean(emailGenericControlSuccessKey)
        // When both flags are set, only the generic message shows. Clearing arguments here makes
        // the later message lookup return null, even though emailControlSuccess was read earlier
        // and is still true.
        if (isEmailValidationGenericError == true) {
            val errMsg = arguments?.getString(emailGenericControlMessageKey)
            if (errMsg != null) {
                binding.snackbarView.show(errMsg, 2)
            }
            arguments = null
        }
        if (emailControlSuccess == true) {
            val errMsg = arguments?.getString(emailControlSuccessMessageKey)
            if (errMsg != null) {
                binding.snackbarView.show(errMsg, 2)
            }
        }

        // Arguments are cleared on every resume, so a message passed in shows once and is not
        // repeated when the screen resumes again.
        arguments = null
        with(personalInfoViewModel) {
            // The customer detail is refetched on every resume, so data is current after returning
            // from dialogs.
            viewModelScope.launch {
                getCustomerDetail()
            }
        }

        // Birthday must lie between 90 and 18 years before today
        val minCal = Calendar.getInstance()
        minCal.add(Calendar.YEAR, -90)
        // The bounds are recomputed from the current clock on each resume and passed as epoch
        // milliseconds.
        binding.birthdayPickerView.setMinDate(minCal.time.time)
        val maxCal = Calendar.getInstance()
        maxCal.add(Calendar.YEAR, -18)
        binding.birthdayPickerView.setMaxDate(maxCal.time.time)
        with(binding.birthdayPickerView) {
            setTitle(this.getLocalizedStringFromView(R.string.birthday))
            setPlaceholder(this.getLocalizedStringFromView(R.string.birthdayHint))
            setDateSelectionListener { }
        }

        with(binding.mailEditText) {
            setRequired(true)
            // The email is shown read-only on this screen.
            setEditable(false)
            setTitle(this.getLocalizedStringFromView(R.string.email))
            setPlaceholder(this.getLocalizedStringFromView(R.string.yourEmailAddress))
        }

        with(binding.communicationLanguageComboBox) {
            setTitle(this.getLocalizedStringFromView(R.string.communicationLanguage))
            setRequired(true)
            setValidationMessage(this.getLocalizedStringFromView(R.string.communicationLanguageAlert))
            setPlaceHolder(this.getLocalizedStringFromView(R.string.selectCommunicationLanguage))
            setCallbacks {
                this@PersonalInfoFragment.findNavController()
                    .navigate(R.id.action_global_personalInfoLanguageDialogFragment)
            }
        }
    }
}
