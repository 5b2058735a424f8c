/*
 * Bundles a stock notice's header and info texts with one StockDetails entry per option, and
 * isAnyItemLeft is nullable and defaults to false.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StockMessage(
    @SerializedName("headerText") val headerText: String,
    @SerializedName("headerDetailText") val headerDetailText: String,
    @SerializedName("infoText") val infoText: String,
    @SerializedName("stockDetails") val stockDetails: List<StockDetails>,
    var isAnyItemLeft:Boolean? = false
) : Serializable
