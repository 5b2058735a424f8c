/*
 * Adds a new bank account, or edits a stored one, in a dialog that first reads the page settings.
 * Those settings set the account type, the field validation rules and whether geo-blocking
 * applies, which in turn picks what the spinner lists and which fields stay visible. Six
 * view-model streams are each observed by an IbanStateObserver with its own index. Two background
 * loads post into those streams: the bank list into ibanLiveData and the IBAN validations into
 * loadingLiveData. Buttons, focus changes and spinner selections are passed back to this fragment
 * through listener objects, each keyed by an index.
 */
package app.form

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belrator.android.base.BaseDialogFragment2
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.data.GenericNetworkPopUp
import com.belrator.android.network.entity.BankAccountValidation
import com.belrator.android.network.entity.GetBankListEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.SelectBank
import com.belrator.android.ui.profile.refundamount.dialog.NewIbanDialogViewModel
import kotlinx.coroutines.launch
import app.callbacks.RefundListener
import app.common.getLocalizedStringFromFragment
import app.common.getLocalizedStringFromView
import app.databinding.IbanFragmentBinding
import app.ui.callback.BaseComboBoxItem
import app.ui.callback.VerticalEdge
import config.ConfigHelper
import ro.belrator.global.R

class AddIbanDialogFragment :
    HiltBaseVmBindingScreenFragment<NewIbanDialogViewModel, IbanFragmentBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Read once from the IS_UPDATE argument. When true, the form is pre-filled from selectedBank
     * and the bank list is not fetched.
     */
    @JvmField var isUpdate = false
    @JvmField var callback: RefundListener? = null
    @JvmField var pendingState = 0
    /**
     * The overridden viewModel below returns this same instance, so the base class and the
     * fragment work on one view model.
     */
    val dialogViewModel: NewIbanDialogViewModel by viewModels()
    override val getLayoutId: Int = R.layout.new_iban_dialog_fragment
    override val viewModel: NewIbanDialogViewModel
        get() = dialogViewModel
    /**
     * Holds the account-field length rules parsed from the page settings. It stays empty when none
     * are configured.
     */
    @JvmField val bankList = ArrayList<BankAccountValidation>()
    /**
     * Replaced by the SELECT_BANK argument when editing. Otherwise it stays an empty SelectBank.
     */
    @JvmField var selectedBank: SelectBank = SelectBank()
    private val gson = Gson()
    @JvmField var ibanInput = ""
    /**
     * The first two characters of the stored IBAN, set only when editing.
     */
    @JvmField var countryCode = ""
    /**
     * Chooses the layout variant: "ACCOUNT_NUMBER" hides the IBAN parts, and both IBAN types set
     * up the spinner. It falls back to "IBAN" when the settings give no value.
     */
    @JvmField var bankAccountType: String = ""

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then. The dialog fills the screen
        // width and wraps its content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ibanEditText.errorVisibility = VerticalEdge.TOP
        binding.ibanEditText.title = getLocalizedStringFromView(binding.ibanEditText, R.string.iban)
        binding.ibanEditText.validationErrorText = getLocalizedStringFromView(binding.ibanEditText, R.string.enterMissingInfo)
        binding.ibanEditText.required = true
        bankAccountType = ConfigHelper.getPageSettings(requireContext())?.orderPage?.bankAccountType ?: "IBAN"
        // The length rules of the account fields (the configured JSON list, by OrderFieldTypes
        // ordinal), read by the focus and save checks and by the IBAN field.
        ConfigHelper.getPageSettings(requireContext())?.orderPage?.bankAccountValidationRules?.let {
            // Parses the JSON array into BankAccountValidation objects. Malformed JSON makes Gson
            // throw, and the rules are not set.
            bankList.addAll(gson.fromJson(it, Array<BankAccountValidation>::class.java))
            binding.ibanEditText.bankValidationRules = bankList
        }
        // The second argument tells the observer which stream it watches: 0 bank list, 1 IBAN
        // validations, 2 insert result body, 3 bank, 4 insert message, 5 error.
        dialogViewModel.ibanLiveData.observe(viewLifecycleOwner, IbanStateObserver(this, 0))
        dialogViewModel.loadingLiveData.observe(viewLifecycleOwner, IbanStateObserver(this, 1))
        dialogViewModel.nameLiveData.observe(viewLifecycleOwner, IbanStateObserver(this, 2))
        dialogViewModel.bankLiveData.observe(viewLifecycleOwner, IbanStateObserver(this, 3))
        dialogViewModel.successEvent.observe(viewLifecycleOwner, IbanStateObserver(this, 4))
        dialogViewModel.errorEvent.observe(viewLifecycleOwner, IbanStateObserver(this, 5))


        arguments?.apply {
            // getBoolean returns false when the key is missing, so opening without arguments means
            // adding a new account.
            isUpdate = getBoolean("IS_UPDATE")
            if (isUpdate) {
                // When IS_UPDATE is true, a SelectBank must be stored under SELECT_BANK; with
                // null, the cast throws.
                selectedBank = getSerializable("SELECT_BANK") as SelectBank
                if ((ConfigHelper.getPageSettings(requireContext())?.profilePage?.geoBlockingType ?: 0) == 0) {
                    // Without geo-blocking (a missing value counts as 0), the spinner shows the
                    // bank list that came with the stored account instead of fetching one.
                    binding.bankComboBox.dataSet = selectedBank.bankList
                }
                if (isUpdate) {
                    if (ConfigHelper.getCountryId(requireContext()) == "1") {
                        // Two check digits, then groups of four characters
                        binding.ibanEditText.ibanNumber = selectedBank.iban.replace("TR", "")
                            .replace("\\s+".toRegex(), "").trim()
                            .let { if (it.length > 24) it.substring(0, 24) else it }
                            .let { ibanNumber ->
                                if (ibanNumber.length >= 2) {
                                    // Display-only grouping: "330006100519786457841326" becomes
                                    // "33 0006 1005 1978 6457 8413 26"; the save button strips the
                                    // spaces again.
                                    buildString {
                                        append(ibanNumber.substring(0, 2))
                                        append(" ")
                                        var startIndex = 2
                                        // Appends at most six groups of four after the two check
                                        // digits. Any shorter tail is appended without a space. A
                                        // number whose length after the digits is an exact
                                        // multiple of four, such as 22, ends with a trailing
                                        // space.
                                        for (count in 0 until 6) {
                                            if (ibanNumber.length >= startIndex + 4) {
                                                append(ibanNumber.substring(startIndex, startIndex + 4))
                                                append(" ")
                                                startIndex += 4
                                            } else {
                                                append(ibanNumber.substring(startIndex))
                                                break
                                            }
                                        }
                                    }
                                } else ibanNumber
                            }
                    } else if ((ConfigHelper.getPageSettings(requireContext())?.profilePage?.geoBlockingType ?: 0) > 0) {
                        // With geo-blocking, the first two characters are taken as the country
                        // code and dropped. The stored IBAN must therefore have at least two
                        // characters.
                        binding.ibanEditText.ibanNumber = selectedBank.iban.substring(2)
                    } else {
                        // Otherwise, every occurrence of the configured country code is removed
                        // from the stored IBAN.
                        binding.ibanEditText.ibanNumber = selectedBank.iban.replace(ConfigHelper.getCountryCode(requireContext()), "")
                    }
                    // The country code is taken from the raw stored IBAN, so it is right even when
                    // the display form above drops it.
                    countryCode = selectedBank.iban.substring(0, 2)
                    binding.ibanEditText.ibanCountryCode = countryCode
                    binding.etFullName.setText(selectedBank.customerName)
                    binding.fatherNameEditText.setText(selectedBank.fatherName)
                    binding.taxNumberEditText.setText(selectedBank.taxNumber)
                    binding.bankNameEditText.setText(selectedBank.bankName)
                    binding.accountNumberEditText.setText(selectedBank.accountNumber)
                    if ((ConfigHelper.getPageSettings(requireContext())?.profilePage?.geoBlockingType ?: 0) > 0) {
                        // Geo-blocked accounts carry their SWIFT code as bankCode. The other
                        // branch reads the spinner's current item.
                        binding.swiftCodeEditText.setText(selectedBank.bankCode)
                    } else {
                        binding.swiftCodeEditText.setText(binding.bankComboBox.selectedItem?.secondText)
                    }
                    if (binding.bankComboBox.dataSet.isNotEmpty()) {
                        // The stored bankId chooses the entry. If no entry matches, the first bank
                        // is selected instead of leaving the spinner empty.
                        val selectedItem = binding.bankComboBox.dataSet.firstOrNull { it.id == selectedBank.bankId }
                        binding.bankComboBox.setSelection(selectedItem ?: binding.bankComboBox.dataSet.first())
                    }
                }
            }
        }
        // Index 0 confirms (saving), 1 cancels and 2 closes; IbanClickListener tells them apart by
        // this number.
        binding.btnConfirm.setOnClickListener(IbanClickListener(this, 0))
        binding.btnCancel.setOnClickListener(IbanClickListener(this, 1))
        binding.ivClose.setOnClickListener(IbanClickListener(this, 2))
        // On focus loss each field is checked and shows its error
        binding.etFullName.onFocusChangeListener = FormFieldFocusListener(this, 0)
        binding.bankNameEditText.onFocusChangeListener = FormFieldFocusListener(this, 1)
        binding.accountNumberEditText.onFocusChangeListener = FormFieldFocusListener(this, 2)
        binding.fatherNameEditText.onFocusChangeListener = FormFieldFocusListener(this, 3)
        binding.taxNumberEditText.onFocusChangeListener = FormFieldFocusListener(this, 4)
        binding.swiftCodeEditText.onFocusChangeListener = FormFieldFocusListener(this, 5)
        // Only for country id "8" with the ar-EG culture, the six plain text fields are set
        // right-to-left. The IBAN field and the spinner keep their direction.
        if (ConfigHelper.getCountryId(requireContext()) == "8"
            && ConfigHelper.getCulture(requireContext()) == "ar-EG") {
            binding.taxNumberEditText.textDirection = View.TEXT_DIRECTION_RTL
            binding.swiftCodeEditText.textDirection = View.TEXT_DIRECTION_RTL
            binding.etFullName.textDirection = View.TEXT_DIRECTION_RTL
            binding.fatherNameEditText.textDirection = View.TEXT_DIRECTION_RTL
            binding.accountNumberEditText.textDirection = View.TEXT_DIRECTION_RTL
            binding.bankNameEditText.textDirection = View.TEXT_DIRECTION_RTL
        }
        // The countries (with their IBAN rules) fill the picker only with geo-blocking; otherwise it
        // lists the banks. withLoader = false keeps failures silent; only a success is posted.
        if ((ConfigHelper.getPageSettings(requireContext())?.profilePage?.geoBlockingType ?: 0) > 0) dialogViewModel.viewModelScope.launch {
            val result = RequestHelper.loadRequest({ dialogViewModel.repository.apiService.getIbanValidations() }, dialogViewModel, withLoader = false)
            if (result is DataHolder.Success<*>) {
                // The validation list goes into loadingLiveData, whose observer has index 1.
                dialogViewModel.loadingLiveData.postValue(result.body)
            }
        }
        // Only the two IBAN types configure the spinner. For "ACCOUNT_NUMBER" it keeps its layout
        // defaults and is hidden below.
        if(bankAccountType == "IBAN" || bankAccountType == "IBAN_ACCOUNT_NUMBER") {
            // With geo-blocking the spinner lists countries and a selection sets the IBAN field's
            // country and rules.
            if ((ConfigHelper.getPageSettings(requireContext())?.profilePage?.geoBlockingType ?: 0) > 0) {
                with(binding.bankComboBox) {
                    title = getLocalizedStringFromView(this, R.string.country)
                    required = true
                    // Index 1 handles country selections, and index 0 below handles bank
                    // selections.
                    callbacks = IbanSelectionListener(this@AddIbanDialogFragment, 1)
                }
            } else {
                with(binding.bankComboBox) {
                    title = getLocalizedStringFromView(this, R.string.chooseBank)
                    required = true
                    validationMessage = getLocalizedStringFromView(this, R.string.chooseBankError)
                    placeHolder = getLocalizedStringFromView(this, R.string.bankName)
                    callbacks = IbanSelectionListener(this@AddIbanDialogFragment, 0)
                }
                // Editing already supplied the bank list from the arguments, so only a new entry
                // fetches it.
                if (!isUpdate) {
                    dialogViewModel.viewModelScope.launch {
                        val result = RequestHelper.loadRequest({ dialogViewModel.repository.apiService.getBankList() }, dialogViewModel, withLoader = false)
                        if (result is DataHolder.Success<GetBankListEntity>) {
                            val banks = result.body.bankList
                            if (!banks.isNullOrEmpty()) {
                                val list = ArrayList<BaseComboBoxItem>()
                                for (bank in banks) {
                                    val bankName = bank.bankName
                                    val bankCode = bank.bankCode
                                    // Banks without a name or code cannot be offered for selection
                                    if (bankName != null && bankCode != null) {
                                        // Example: {bankId 5, name "X", code "Y"} becomes an item
                                        // with id 5, text "X" and code "Y". The unused slots are
                                        // null or 0.
                                        list.add(BaseComboBoxItem(bank.bankId, bankName, null, bankCode, null, 0))
                                    }
                                }
                                // This goes to the index-0 observer. An empty or null bank list
                                // posts nothing, so the spinner keeps its earlier data.
                                dialogViewModel.ibanLiveData.postValue(list)
                            }
                        }
                    }
                }
            }

        }

        // The other types keep every field of the layout.
        when (bankAccountType) {
            "ACCOUNT_NUMBER" -> {
                binding.tvNewIban.text = getLocalizedStringFromFragment(R.string.defineNewBankAccount)
                // Plain account numbers need neither a bank or country choice nor an IBAN, so both
                // controls are hidden.
                binding.bankComboBox.isVisible = false
                binding.ibanEditText.isVisible = false
            }
            "IBAN_ACCOUNT_NUMBER" -> {
                // This type keeps the spinner and the IBAN field and only changes the heading.
                binding.tvNewIban.text = getLocalizedStringFromFragment(R.string.defineNewBankAccount)
            }
        }
    }

    /** Shows the service's error message over the dialog. */
    fun showErrorDialog(genericNetworkPopUp: GenericNetworkPopUp) {
        // It is shown through childFragmentManager, so the pop-up belongs to this dialog and is
        // removed along with it.
        val dialogFragment = BaseDialogFragment2()
        dialogFragment.arguments = Bundle().apply {
            putSerializable("BASE_DIALOG_NETWORK_POUP_UP", genericNetworkPopUp)
        }
        dialogFragment.show(childFragmentManager, "DialogFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
