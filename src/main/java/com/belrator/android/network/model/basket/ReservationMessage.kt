/*
 * Pairs a message with its label from JSON; ShoppingCart holds one in reservationMessage.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReservationMessage(
        @SerializedName("message")
        val message: String,
        @SerializedName("label")
        val label: String
) : Serializable
