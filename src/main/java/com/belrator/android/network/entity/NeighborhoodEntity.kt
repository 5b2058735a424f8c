/*
 * Gson fills streets from the JSON streets array, each element parsed as a District.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.District

data class NeighborhoodEntity(
    @SerializedName("streets")
    var streets: List<District>
) : BaseEntity()
