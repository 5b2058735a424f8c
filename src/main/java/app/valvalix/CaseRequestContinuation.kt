package app.valvalix

import app.basket.actions.MiscRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel

/**
 * Posts the body to uploadState only on success; any other result leaves uploadState untouched.
 */
suspend fun loadCaseRequest(viewModel: ValvaLixFormViewModel, caseId: String, subject: String) {
    val holder = MiscRequestHelper(viewModel.repository, caseId, 3, subject).loadRequest(
        viewModel, true
    )
    if (holder is DataHolder.Success) viewModel.uploadState.postValue(holder.body)
}
