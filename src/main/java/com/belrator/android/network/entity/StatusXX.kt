/*
 * Has the same fields as Status; Gson fills the code and message from JSON.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class StatusXX(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
