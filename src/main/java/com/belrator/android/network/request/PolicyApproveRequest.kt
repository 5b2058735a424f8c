/*
 * Carries an approval flag for Gson serialization, defaulting to zero when omitted.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class PolicyApproveRequest(
    @SerializedName("isApproved")
    var isApproved: Byte? = 0
)
