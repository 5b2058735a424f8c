/*
 * Logout body naming the customer by a Long id.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("customerId") val customerId: Long?
)
