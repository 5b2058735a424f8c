/*
 * Reply carrying cargo tracking events under the JSON key events, possibly null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class CargoTrackingEntity(
        @SerializedName("events")
        val events: CargoEvents? = null
): BaseEntity()
