/*
 * Carries mannequin measurements filled by Gson from the annotated keys, each nullable.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Chest, hip, length, waist and legacySizeValue stay as strings, while shoeSize is a Double.
 */
data class OptionMannequinInfo(
       @SerializedName("chest")
       val chest: String?,
       @SerializedName("hip")
       val hip: String?,
       @SerializedName("legacySizeValue")
       val legacySizeValue: String?,
       @SerializedName("length")
       val length: String?,
       @SerializedName("shoeSize")
       val shoeSize: Double?,
       @SerializedName("waist")
       val waist: String?
): Serializable
