/*
 * Wraps the list of shipment events read from the JSON key shipmentEvents.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CargoEvents(
    @SerializedName("shipmentEvents")
    val cargoEvents: MutableList<CargoEvent>? = null
): Serializable
