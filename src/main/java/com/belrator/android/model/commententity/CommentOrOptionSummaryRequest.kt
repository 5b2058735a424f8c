/*
 * Builds a serializable request of key-value search fields for comment or option summaries.
 */
package com.belrator.android.model.commententity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentOrOptionSummaryRequest(
    @SerializedName("model")
    val model: Model?,
    @SerializedName("hasExpiredComments")
    val hasExpiredComments: Boolean?
) : Serializable {
    companion object {
        fun newInstance(
            optionIds: List<Int>,
            customerId: String = "",
            hasExpiredComments: Boolean? = false
        ): CommentOrOptionSummaryRequest {
            val searchFields = mutableListOf<SearchFields>()
            // Each id adds an optionId entry, then a customerId entry when customerId is
            // non-empty, so ids [3, 5] with "c1" give optionId 3, customerId c1, optionId 5,
            // customerId c1, and an empty id list gives no fields at all.
            optionIds.forEach {
                searchFields.add(SearchFields("optionId", it.toString()))
                if (customerId.isNotEmpty())
                    searchFields.add(SearchFields("customerId", customerId))
            }

            return CommentOrOptionSummaryRequest(
                Model(
                    ArrayList(
                        searchFields
                    )
                ), hasExpiredComments
            )
        }
    }
}
