package app.valvalix

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel

suspend fun ValvaLixFormViewModel.loadValvaLixForm(orderNumber: String) {
    val response = RequestHelper.loadRequest(
        { repository.apiService.valvaLixTypes(orderNumber) },
        this,
        true
    )
    // Only a Success result reaches sendResult; any other outcome leaves it unchanged.
    if (response is DataHolder.Success) {
        sendResult.postValue(response.body)
    }
}
