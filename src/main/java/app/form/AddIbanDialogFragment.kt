package app.form

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.SelectBank
import com.belrator.android.network.request.InsertIbanRequest
import com.belrator.android.ui.profile.refundamount.dialog.NewIbanDialogViewModel
import kotlinx.coroutines.launch
import app.callbacks.RefundListener
import app.common.getLocalizedStringFromFragment
import app.common.getLocalizedStringFromView
import app.config.getApiType
import app.config.getLanguage
import app.config.getMarketCode
import app.config.getSettings
import app.databinding.IbanFragmentBinding
import app.ui.callback.BaseComboBoxItem
import app.ui.callback.InsSpinnerListener
import app.ui.callback.VerticalEdge
import ro.belrator.global.R

class AddIbanDialogFragment :
    BaseVmBindingScreenFragment<NewIbanDialogViewModel, IbanFragmentBinding>() {

    var isUpdate = false
    var callback: RefundListener? = null
    var pendingState = 0
    val dialogViewModel: NewIbanDialogViewModel by viewModels()
    override val getLayoutId: Int = R.layout.new_iban_dialog_fragment
    override val viewModel: BaseViewModel
        get() = dialogViewModel
    val bankList = ArrayList<BaseComboBoxItem>()
    var selectedBank: SelectBank = SelectBank()
    private val gson = Gson()
    var ibanInput = ""
    var countryCode = ""
    var bankAccountType: String = ""

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the size is set here: full screen width, height
        // following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iban.errorVisibility = VerticalEdge.TOP
        binding.iban.title = getLocalizedStringFromView(binding.iban, R.string.iban)
        binding.iban.validationErrorText = getLocalizedStringFromView(binding.iban, R.string.enterMissingInfo)
        binding.iban.isRequired = true
        // Falls back to "IBAN" when the settings or the field are absent, which also picks the
        // default branch in the click handler and the layout setup below.
        bankAccountType = requireContext().getSettings()?.orderPage?.bankAccountType ?: "IBAN"
        dialogViewModel.ibanLiveData.observe(viewLifecycleOwner) {
            // Each emission is appended, not replacing, to bankList, which onInsertIban searches
            // by bank code to fill bankId.
            bankList.addAll(it)
            binding.bankSpinner.dataSet = bankList
        }
        dialogViewModel.loadingLiveData.observe(viewLifecycleOwner) {
        }
        dialogViewModel.nameLiveData.observe(viewLifecycleOwner) {
            // The dialog closes only for status "ACTIVE" together with result "OK"; any other
            // reply keeps it open and shows its description under the IBAN field.
            if (it.status == "ACTIVE" && it.result == "OK")
                dismiss()
            else {
                binding.iban.errorVisibility = VerticalEdge.TOP
                binding.iban.validationErrorText = it.description
            }
        }
        dialogViewModel.bankLiveData.observe(viewLifecycleOwner) {
        }
        dialogViewModel.successEvent.observe(viewLifecycleOwner) {
            val error = it?.error
            // successEvent receives the ErrorWithMessage result from insertIban, so its error text
            // goes under the IBAN field; a null or empty error changes nothing.
            if (!error.isNullOrEmpty()) {
                binding.iban.errorVisibility = VerticalEdge.TOP
                binding.iban.validationErrorText = error
            }
        }
        dialogViewModel.errorEvent.observe(viewLifecycleOwner) {
            dialogViewModel.errorLiveData.postValue(it)
        }


        arguments?.apply {
            isUpdate = getBoolean("IS_UPDATE")
            if (isUpdate) {
                // With IS_UPDATE true, SELECT_BANK must hold a SelectBank; a missing value makes
                // this cast throw.
                selectedBank = getSerializable("SELECT_BANK") as SelectBank
                if ((requireContext().getSettings()?.profilePage?.geoBlockingType ?: 0) == 0) {
                    // In update mode the bank list comes from the argument, because the bank
                    // request below runs only when isUpdate is false.
                    binding.bankSpinner.dataSet = selectedBank.bankList
                }
                if (isUpdate) {
                    // For market "1", "TR" and all whitespace are removed and the rest is capped
                    // at 24 characters before grouping.
                    if (requireContext().getMarketCode() == "1") {
                        // Two check digits, then groups of four characters
                        binding.iban.ibanNumber = selectedBank.iban.replace("TR", "")
                            .replace("\\s+".toRegex(), "").trim()
                            .let { if (it.length > 24) it.substring(0, 24) else it }
                            .let { ibanNumber ->
                                if (ibanNumber.length >= 2) {
                                    // Display-only grouping: "330006100519786457841326" becomes
                                    // "33 0006 1005 1978 6457 8413 26"; onInsertIban strips the
                                    // spaces again.
                                    buildString {
                                        append(ibanNumber.substring(0, 2))
                                        append(" ")
                                        var startIndex = 2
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
                    } else if ((requireContext().getSettings()?.profilePage?.geoBlockingType ?: 0) > 0) {
                        // Drops the first two characters; the IBAN must have at least two, or
                        // substring throws.
                        binding.iban.ibanNumber = selectedBank.iban.substring(2)
                    } else {
                        // Removes every occurrence of the getApiType() value, not only a leading
                        // one.
                        binding.iban.ibanNumber = selectedBank.iban.replace(requireContext().getApiType(), "")
                    }
                    // The first two characters are taken as the country code; a shorter IBAN
                    // throws here.
                    countryCode = selectedBank.iban.substring(0, 2)
                    binding.iban.ibanCountryCode = countryCode
                    binding.etName.setText(selectedBank.customerName)
                    binding.etLastName.setText(selectedBank.fatherName)
                    binding.etTc.setText(selectedBank.taxNumber)
                    binding.tvOwnerName.setText(selectedBank.bankName)
                    binding.etAccountNumber.setText(selectedBank.accountNumber)
                    if ((requireContext().getSettings()?.profilePage?.geoBlockingType ?: 0) > 0) {
                        binding.tvBankCode.setText(selectedBank.bankCode)
                    } else {
                        binding.tvBankCode.setText(binding.bankSpinner.selectedItem?.secondText)
                        // INVISIBLE keeps the field's space in the layout, unlike GONE.
                        binding.etIban.visibility = View.INVISIBLE
                    }
                    if (binding.bankSpinner.dataSet.isNotEmpty()) {
                        // When the saved bankId is not in the list, the first entry is selected
                        // instead.
                        val selectedItem = binding.bankSpinner.dataSet.firstOrNull { it.id == selectedBank.bankId }
                        binding.bankSpinner.setSelection(selectedItem ?: binding.bankSpinner.dataSet.first())
                    }
                }
            }
        }
        binding.btnCheckIban.setOnClickListener {
            RefundValidationHelper.apply {
                // For "IBAN_ACCOUNT_NUMBER" this button submits after the field checks alone; for
                // every other type it only checks the IBAN and shows the success message.
                when(bankAccountType) {
                    "IBAN_ACCOUNT_NUMBER" -> {
                        if(isValidFields(binding)){
                            onInsertIban()
                        }
                    }
                    else -> if (isValidIBAN(binding.etIbanCountryCode, binding.etIban)) {
                        binding.tvCheckIban.isVisible = false
                        binding.ibanSuccess.ivSuccess.isVisible = true
                        binding.ibanSuccess.tvMessage.text = getLocalizedStringFromView(binding.ibanSuccess.tvMessage, R.string.activated_iban)
                    }
                }
            }

        }
        binding.btnValidateForm.setOnClickListener {
            RefundValidationHelper.apply {
                // && short-circuits, so the IBAN is checked only once the other fields pass.
                if(isValidFields(binding) && isValidIBAN(binding.etIbanCountryCode, binding.etIban)) {
                    onInsertIban()
                }
            }
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // On focus loss each field's text is replaced by what RefundValidationHelper returns for
        // the given key.
        binding.etName.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus) {
                binding.etName.setText(RefundValidationHelper.validateWithConvert(binding.etName, "firstName"))
            }
        }

        binding.tvOwnerName.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus) {
                binding.tvOwnerName.setText(RefundValidationHelper.validateWithConvert(binding.tvOwnerName, "bankname"))
            }
        }

        binding.etAccountNumber.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus)
                binding.etAccountNumber.setText(RefundValidationHelper.validateDefaultOrDialogFragment(binding.etAccountNumber, "accountNumber"))
        }
        binding.etLastName.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus)
                binding.etLastName.setText(RefundValidationHelper.validateWithConvert(binding.etLastName, "lastName"))
        }
        binding.etTc.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus)
                binding.etTc.setText(RefundValidationHelper.validateWithConvert(binding.etTc, "taxno"))
        }
        binding.tvBankCode.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus)
                binding.tvBankCode.setText(RefundValidationHelper.validateWithConvert(binding.tvBankCode, "bankcode"))
        }
        // Right-to-left direction is forced on the text fields only for market "8" with language
        // "ar-EG"; the IBAN field keeps its direction.
        if (requireContext().getMarketCode() == "8"
            && requireContext().getLanguage() == "ar-EG") {
            binding.etTc.textDirection = View.TEXT_DIRECTION_RTL
            binding.tvBankCode.textDirection = View.TEXT_DIRECTION_RTL
            binding.etName.textDirection = View.TEXT_DIRECTION_RTL
            binding.etLastName.textDirection = View.TEXT_DIRECTION_RTL
            binding.etAccountNumber.textDirection = View.TEXT_DIRECTION_RTL
            binding.tvOwnerName.textDirection = View.TEXT_DIRECTION_RTL
        }
        dialogViewModel.viewModelScope.launch {
            // showError = false keeps failures silent; only a success is posted.
            val result = RequestHelper.loadRequest({ dialogViewModel.repository.getCountryList() }, dialogViewModel, showError = false)
            if (result is DataHolder.Success) {
                dialogViewModel.loadingLiveData.postValue(result.body)
            }
        }
        if(bankAccountType == "IBAN" || bankAccountType == "IBAN_ACCOUNT_NUMBER") {
            // With geo-blocking the spinner lists countries and a selection leaves tvBankCode
            // untouched.
            if ((requireContext().getSettings()?.profilePage?.geoBlockingType ?: 0) > 0) {
                with(binding.bankSpinner) {
                    title = getLocalizedStringFromView(this, R.string.country)
                    isRequired = true
                    callbacks = object : InsSpinnerListener {
                        override fun onDataSelected(item: BaseComboBoxItem) {
                            errorVisibility = VerticalEdge.GONE
                        }

                        override fun onInvalidObject(item: Any) {
                            errorVisibility = VerticalEdge.TOP
                        }
                    }
                }
            } else {
                with(binding.bankSpinner) {
                    title = getLocalizedStringFromView(this, R.string.chooseBank)
                    isRequired = true
                    validationMessage = getLocalizedStringFromView(this, R.string.chooseBankError)
                    placeHolder = getLocalizedStringFromView(this, R.string.bankName)
                    callbacks = object : InsSpinnerListener {
                        override fun onDataSelected(item: BaseComboBoxItem) {
                            errorVisibility = VerticalEdge.GONE
                            // The selected bank's code lands in tvBankCode, which onInsertIban
                            // sends as branchNumber and uses to find bankId.
                            binding.tvBankCode.setText(item.secondText)
                        }

                        override fun onInvalidObject(item: Any) {
                            errorVisibility = VerticalEdge.TOP
                        }
                    }
                }
                // New entries only; update mode keeps the list from the arguments.
                if (!isUpdate) {
                    dialogViewModel.viewModelScope.launch {
                        val result = RequestHelper.loadRequest({ dialogViewModel.repository.getBankList() }, dialogViewModel, showError = false)
                        if (result is DataHolder.Success) {
                            val banks = result.body.bankList
                            // A failed request or an empty list posts nothing, leaving the spinner
                            // without entries.
                            if (!banks.isNullOrEmpty()) {
                                val list = ArrayList<BaseComboBoxItem>()
                                for (bank in banks) {
                                    val bankName = bank.bankName
                                    val bankCode = bank.bankCode
                                    // Banks without a name or code cannot be offered for selection
                                    if (bankName != null && bankCode != null) {
                                        list.add(BaseComboBoxItem(id = bank.bankId, title = bankName, secondText = bankCode))
                                    }
                                }
                                dialogViewModel.ibanLiveData.postValue(list)
                            }
                        }
                    }
                }
            }

        }

        // Any value other than the two named types, including "IBAN", takes the default branch.
        when (bankAccountType) {
            "ACCOUNT_NUMBER" -> {
                binding.tvAdditionalTitle.text = getLocalizedStringFromFragment(R.string.defineNewBankAccount)
                binding.bankSpinner.isVisible = false
                binding.iban.isVisible = false
                binding.etCity.isVisible = false
                binding.etAdditionalFields.isVisible = false
                binding.tvCheckIban.isVisible = false
            }
            "IBAN_ACCOUNT_NUMBER" -> {
                binding.tvAdditionalTitle.text = getLocalizedStringFromFragment(R.string.defineNewBankAccount)
                binding.etAdditionalFields.isVisible = false
                binding.etCity.isVisible = false
                binding.etAddress.isVisible = false
            }
            else -> {
                // Geo-blocking logic
                if ((requireContext().getSettings()?.profilePage?.geoBlockingType ?: 0) > 0) {
                    binding.etAdditionalFields.isVisible = false
                    binding.layoutBankCode.isVisible = false
                    binding.tvCheckIban.isVisible = false
                } else {
                    binding.etAddress.isVisible = false
                    binding.layoutBankCode.isVisible = false

                    // Specific logic for market code "1"
                    if (requireContext().getMarketCode() == "1") {
                        binding.etCity.isVisible = false
                        binding.etAdditionalFields.isVisible = false
                        binding.tvCheckIban.isVisible = false
                    }
                }
            }
        }
    }

    private fun onInsertIban() {
        // Every value is read from the fields at tap time, and accountType is always "IBAN"
        // whatever bankAccountType is.
        val request = InsertIbanRequest(
            bankName = binding.bankSpinner.selectedItem?.title.toString(),
            iban = binding.iban.ibanNumber.replace(" ", "").replace(",",";"),
            countryCode = binding.iban.ibanCountryCode,
            city = binding.etCity.text.toString(),
            address = binding.etAddress.text.toString(),
            accNumber = binding.etAccountNumber.text.toString(),
            azureBlobBase64Postfix = "",
            customerName = binding.etName.text.toString(),
            fatherName = binding.etLastName.text.toString(),
            isMain = "false",
            taxOffice = "test",
            taxNumber = binding.etTc.text.toString(),
            accountType = "IBAN",
            branchNumber = binding.tvBankCode.text.toString(),
            bankId = bankList.find { it.secondText == binding.tvBankCode.text.toString() }?.id.toString()
        )
        // Run in viewModelScope, so the request outlives the view; its result reaches the dialog
        // through LiveData.
        dialogViewModel.viewModelScope.launch {
            insertIban(dialogViewModel, request)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
