/*
 * Wraps the nullable "approveInfo" string that Gson reads from a JSON response.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ApproveInfo(
    @SerializedName("approveInfo")
    val approveInfo: String?
)
