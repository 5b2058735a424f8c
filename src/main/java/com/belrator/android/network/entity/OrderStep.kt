/*
 * One order step, holding a sequence number, a status flag and text, and made Serializable so it
 * can be passed whole.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderStep(@SerializedName("order") val order: Int, @SerializedName("status") val status: Boolean,
                     @SerializedName("text") val text: String) : Serializable
