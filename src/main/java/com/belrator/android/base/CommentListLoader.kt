/*
 * Loads evaluations for the given ids through MiscRequestHelper with request code 2. It merges
 * waiting and published evaluations, optionally keeping only status 2. It turns each into a
 * CommentItem and posts the list to one of two viewModel LiveData fields. Because load suspends,
 * it must run in a coroutine. A non-success or null response posts nothing.
 */
package com.belrator.android.base

import com.belrator.android.model.commententity.CommentSummaryEntity
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.Evaluation
import app.comments.CommentItem
import app.basket.actions.MiscRequestHelper

class CommentListLoader(private val viewModel: BaseViewModel, private val evaluations: ArrayList<Int>,
                        private val query: String, private val forceRefresh: Boolean, private val filterApproved: Boolean, private val openEvaluationPage: Boolean) {

    suspend fun load() {
        when (val response =
            MiscRequestHelper(evaluations, viewModel.initRepository, 2, forceRefresh).loadRequest(viewModel, true, false) as DataHolder<CommentSummaryEntity>?) {
            is DataHolder.Success -> {
                val formatter = DisplayDateFormatter()

                val commentItems = ArrayList<CommentItem>()
                val allComments = ArrayList<Evaluation>()
                // The order is kept in both branches: waiting evaluations first, then published.
                // For example, 2 waiting and 3 published give 5 items in that order. With
                // filtering, an evaluation with any other status is dropped from either list.
                if (filterApproved) {
                    // only comments with status 2
                    response.body.waitingForEvaluations?.filter { iteration -> iteration.status == 2 }?.let {
                        allComments.addAll(it)
                    }
                    response.body.publishedEvaluations?.filter { iteration -> iteration.status == 2 }?.let {
                        allComments.addAll(it)
                    }
                } else {
                    // all comments
                    response.body.waitingForEvaluations?.let {
                        allComments.addAll(it)
                    }
                    response.body.publishedEvaluations?.let {
                        allComments.addAll(it)
                    }
                }
                // Each remaining evaluation maps to exactly one CommentItem. The date is formatted
                // by the shared DisplayDateFormatter, and the Evaluation itself is passed on as
                // the last argument.
                allComments.forEach {
                    // optionId and starScore stay null when absent instead of defaulting to zero.
                    // The author is the reviewer's shown name (rows show it, own reviews match it).
                    commentItems.add(CommentItem(it.userName, it.optionId?.toLong(), it.starScore?.toFloat(), it.customerId.toString(), false, it.commentText, formatter.format(it.commentDate),
                                                 it.likeCount, it.unlikeCount, it.customerLikeStatus, it.commentId, it))
                }
                // openEvaluationPage chooses the target LiveData. The list is posted even when
                // empty, so observers are told that there are no comments.
                if (openEvaluationPage) {
                    viewModel.commentListItemToOpenEvaluationPage.postValue(commentItems)
                } else {
                    viewModel.commentListItem.postValue(commentItems)
                }
            }
            else -> {}
        }
    }
}
