/*
 * Body choosing which policy text to fetch by its numeric type.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class IlluminatingPolicyRequest(
    @SerializedName("policyType") val policyType: Int?
)
