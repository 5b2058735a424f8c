/*
 * Holds a tracking URL, an order number and an instance type for one order, parsed from JSON by
 * Gson.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the other models here, its fields are var, so they can be changed after parsing.
 */
data class OrderAction(
    @SerializedName("trackingUrl") var trackingUrl: String?,
    @SerializedName("orderNumber") var orderNumber: String?,
    @SerializedName("instanceType") var instanceType: String?
) : Serializable
