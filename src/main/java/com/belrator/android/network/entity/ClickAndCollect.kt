/*
 * Binds a JSON object through Gson into required free-shipment options, order, steps, status and
 * strings, plus optional text, title and warning that may be null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ClickAndCollect(
    @SerializedName("freeShipmentOptions")
    val freeShipmentOptions: FreeShipmentOptions,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("optionalText")
    val optionalText: OptionalText?,
    @SerializedName("optionalTitle")
    val optionalTitle: OptionalTitle?,
    @SerializedName("order")
    val order: Int,
    @SerializedName("orderSteps")
    val orderSteps: List<OrderStep>,
    @SerializedName("shipmentWarning")
    val shipmentWarning: ShipmentWarning?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("strings")
    val strings: Strings
)
