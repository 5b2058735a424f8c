package app.comment

import checkout.ApiRequestDispatcher
import config.ConfigHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.DeleteCommentRequest
import com.belrator.android.ui.profile.evaluations.update.UpdateEvaluationDialogViewModel

/**
 * Deletes a comment and posts the response to updateResult, which UpdateEvaluationDialogFragment
 * observes.
 */
class DeleteCommentLoader(
    private val viewModel: UpdateEvaluationDialogViewModel,
    private val commentId: Int?
) {

    suspend operator fun invoke() {
        val repository = viewModel.repository

        // A missing config value gives a null storeId.
        val storeId = ConfigHelper.getCountryId(repository.context)?.toInt()

        // No request is built when the stored id is missing
        val deleteReq = storeId?.let { DeleteCommentRequest(commentId, it) }
        // The request is sent as null when storeId is null; only a Success result is posted.
        when (val result = RequestHelper.loadRequest(ApiRequestDispatcher(26, repository, deleteReq), viewModel, true, false)) {
            is DataHolder.Success -> viewModel.updateResult.postValue(result.body)
            else -> {}
        }

    }



}
