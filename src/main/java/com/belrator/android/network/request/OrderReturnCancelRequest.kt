/*
 * Body naming the return to cancel by its returnId.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class OrderReturnCancelRequest(
    @SerializedName("returnId") val returnId: Int?
)
