/*
 * Holds a mannequin record for an option, filled by Gson from the annotated JSON keys; a missing
 * key leaves its property null.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Height and weight are bare integers read with unit and weightUnit; barcode is a Long.
 */
data class OptionChildMannequinInfo(
        @SerializedName("active")
        val active: Boolean?,
        @SerializedName("barcode")
        val barcode: Long?,
        @SerializedName("height")
        val height: Int?,
        @SerializedName("optionChildMannequinID")
        val optionChildMannequinID: Int?,
        @SerializedName("optionID")
        val optionID: Int?,
        @SerializedName("photoURL")
        val photoURL: String?,
        @SerializedName("unit")
        val unit: String?,
        @SerializedName("weight")
        val weight: Int?,
        @SerializedName("weightUnit")
        val weightUnit: String?
): Serializable
