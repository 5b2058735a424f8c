/*
 * Serializable Gson model that holds customerOrderStatuses as a mutable list of LastOrderStatus.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.LastOrderStatus
import java.io.Serializable

data class Data (
    @SerializedName("customerOrderStatuses")
    var customerOrderStatuses: MutableList<LastOrderStatus>
): Serializable
