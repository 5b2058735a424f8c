/*
 * Describes a product group page layout, with media height and width read by Gson as Long values
 * that stay null when the JSON omits them.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductGroupPageFormat (
    @SerializedName("cssClassName")
    val cssClassName: String? = null,
    @SerializedName("mediaHeight")
    val mediaHeight: Long? = null,
    @SerializedName("mediaWidth")
    val mediaWidth: Long? = null,
    @SerializedName("productGroupPageFormatID")
    val productGroupPageFormatID: Long? = null,
    @SerializedName("userControlName")
    val userControlName: String? = null
) : Serializable
