/*
 * Splits a user's evaluations into a published list and a waiting list. Gson reads each list's
 * count from its own key, apart from the list itself.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class EvaluationEntity(
    @SerializedName("publishedEvaluations")
    var publishedEvaluations: ArrayList<Evaluation>,
    @SerializedName("publishedEvaluationsCount")
    var publishedEvaluationsCount: Int?,
    @SerializedName("waitingForEvaluations")
    var waitingForEvaluations: ArrayList<Evaluation>,
    @SerializedName("waitingForEvaluationsCount")
    var waitingForEvaluationsCount: Int?
) : BaseEntity()
