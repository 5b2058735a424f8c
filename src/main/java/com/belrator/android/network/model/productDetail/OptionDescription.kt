/*
 * Pairs a description text with its displayOrder, both filled by Gson and either possibly null.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionDescription(
        @SerializedName("description")
        val description: String?,
        @SerializedName("displayOrder")
        val displayOrder: Int?
): Serializable
