/*
 * Holds three optional body-size text fields, each defaulting to null, so a no-argument
 * constructor exists and missing JSON keys stay null.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class First(

    @SerializedName("bodySizeTitle")
    val bodySizeTitle: String? = null,

    @SerializedName("bodySizeContent")
    val bodySizeContent: String? = null,

    @SerializedName("bodySizeDetail")
    val bodySizeDetail: String? = null
) : Serializable
