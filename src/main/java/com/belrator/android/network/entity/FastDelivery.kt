/*
 * Describes one fast-delivery option as a Gson-mapped model, with each property bound to the JSON
 * key in its @SerializedName.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so non-null types such as orderSteps, prohibition and strings
 * are not checked when parsed, while the nullable options may simply be absent.
 */
data class FastDelivery(
    @SerializedName("deliveryTime") val deliveryTime: Int,
    @SerializedName("freeShipmentOptions") val freeShipmentOptions: FreeShipmentOptions?,
    @SerializedName("name") val name: String,
    @SerializedName("optionalText") val optionalText: OptionalText?,
    @SerializedName("optionalTitle") val optionalTitle: OptionalTitle?,
    @SerializedName("order") val order: Int,
    @SerializedName("orderSteps") val orderSteps: List<OrderStep>,
    @SerializedName("prohibition") val prohibition: Prohibition,
    @SerializedName("shipmentWarning") val shipmentWarning: ShipmentWarning?,
    @SerializedName("status") val status: Boolean,
    @SerializedName("strings") val strings: Strings
)
