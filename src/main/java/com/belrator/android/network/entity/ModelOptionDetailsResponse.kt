/*
 * Response wrapper whose nullable details field holds the model option details.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ModelOptionDetailsResponse(
    @SerializedName("details") var details: ModelOptionDetails?
) : BaseEntity()
