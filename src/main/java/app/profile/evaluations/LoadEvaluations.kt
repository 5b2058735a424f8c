/*
 * Requests the user's evaluations through ServiceRequest and, only when the result is
 * DataHolder.Success, posts its body unchanged to the view model's evaluations LiveData.
 */
package app.profile.evaluations

import app.actions.ServiceRequest
import com.belrator.android.network.data.DataHolder
import com.belrator.android.ui.profile.evaluations.EvaluationsViewModel

suspend fun loadEvaluations(viewModel: EvaluationsViewModel) {
    val request = ServiceRequest(viewModel.repository, 10)

    val response = request.loadRequest(viewModel, true)

    if (response is DataHolder.Success) {
        viewModel.evaluations.postValue(response.body)
    }
}
