/*
 * Shows a contact case form that adapts to whether the user is signed in and submits the case
 * through the view model. init must run first: it sets the login container's visibility and the
 * phone field's area code, registers the LiveData observers, starts fetchCaseOptions and attaches
 * index-keyed click, spinner, focus, touch and text listeners. Each of these listeners receives
 * this fragment and can reach its public fields and lists. submitForm reads those fields and the
 * inputs, flags missing selections for signed-in users and calls sendMessage only when every
 * selection is present.
 */
package com.belrator.android.ui.profile.help.valvaLixForm

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import app.backpress.BackPressHandler
import app.ui.callback.VerticalAnchor
import util.ViewUtils
import util.nullIfBlank
import config.ConfigHelper
import app.valvalix.ValvaLixFormClickListener
import app.valvalix.ValvaLixObserver
import app.valvalix.ValvaLixSpinnerListener
import app.valvalix.ContactFormFocusListener
import app.valvalix.HiltBaseFragment
import app.valvalix.MessageFieldTouchListener
import com.belrator.android.base.view.edittext.BaseEditText
import com.belrator.android.base.view.textview.BaseTextView
import com.belrator.android.network.entity.ValvaLixTypes
import com.belrator.android.network.entity.ContactSubTopics
import com.belrator.android.network.entity.ContactTopics
import com.belrator.android.network.request.ValvaLixMessageRequest
import com.belrator.android.ui.component.PhoneEditText
import app.databinding.ValvaLixMessageBinding
import app.ui.callback.BaseComboBoxItem
import app.common.AppUtils
import ro.belrator.global.R
import androidx.core.os.bundleOf
import app.valvalix.fetchCaseOptions
import app.valvalix.sendMessage
import app.addaddress.FragmentTextWatcher

class ValvaLixFormFragment : HiltBaseFragment<ValvaLixFormViewModel, ValvaLixMessageBinding>() {

    override val getLayoutId: Int = R.layout.contact_case_form_fragment

    override val viewModel: ValvaLixFormViewModel by viewModels()

    @JvmField val emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"
    val maxMessageLength = 2048

    @JvmField val topicList = ArrayList<BaseComboBoxItem>()
    @JvmField val caseTypeList = ArrayList<BaseComboBoxItem>()
    @JvmField val subTopicList = ArrayList<BaseComboBoxItem>()

    /**
     * The chosen topic, case type and sub-topic objects; null means nothing is chosen yet.
     */
    @JvmField var selectedTopic: ContactTopics? = null
    @JvmField var selectedCaseType: ValvaLixTypes? = null
    @JvmField var selectedSubTopic: ContactSubTopics? = null

    /**
     * These are filled by submitForm. In the signed-in branch firstName, lastName, email and
     * phoneNumber are not read again, so they keep their last values, which are empty at first.
     */
    var orderNumber = ""
    var messageText = ""
    /**
     * Nullable copies of the selections taken at submit time; a null name marks a selection that a
     * signed-in user left out, and it stops the send.
     */
    var subjectText: String? = ""
    var subjectTextCode: String? = ""
    var subjectTypeText: String? = ""
    var subjectTypeTextCode: String? = ""
    var subSubjectText: String? = ""
    var subSubjectTextCode: String? = ""
    var email = ""
    var phoneNumber = ""
    var firstName = ""
    var lastName = ""
    /**
     * firstLoad starts true and the other flags start false. None of the methods here read or
     * change them, so only code holding this fragment can flip them.
     */
    @JvmField var firstLoad = true
    @JvmField var isTopicSelected = false

    @JvmField var isCaseTypeSelected = false
    @JvmField var isSubTopicSelected = false

    @JvmField var isFirstNameValid = false
    @JvmField var isSurnameValid = false

    @JvmField var isEmailValid = false
    @JvmField var isOrderNumberValid = false
    @JvmField var isMessageValid = false
    @JvmField var isInputValid = false

