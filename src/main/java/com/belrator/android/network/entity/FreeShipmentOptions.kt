/*
 * Carries a free-shipment status flag and its text, and implements Java Serializable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FreeShipmentOptions(
    @SerializedName("status") val status: Boolean,
    @SerializedName("text") val text: String
): Serializable
