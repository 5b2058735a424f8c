/*
 * Holds a nullable region id and delivery type, sent as JSON to ask for delivery options.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class DeliveryOptionRequest(
    @SerializedName("regionId")
    val regionId: Int?,
    @SerializedName("deliveryType")
    val deliveryType: Int?
)
