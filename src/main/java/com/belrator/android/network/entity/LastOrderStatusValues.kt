/*
 * Serializable wrapper that carries a list of last order status values.
 */
package com.belrator.android.network.entity

import java.io.Serializable

data class LastOrderStatusValues(
    var orderStatus: List<LastOrderStatusValue>
) : Serializable
