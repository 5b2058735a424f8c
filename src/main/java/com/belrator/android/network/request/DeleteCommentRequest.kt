/*
 * Holds the comment id and customer id sent as JSON to delete a comment.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class DeleteCommentRequest(
    @SerializedName("commentId")
    val commentId: Int?,
    @SerializedName("customerId")
    val customerId: Int?
)
