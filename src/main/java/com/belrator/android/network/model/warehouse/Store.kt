/*
 * Maps one warehouse store from JSON with Gson: its code, name, address and phone, plus the ids
 * and names of its city, county and neighbourhood.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName

data class Store(
    @SerializedName("address")
    val address: String,
    @SerializedName("deliveryTime")
    val deliveryTime: Any,
    @SerializedName("name")
    val name: String,
    @SerializedName("priority")
    val priority: Any,
    @SerializedName("storeCityId")
    val storeCityId: Int,
    @SerializedName("storeCityName")
    val storeCityName: String,
    @SerializedName("storeCode")
    val storeCode: String,
    @SerializedName("storeCountyId")
    val storeCountyId: Int,
    @SerializedName("storeNeighborhoodId")
    val storeNeighborhoodId: Int,
    @SerializedName("storeCountyName")
    val storeCountyName: String,
    @SerializedName("storeNeighborhoodName")
    val storeNeighborhoodName: String,
    @SerializedName("storePhone")
    val storePhone: String,
    @SerializedName("warehouseGroupId")
    val warehouseGroupId: Int,
    @SerializedName("warehouseTypeId")
    val warehouseTypeId: String
)
