/*
 * Holds last-order status texts and an optional LastOrderStatus; Java serialization also writes
 * that field, so its value must be serializable when non-null.
 */
package com.belrator.android.network.entity

import com.belrator.android.model.LastOrderStatus
import java.io.Serializable

data class LastOrderStatusValue(
    var ShippingListStatusDescription: String,
    var orderStatusNumberText: String,
    var shipmentNo: String,
    var orderStatusTime: String,
    var customerOrderStatue: LastOrderStatus?
) : Serializable
