/*
 * Wraps a nullable Data object read from the JSON "data" key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class LastOrderStatusEntity(
    @SerializedName("data")
    var data: Data?
) : BaseEntity()
