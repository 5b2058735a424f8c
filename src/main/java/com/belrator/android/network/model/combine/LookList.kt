/*
 * One look as parsed from JSON: its media, description, product and group IDs, related look and
 * pictures, all optional.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * lookID reads the key "lookId", not DefaultLookMedia's "lookID", and Gson matches keys
 * case-sensitively. Missing keys leave fields null, and lookProductList, typed Any?, takes any
 * JSON shape.
 */
data class LookList(
    @SerializedName("defaultLookMedia") val defaultLookMedia: DefaultLookMedia? = null,
    @SerializedName("descriptionKey") val descriptionKey: String? = null,
    @SerializedName("lookDescription") val lookDescription: LookDescription? = null,
    @SerializedName("lookId") val lookID: Int? = null,
    @SerializedName("lookProductList") val lookProductList: Any? = null,
    @SerializedName("lookStatusID") val lookStatusID: Long? = null,
    @SerializedName("pictures") val pictures: List<Picture>? = null,
    @SerializedName("productGroupID") val productGroupID: Long? = null,
    @SerializedName("purchasableLookRatio") val purchasableLookRatio: Long? = null,
    @SerializedName("relationLookDescription") val relationLookDescription: String? = null,
    @SerializedName("relationLookID") val relationLookID: Long? = null
) : Serializable
