/*
 * Gson request body for inserting or updating a comment with its title, star score and author
 * details.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null and has no default, so all seven must be supplied.
 */
data class InsertUpdateCommentRequest(
    @SerializedName("commentText")
    val commentText: String,
    @SerializedName("commentTitle")
    val commentTitle: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isUserNameShow")
    val isUserNameShow: Boolean,
    @SerializedName("starScore")
    val starScore: Int,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("userEmail")
    val userEmail: String
)
