package com.belrator.android.model.commententity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Rating summary of one option in the option summary answer.
 */
data class CommentSummaryData(
    @SerializedName("optionId") val optionId: Int?,
    @SerializedName("averageStarScore") val averageStarScore: Float?,
    @SerializedName("totalCommentCount") val totalCommentCount: Int?
) : Serializable
