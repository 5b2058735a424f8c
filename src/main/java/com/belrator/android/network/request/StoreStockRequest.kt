/*
 * Gson body with cityId and urunId, both defaulting to 0, and a countyList that callers must
 * supply.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class StoreStockRequest(
    @SerializedName("cityId")
    var cityId: Int = 0,
    @SerializedName("countyList")
    var countyList: List<Int>,
    @SerializedName("urunId")
    var urunId: Int = 0
)
