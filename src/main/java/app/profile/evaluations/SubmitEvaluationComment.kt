/*
 * Sends an insert-or-update comment request through ApiRequestDispatcher and, only on
 * DataHolder.Success, posts the response body to evaluationResult; on failure nothing is posted,
 * so observers see no change.
 */
package app.profile.evaluations

import checkout.ApiRequestDispatcher
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.request.InsertUpdateCommentRequest
import com.belrator.android.ui.profile.evaluations.ProductEvaluationViewModel

suspend fun submitEvaluationComment(viewModel: ProductEvaluationViewModel, request: InsertUpdateCommentRequest) {
    val apiRequest = ApiRequestDispatcher(27, viewModel.repository, request)

    val response = apiRequest.loadRequest(viewModel, true)

    if (response is DataHolder.Success) {
        viewModel.evaluationResult.postValue(response.body)
    }
}
