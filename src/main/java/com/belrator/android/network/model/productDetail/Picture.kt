/*
 * Lists one product picture's image sizes as Gson-filled, nullable strings.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isDefault is nullable, so a missing key yields null, not false; Serializable allows Java
 * serialization.
 */
data class Picture(
        @SerializedName("isDefault")
        val isDefault: Boolean?,
        @SerializedName("largeImage")
        val largeImage: String?,
        @SerializedName("mediumImage")
        val mediumImage: String?,
        @SerializedName("extraMediumImage")
        val extraMediumImage: String?,
        @SerializedName("extraLargeImage")
        val extraLargeImage: String?
): Serializable
