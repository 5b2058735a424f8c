/*
 * Body choosing one page of the order history and its size.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class OrderHistoryRequest(
    @SerializedName("page") val page: Int?,
    @SerializedName("pageSize") val pageSize: Int?
)
