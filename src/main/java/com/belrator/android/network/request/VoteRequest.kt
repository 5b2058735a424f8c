/*
 * Serializable request body giving a comment ID and an integer vote value.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoteRequest(
    @SerializedName("commentId")
    val commentId: Int,
    @SerializedName("value")
    val value: Int
) : Serializable
