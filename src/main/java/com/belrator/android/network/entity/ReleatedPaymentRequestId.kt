/*
 * Gson reads one pair made of a string key and an integer value.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ReleatedPaymentRequestId(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: Int
)
