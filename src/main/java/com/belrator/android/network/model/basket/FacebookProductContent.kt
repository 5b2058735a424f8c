/*
 * Carries an optional model code, size and height, all null by default; because the class is open,
 * subclasses may extend it.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class FacebookProductContent(
    @SerializedName("modelCode")
    val modelCode: String? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("height")
    val height: String? = null
) : Serializable
