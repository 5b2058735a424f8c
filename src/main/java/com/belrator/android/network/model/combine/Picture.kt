/*
 * Holds one picture's large and medium image URLs and its default flag; smallImage is untyped, so
 * Gson fills it with whatever JSON shape arrives.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Picture (
    @SerializedName("isDefault")
    val isDefault: Boolean? = null,
    @SerializedName("largeImage")
    val largeImage: String? = null,
    @SerializedName("mediumImage")
    val mediumImage: String? = null,
    @SerializedName("smallImage")
    val smallImage: Any? = null
) : Serializable
