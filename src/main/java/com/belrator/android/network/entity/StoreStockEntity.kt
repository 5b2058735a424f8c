/*
 * Stock answer listing Store entries; the list is null rather than empty when storeStocks is
 * absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.store.Store

data class StoreStockEntity(
    @SerializedName("storeStocks") val storeStocks: List<Store>?
) : BaseEntity()
