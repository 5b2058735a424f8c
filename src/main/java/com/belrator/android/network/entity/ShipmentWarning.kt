/*
 * Gson-mapped warning that holds a status flag and its text, and is Serializable for Java
 * serialization.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShipmentWarning(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("text")
    val text: String,
): Serializable
