/*
 * Response entity that Gson fills from JSON, one nullable field per key named in its
 * SerializedName annotation.
 */
package com.belrator.android.network.response

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor and any key
 * missing from the JSON leaves its field null.
 */
data class ReturnExtensionResponse(
    @SerializedName("citizenshipId")
    var citizenshipId: String? = null,
    @SerializedName("orderId")
    var orderId: Int? = null,
    @SerializedName("personalNumber")
    var personalNumber: String? = null,
    @SerializedName("returnExtensionId")
    var returnExtensionId: String? = null
) : BaseEntity()
