package app.valvalix

import app.actions.ServiceRequest
import com.belrator.android.network.data.DataHolder
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel

/**
 * Only a success result reaches orders; any other result posts nothing, so observers keep their
 * last value.
 */
suspend fun loadCaseOptions(viewModel: ValvaLixFormViewModel) {
    val holder = ServiceRequest(viewModel.repository, 12).loadRequest(
        viewModel, true
    )
    if (holder is DataHolder.Success) viewModel.orders.postValue(holder.body)
}
