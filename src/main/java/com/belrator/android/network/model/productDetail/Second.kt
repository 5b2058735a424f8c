/*
 * Holds four optional texts that Gson fills from JSON keys of the same names, each null when
 * absent, and supports Java serialization.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Second(
    @SerializedName("bodySizeTitle")
    val bodySizeTitle: String? = null,
    @SerializedName("bodySizeContent")
    val bodySizeContent: String? = null,
    @SerializedName("notExistStatement")
    val notExistStatement: String? = null,
    @SerializedName("reminderInfo")
    val reminderInfo: String? = null,
) : Serializable
