/*
 * Carries published evaluations and those waiting for evaluation, each list with a separate count,
 * as Gson reads them into a BaseEntity.
 */
package com.belrator.android.model.commententity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.entity.Evaluation

/**
 * Every field defaults to null, so an instance can be built with any subset of them.
 */
data class CommentSummaryEntity(
    @SerializedName("publishedEvaluations")
    val publishedEvaluations: List<Evaluation>? = null,
    @SerializedName("publishedEvaluationsCount")
    val publishedEvaluationsCount: Long? = null,
    @SerializedName("waitingForEvaluations")
    val waitingForEvaluations: List<Evaluation>? = null,
    @SerializedName("waitingForEvaluationsCount")
    val waitingForEvaluationsCount: Long? = null
) : BaseEntity()
