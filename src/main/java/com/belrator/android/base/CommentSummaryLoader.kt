/*
 * Requests star-score summaries for the given option ids through ApiRequestDispatcher with code
 * 16. On success it posts one CommentSummary per returned entry to viewModel.commentSummary.
 * Failures post nothing.
 */
package com.belrator.android.base

import checkout.ApiRequestDispatcher
import com.belrator.android.model.commententity.OptionSummaryEntity
import com.belrator.android.network.data.DataHolder
import com.belrator.android.ui.productdetail.ProductDetailViewModel
import comments.CommentSummary

class CommentSummaryLoader(private val viewModel: BaseViewModel, private val optionIds: ArrayList<Int>) {

    suspend fun load() {
        when (val response =
            ApiRequestDispatcher(16, viewModel.initRepository, optionIds).loadRequest(viewModel,true,false) as DataHolder<OptionSummaryEntity>?) {
            is DataHolder.Success -> {
                val commentSummaries = ArrayList<CommentSummary>()
                response.body.data?.forEach {
                    commentSummaries.add(CommentSummary(it.optionId, it.averageStarScore, it.totalCommentCount))
                }
                // For a ProductDetailViewModel, an empty or missing data list yields one zeroed
                // summary, so that screen always receives exactly one item. Other view models
                // receive an empty list.
                if (response.body.data.isNullOrEmpty() && viewModel is ProductDetailViewModel) {
                    commentSummaries.add(CommentSummary(0, 0F, 0))
                }
                viewModel.commentSummary.postValue(commentSummaries)
            }
            else -> {}
        }
    }
}
