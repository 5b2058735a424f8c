/*
 * Response carrying the customerPolicyApprove flag; it defaults to false but is nullable, so null
 * stays possible.
 */
package com.belrator.android.network.response

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class PolicyApproveResponse(
    @SerializedName("customerPolicyApprove")
    var customerPolicyApprove: Boolean? = false,
) : BaseEntity()
