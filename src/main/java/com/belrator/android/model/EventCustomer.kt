/*
 * Customer record mapped by Gson; the registration date and LTVScore are strings, while the id and
 * ChurnRate are integers, all nullable.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventCustomer(
        @SerializedName("customer_id")
        var customer_id: Int?,
        @SerializedName("registration_date")
        var registration_date: String?,
        @SerializedName("LTVScore")
        var LTVScore: String?,
        @SerializedName("ChurnRate")
        var ChurnRate: Int?
): Serializable
