/*
 * Body with the chosen delivery method, null until set.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class DeliveryMethodsRequest(
    @SerializedName("deliveryMethod") var deliveryMethod: Int? = null
)
