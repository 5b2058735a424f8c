/*
 * Maps the response's storeList JSON array to Store objects, extending BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.store.Store

data class NearByStoresEntity(
    @SerializedName("storeList")
    val storeList: List<Store>
) : BaseEntity()
