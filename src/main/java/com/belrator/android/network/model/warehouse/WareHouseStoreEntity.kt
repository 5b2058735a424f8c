/*
 * Response body whose JSON key storeList holds a list of Store values, extending BaseEntity.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class WareHouseStoreEntity(
    @SerializedName("storeList")
    val storeList: List<Store>
) : BaseEntity()
