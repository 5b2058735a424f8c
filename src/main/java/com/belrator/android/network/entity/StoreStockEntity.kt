package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.StockDetails

data class StoreStockEntity(
    @SerializedName("storeStocks") val storeStocks: List<StockDetails>?
) : BaseEntity()
