/*
 * Gson response model that holds a nullable, mutable list of counties, along with BaseEntity's
 * inherited fields.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.County

data class CountyEntity(
    @SerializedName("counties")
    var counties: MutableList<County>?
) : BaseEntity()