    /**
     * These hold the current selection names and codes, and an empty string means not chosen. For
     * a signed-in user, submitForm needs both the name and the code of each level to be non-empty.
     */
    @JvmField var subject = ""
    @JvmField var subjectCode = ""
    @JvmField var subjectType = ""
    @JvmField var subjectTypeCode = ""
    @JvmField var subSubject = ""
    @JvmField var subSubjectCode = ""


    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        // The login container is hidden only for a signed-in user with a non-zero id
        val configUserId = ConfigHelper.getUserId(requireContext())
        // Ids "0" and "00" both parse to 0 and show the container, while "123" or a non-numeric id
        // such as "abc" hide it, and a null or empty id shows it.
        if (configUserId != null && configUserId.toLongOrNull() == 0L){
            requireView().findViewById<LinearLayout>(R.id.llWithLoginContainer).visibility = View.VISIBLE
        } else{
            if(!ConfigHelper.getUserId(requireContext()).isNullOrEmpty()){
                requireView().findViewById<LinearLayout>(R.id.llWithLoginContainer).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llWithLoginContainer).visibility = View.VISIBLE
            }
        }

        // backPressCallback is already built here because property initializers run when the
        // fragment is constructed, before init is called.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        val geoBlockingFlag = viewModel.preferencesHelper.pageSettings?.profilePage?.geoBlockingType
        // A missing page setting counts as 0. For example, a type of 2 turns geo-blocking on,
        // while 0, a negative value or null leaves it off.
        val geoBlockingActive = (geoBlockingFlag ?: 0) > 0

        val binding = binding
        binding.phoneEditText.setRequired(true)

        // Default country code is set here
        var defaultPhoneAreaCode: String? = null
        // With geo-blocking on, only a non-blank stored code is taken here. A blank one falls
        // through to the raw read below, so the field can still get a blank or null code.
        if(geoBlockingActive){
            val geoBlockingRegion = viewModel.preferencesHelper.getDefaultPhoneAreaCode().nullIfBlank()
            
            if(geoBlockingRegion != null){
                defaultPhoneAreaCode= geoBlockingRegion
            }
        }
        
        if (defaultPhoneAreaCode == null){
            defaultPhoneAreaCode = viewModel.preferencesHelper.getDefaultPhoneAreaCode()
        }
        binding.phoneEditText.countryPhoneCode = defaultPhoneAreaCode

        binding.phoneEditText.setErrorVisibility(VerticalAnchor.BOTTOM)
        binding.phoneEditText.validationErrorText = AppUtils.getLocalizedStringFromView(binding.phoneEditText, R.string.pleaseEnterValidPhoneNumber)

        binding.phoneEditText.setSelectFromApiData(true)

        // Indices 4 (area-code picker) and 5 (back icon) join 0–3 below. Each
        // ValvaLixFormClickListener index is used once in this method.
        binding.phoneEditText.setClickSelectablePhoneArea(ValvaLixFormClickListener(this, 4))
        binding.phoneEditText.setGeoBlockingActive(geoBlockingActive)

        AnalyticsEvents.logScreenView(requireContext(), "ValvaLixFormFragment")

        // Observer indices 0 to 3 link each LiveData to one handler. Because they are bound to
        // viewLifecycleOwner, they detach when the view is destroyed and a recreated view
        // registers new ones.
        viewModel.caseTypes.observe(viewLifecycleOwner, ValvaLixObserver(this, 0))
        viewModel.orders.observe(viewLifecycleOwner, ValvaLixObserver(this, 1))
        viewModel.sendResult.observe(viewLifecycleOwner, ValvaLixObserver(this, 2))
        viewModel.uploadState.observe(viewLifecycleOwner, ValvaLixObserver(this, 3))
        // The geo-blocking area codes fill the phone field's area-code picker.
        viewModel.formState.observe(viewLifecycleOwner) { items ->
            @Suppress("UNCHECKED_CAST")
            binding.phoneEditText.setDataSet(items as List<BaseComboBoxItem>)
        }

        // Runs after every observer is registered, so their handlers are in place for the results.
        viewModel.fetchCaseOptions()

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(ValvaLixFormClickListener(this, 5))

        // The six text fields are forced to right-to-left only when the country id is "8" and the
        // culture is also "ar-EG"; any other pair keeps the default direction.
        if(ConfigHelper.getCountryId(requireContext()) == "8" && ConfigHelper.getCulture(requireContext()) == "ar-EG") {
            val binding2 = binding
            binding2.surnameEditText.textDirection = View.TEXT_DIRECTION_RTL
            binding2.emailEditText.textDirection = View.TEXT_DIRECTION_RTL
            binding2.orderNumberEditText.textDirection = View.TEXT_DIRECTION_RTL
            binding2.phoneEditText.textDirection = View.TEXT_DIRECTION_RTL
            binding2.firstNameEditText.textDirection = View.TEXT_DIRECTION_RTL
            binding2.messageEditText.textDirection = View.TEXT_DIRECTION_RTL
        }

        /** CONTACT CASE FORM **/
        val binding3 = binding
        requireView().findViewById<View>(R.id.rlSubject).setOnClickListener(ValvaLixFormClickListener(this, 0))
        requireView().findViewById<View>(R.id.rlSubjectType).setOnClickListener(ValvaLixFormClickListener(this, 1))
        requireView().findViewById<View>(R.id.rlSubSubject).setOnClickListener(ValvaLixFormClickListener(this, 2))
        binding3.titleText.setOnClickListener(ValvaLixFormClickListener(this, 3))

        // Spinner seçimi
        binding3.subjectSpinner.setOnItemSelectedListener(ValvaLixSpinnerListener(this, 0))
        // Spinner indices 0 to 2 match the click indices 0 to 2 for subject, subject type and
        // sub-subject.
        binding3.subjectTypeSpinner.setOnItemSelectedListener(ValvaLixSpinnerListener(this, 1))
        binding3.subSubjectSpinner.setOnItemSelectedListener(ValvaLixSpinnerListener(this, 2))

        // Focus indices do not follow screen order: the order number takes 0, first name 1,
        // surname 2, email 3 and message 4.
        binding3.firstNameEditText.onFocusChangeListener = ContactFormFocusListener(this, 1)
        binding3.surnameEditText.onFocusChangeListener = ContactFormFocusListener(this, 2)
        binding3.emailEditText.onFocusChangeListener = ContactFormFocusListener(this, 3)
        binding3.orderNumberEditText.onFocusChangeListener = ContactFormFocusListener(this, 0)
        binding3.messageEditText.onFocusChangeListener = ContactFormFocusListener(this, 4)
        /** CONTACT CASE FORM END **/

        requireView().findViewById<BaseEditText>(R.id.messageEditText).setOnTouchListener (MessageFieldTouchListener (this))

        // The message field gets both a touch listener and a text watcher, the watcher with index
        // 1.
        requireView().findViewById<BaseEditText>(R.id.messageEditText).addTextChangedListener(FragmentTextWatcher(this, 1))
    }

    /**
     * Built at construction with index 11, so it exists before init registers it.
     */
    val backPressCallback = BackPressHandler(this, 11)

    // Submit form işini yapan metod
    fun submitForm() {
        val binding = binding
        val formData = ValvaLixMessageRequest()

        val context = context
        // The order-number text is logged as transaction_id before any check, so the event fires
        // even when the send is later skipped. It is skipped only when the fragment has no
        // context.
        val transactionId = requireView().findViewById<BaseEditText>(R.id.orderNumberEditText).text.toString()
        if (context != null) {
            AnalyticsEvents.logEvent(context, "generate_lead", bundleOf("transaction_id" to transactionId))
        }

        val configUserId = ConfigHelper.getUserId(requireContext())
        // This uses the same signed-in test as init: a non-empty user id that does not parse to 0.
        // Only in that case are the three selections checked.
        if (!(configUserId != null && configUserId.toLongOrNull() == 0L) && !ConfigHelper.getUserId(requireContext()).isNullOrEmpty()) {
            // For example, subject "Delivery" with code "D1" passes and clears the error, while
            // the same subject with an empty code shows emSubject and sets subjectText to null,
            // which later blocks the send.
            if(subject.isNotEmpty() && subjectCode.isNotEmpty()){
                requireView().findViewById<BaseEditText>(R.id.subjectEditText).setBackgroundResource(R.drawable.rounded_rectangle)
                // INVISIBLE rather than GONE keeps the error text's space, so the layout does not
                // shift between states.
                requireView().findViewById<BaseTextView>(R.id.emSubject).visibility = View.INVISIBLE
                subjectText = subject
                subjectTextCode = subjectCode
            } else {
                ViewUtils.showErrorBackground(requireView().findViewById<BaseEditText>(R.id.subjectEditText))
                requireView().findViewById<BaseTextView>(R.id.emSubject).visibility = View.VISIBLE
                // Only the name is set to null; subjectTextCode keeps its previous value, and the
                // null name alone is enough to block sendMessage.
                subjectText = null
            }

            if(subjectType.isNotEmpty() && subjectTypeCode.isNotEmpty()){
                requireView().findViewById<BaseEditText>(R.id.subjectTypeEditText).setBackgroundResource(R.drawable.rounded_rectangle)
                requireView().findViewById<BaseTextView>(R.id.emSubjectType).visibility = View.INVISIBLE
                subjectTypeText = subjectType
                subjectTypeTextCode = subjectTypeCode
            } else {
                ViewUtils.showErrorBackground(requireView().findViewById<BaseEditText>(R.id.subjectTypeEditText))
                requireView().findViewById<BaseTextView>(R.id.emSubjectType).visibility = View.VISIBLE
                subjectTypeText = null
            }

            if(subSubject.isNotEmpty() && subSubjectCode.isNotEmpty()){
                requireView().findViewById<BaseEditText>(R.id.subSubjectEditText).setBackgroundResource(R.drawable.rounded_rectangle)
                requireView().findViewById<BaseTextView>(R.id.emSubSubject).visibility = View.INVISIBLE
                subSubjectText = subSubject
                subSubjectTextCode = subSubjectCode
            } else {
                ViewUtils.showErrorBackground(requireView().findViewById<BaseEditText>(R.id.subSubjectEditText))
                requireView().findViewById<BaseTextView>(R.id.emSubSubject).visibility = View.VISIBLE
                subSubjectText = null
            }

            // Signed-in users supply only the order number and the message here.
            orderNumber = requireView().findViewById<BaseEditText>(R.id.orderNumberEditText).text.toString()
            messageText = requireView().findViewById<BaseEditText>(R.id.messageEditText).text.toString()
        } else {
            // In the guest branch the selections are copied without checks. Empty names and codes
            // still pass the null test and are sent as empty strings, and every contact field is
            // read from the screen.
            subjectText = subject
            subjectTextCode = subjectCode
            subjectTypeText = subjectType
            subjectTypeTextCode = subjectTypeCode
            subSubjectText = subSubject
            subSubjectTextCode = subSubjectCode
            orderNumber = requireView().findViewById<BaseEditText>(R.id.orderNumberEditText).text.toString()
            firstName = requireView().findViewById<BaseEditText>(R.id.firstNameEditText).text.toString()
            lastName = requireView().findViewById<BaseEditText>(R.id.surnameEditText).text.toString()
            email = requireView().findViewById<BaseEditText>(R.id.emailEditText).text.toString()
            messageText = requireView().findViewById<BaseEditText>(R.id.messageEditText).text.toString()
            phoneNumber = requireView().findViewById<PhoneEditText>(R.id.phoneEditText).getPhoneNumber()
        }
        // The *Text fields are nullable. A missing signed-in selection sets its field to null,
        // so nothing is sent, and this check allows the !! below.
        if (subjectText != null && subjectTypeText != null && subSubjectText != null && subjectTextCode != null && subjectTypeTextCode != null && subSubjectTextCode != null) {
            // The arguments follow sendMessage's positional order, and the phone field's
            // areaCodeIfGeoBlockingActive value goes last.
            viewModel.sendMessage(
                messageText,
                subjectText!!,
                subjectTextCode!!,
                subjectTypeText!!,
                subjectTypeTextCode!!,
                subSubjectText!!,
                subSubjectTextCode!!,
                orderNumber,
                email,
                phoneNumber,
                firstName,
                lastName,
                binding.phoneEditText.areaCodeIfGeoBlockingActive
            )
        }
    }

    /**
     * Adds nothing to the base teardown. The observers are tied to viewLifecycleOwner and the
     * back-press callback to the fragment, so neither needs manual removal here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
