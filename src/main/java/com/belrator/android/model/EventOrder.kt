/*
 * An order record, mapped to JSON by Gson and Java-serializable.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Only order_date is non-null; the other four fields stay null when their JSON keys are absent.
 */
data class EventOrder(
    @SerializedName("order_number")
    var order_number:Int?,
    @SerializedName("order_date")
    var order_date:Date,
    @SerializedName("delivery_address")
    var delivery_address:String?,
    @SerializedName("payment_amount")
    var payment_amount:Int?,
    @SerializedName("order_status")
    var order_status:String?

):Serializable
