/*
 * Wraps the JSON list of delivery methods, which is null when absent.
 */
package com.belrator.android.network.model.deliveryoption

import com.google.gson.annotations.SerializedName

data class DeliveryOptions(
    @SerializedName("deliveryMethodData")
    val deliveryMethodData: List<DeliveryMethodData>?
)
