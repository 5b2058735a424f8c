/*
 * Fetches the user's IBAN accounts into the caller-owned list and posts that same list instance to
 * amountLiveData.
 */
package app.profile.refund

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BankAccount
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.refundamount.RefundAmoundViewModel

class IbanBankAccountsLoader(
    private val viewModel: RefundAmoundViewModel,
    private val list: ArrayList<BankAccount>
) {

    suspend operator fun invoke() {
        val repository = viewModel.repository
        when (val result = RequestHelper.loadRequest({ repository.apiService.getIbanBankAccount() }, viewModel, true, false)) {
            is DataHolder.Success -> {
                // Only a successful response clears the list, so a null account list posts it
                // empty. Failures leave it untouched and post nothing.
                list.clear()
                result.body.bankAccountList?.let {
                    if(it.isNotEmpty())
                        list.addAll(it)
                }

                viewModel.amountLiveData.postValue(list)
            }
            else -> {}
        }
    }
}
