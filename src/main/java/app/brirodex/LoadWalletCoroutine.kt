/*
 * Runs service request 13 against the wallet repository and posts a successful body to the balance
 * LiveData. Errors and null results are ignored.
 */
package app.brirodex

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.brirodex.BriroDexViewModel
import app.actions.ServiceRequest

suspend fun loadWalletCoroutine(viewModel: BriroDexViewModel) {
    when (val dataHolder = RequestHelper.loadRequest(ServiceRequest(viewModel.repository,
            13), viewModel, true, false)) {
        is DataHolder.Success -> viewModel.balance.postValue(dataHolder.body)
        else -> {}
    }
}
