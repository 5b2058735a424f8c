package app.form

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.belrator.android.base.BaseDialogFragment2
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BankAccountValidation
import com.belrator.android.network.data.GenericNetworkPopUp
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.SelectBank
import com.belrator.android.ui.profile.refundamount.dialog.NewIbanDialogViewModel
import kotlinx.coroutines.launch
import app.callbacks.RefundListener
import app.databinding.IbanFragmentBinding
import app.ui.callback.BaseComboBoxItem
import config.ConfigHelper
import ro.belrator.global.R

/**
 * The dialog that adds a bank account (IBAN) for refunds, or edits one (IS_UPDATE with SELECT_BANK).
 * Its fields are checked as they lose focus and again on confirm; the saved accounts go back to the
 * refund amount screen through callback.
 */
class AddIbanDialogFragment :
    HiltBaseVmBindingScreenFragment<NewIbanDialogViewModel, IbanFragmentBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    @JvmField var isUpdate = false
    @JvmField var callback: RefundListener? = null
    @JvmField var pendingState = DEFAULT_STATE
    val dialogViewModel: NewIbanDialogViewModel by viewModels()
    override val getLayoutId: Int = R.layout.new_iban_dialog_fragment
    override val viewModel: NewIbanDialogViewModel
        get() = dialogViewModel
    /** The length rules of the account fields, by OrderFieldTypes ordinal. */
    @JvmField val bankList = ArrayList<BankAccountValidation>()
    @JvmField var selectedBank: SelectBank = SelectBank()
    @JvmField var ibanInput = ""
    @JvmField var countryCode = ""
    @JvmField var bankAccountType: String = ""

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the size is set here: full screen width, height
        // following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to "IBAN" when the settings or the field are absent.
        bankAccountType = ConfigHelper.getPageSettings(requireContext())?.orderPage?.bankAccountType ?: "IBAN"
        dialogViewModel.ibanLiveData.observe(viewLifecycleOwner, IbanStateObserver(this, 0))
        dialogViewModel.nameLiveData.observe(viewLifecycleOwner, IbanStateObserver(this, 2))
        dialogViewModel.bankLiveData.observe(viewLifecycleOwner, IbanStateObserver(this, 3))
        dialogViewModel.successEvent.observe(viewLifecycleOwner, IbanStateObserver(this, 4))
        dialogViewModel.errorEvent.observe(viewLifecycleOwner, IbanStateObserver(this, 5))

        arguments?.apply {
            isUpdate = getBoolean("IS_UPDATE")
            if (isUpdate) {
                // With IS_UPDATE true, SELECT_BANK must hold a SelectBank; a missing value makes
                // this cast throw.
                selectedBank = getSerializable("SELECT_BANK") as SelectBank
                countryCode = selectedBank.iban.take(2)
                binding.bankComboBox.setDataSet(selectedBank.bankList)
                binding.etFullName.setText(selectedBank.customerName)
                binding.fatherNameEditText.setText(selectedBank.fatherName)
                binding.taxNumberEditText.setText(selectedBank.taxNumber)
                binding.bankNameEditText.setText(selectedBank.bankName)
                binding.accountNumberEditText.setText(selectedBank.accountNumber)
                binding.swiftCodeEditText.setText(selectedBank.bankCode)
            }
        }
        binding.bankComboBox.setCallbacks(IbanSelectionListener(this, 0))
        binding.btnConfirm.setOnClickListener(IbanClickListener(this, 0))
        binding.btnCancel.setOnClickListener(IbanClickListener(this, 1))
        binding.ivClose.setOnClickListener(IbanClickListener(this, 2))
        binding.etFullName.onFocusChangeListener = FormFieldFocusListener(this, 0)
        binding.bankNameEditText.onFocusChangeListener = FormFieldFocusListener(this, 1)
        binding.accountNumberEditText.onFocusChangeListener = FormFieldFocusListener(this, 2)
        binding.fatherNameEditText.onFocusChangeListener = FormFieldFocusListener(this, 3)
        binding.taxNumberEditText.onFocusChangeListener = FormFieldFocusListener(this, 4)

        // A new account picks its bank from the service's list; an edited one keeps the list it
        // came with.
        if (!isUpdate) {
            dialogViewModel.viewModelScope.launch {
                val result = RequestHelper.loadRequest({ dialogViewModel.repository.apiService.getBankList() }, dialogViewModel, false)
                if (result is DataHolder.Success) {
                    val banks = result.body.bankList
                    // A failed request or an empty list posts nothing, leaving the list empty.
                    if (!banks.isNullOrEmpty()) {
                        val list = ArrayList<BaseComboBoxItem>()
                        for (bank in banks) {
                            val bankName = bank.bankName
                            val bankCode = bank.bankCode
                            // Banks without a name or code cannot be offered for selection
                            if (bankName != null && bankCode != null) {
                                list.add(BaseComboBoxItem(bank.bankId, bankName, null, bankCode))
                            }
                        }
                        dialogViewModel.ibanLiveData.postValue(list)
                    }
                }
            }
        }
    }

    /** Shows the service's error message over the dialog. */
    fun showErrorDialog(genericNetworkPopUp: GenericNetworkPopUp) {
        val dialogFragment = BaseDialogFragment2()
        dialogFragment.arguments = Bundle().apply {
            putSerializable("BASE_DIALOG_NETWORK_POUP_UP", genericNetworkPopUp)
        }
        dialogFragment.show(childFragmentManager, "DialogFragment")
    }
}
