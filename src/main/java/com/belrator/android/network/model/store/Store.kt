/*
 * Holds one store parsed from JSON by Gson, with coordinates and distance kept as strings, plus a
 * selected flag that tells data-binding observers whenever it is set.
 */
package com.belrator.android.network.model.store

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Ignore

import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and copy use only the constructor properties, so two stores differing only in
 * selected compare equal.
 */
data class Store(
    @SerializedName("lattitude")
    val lattitude: String,
    @SerializedName("storeCode")
    val storeCode: String,
    @SerializedName("storeId")
    val storeId: Int,
    @SerializedName("storeName")
    val storeName: String,
    @SerializedName("storeCityName")
    val storeCityName: String,
    @SerializedName("storePhone")
    val storePhone: String,
    @SerializedName("storeStatus")
    val storeStatus: String,
    @SerializedName("storeCityId")
    val storeCityId: Int,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("storeCountyId")
    val storeCountyId: Int,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("storeCountryId")
    val storeCountryId: Int,
    @SerializedName("address")
    val address: String,
    @SerializedName("markerId")
    var markerId: String,
    @SerializedName("distance")
    var distance: String
) : BaseObservable() {
    @Ignore
    @get:Bindable
    var selected: Boolean = false
        set(value) {
            // The field is written before notifying, so bound views re-reading the getter see the
            // new value; assigning an unchanged value still notifies.
            field = value
            // data binding id of the "selected" property
            notifyPropertyChanged(71)
        }
}
