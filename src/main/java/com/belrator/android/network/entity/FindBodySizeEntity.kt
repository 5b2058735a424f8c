/*
 * Wraps a nullable BodyResult under the JSON key result, extending BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class FindBodySizeEntity(
    @SerializedName("result")
    val result: BodyResult?
) : BaseEntity()
