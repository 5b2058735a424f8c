/*
 * Reads the JSON key isDistrictActive into a nullable flag named isNeighborhoodAvailable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class NeighborhoodAvailableEntity(
    @SerializedName("isDistrictActive")
    var isNeighborhoodAvailable: Boolean?
) : BaseEntity()
