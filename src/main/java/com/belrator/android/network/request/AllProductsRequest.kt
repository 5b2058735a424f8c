package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class AllProductsRequest(
    @SerializedName("categoryId") val categoryId: Int?,
    @SerializedName("inStockOnly") val inStockOnly: Boolean?
)
