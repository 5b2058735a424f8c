/*
 * Gson fills storeCounties from the "storeCounties" JSON array; unlike StoreCityEntity, its
 * entries are typed non-null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.County

data class StoreCountyEntity(
    @SerializedName("storeCounties")
    var storeCounties: List<County>
) : BaseEntity()
