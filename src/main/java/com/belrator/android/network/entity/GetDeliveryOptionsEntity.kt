/*
 * Gson response body holding delivery options, the active cargo company id and an optional
 * reservation message. The message has no SerializedName, so Gson reads it by its field name under
 * the configured naming policy.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ReservationMessage
import com.belrator.android.network.model.deliveryoption.DeliveryOptions

data class GetDeliveryOptionsEntity(
        @SerializedName("deliveryOptions")
        val deliveryOptions: DeliveryOptions,
        @SerializedName("activeCargoCompanyId")
        val activeCargoCompanyId: Int,
        val reservationMessage: ReservationMessage? = null
): BaseEntity()
