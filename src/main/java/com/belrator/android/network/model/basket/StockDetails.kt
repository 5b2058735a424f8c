/*
 * Holds the stock state of one model option parsed from JSON, with an image, a message and a
 * numeric status, and is Serializable so StockMessage can carry it.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StockDetails(
    @SerializedName("optionId") val optionID: Int,
    @SerializedName("modelId") val modelID: Int,
    @SerializedName("image") val image: String,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
): Serializable {
}
