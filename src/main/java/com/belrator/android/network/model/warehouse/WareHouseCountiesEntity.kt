/*
 * Response body whose JSON key counties holds a list of County values, extending BaseEntity.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class WareHouseCountiesEntity(
    @SerializedName("counties")
    val counties: List<County>
) : BaseEntity()
