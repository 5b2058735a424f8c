/*
 * Sends a vote for one comment through the request dispatcher and posts the count, comment and
 * voted flag to the view model's comments LiveData only when the result is a success; any other
 * result posts nothing.
 */
package app.comments

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.request.VoteRequest
import com.belrator.android.ui.rating.AllCommentsViewModel
import app.quarovio.ApiRequestDispatcher

internal class VoteSubmitJob(
    private val m: AllCommentsViewModel,
    private val comment: CommentItem?,
    private val vote: Int,
    private val count: Int,
    private val voted: Boolean
) {
    suspend fun run() {
        // A null comment is sent with index 0.
        val req = VoteRequest(comment?.index ?: 0, vote)
        val dispatcher = ApiRequestDispatcher(11, m.repository, req)
        val result = dispatcher.loadRequest(m, true, false)
        if (result is DataHolder.Success) {
            m.commentsLiveData.postValue(Triple(count, comment, voted))
        }
    }
}
