/*
 * Response body mapping the JSON key store to storeList, which holds one Store or null.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class WareHouseFastDeliveryStoreEntity(
    @SerializedName("store")
    val storeList: Store?
) : BaseEntity()
