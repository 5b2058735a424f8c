/*
 * Holds a status as nullable key and value strings read from JSON.
 */
package com.belrator.android.network.model.bank

import com.google.gson.annotations.SerializedName

data class StatusBank(
        @SerializedName("value")
        val value: String?,
        @SerializedName("key")
        val key: String?
)
