/*
 * Describes one delivery method parsed from JSON by its Gson keys, plus a local selected flag that
 * tells data-binding observers when it changes.
 */
package com.belrator.android.network.model.deliveryoption

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Ignore

import com.google.gson.annotations.SerializedName

data class DeliveryMethodData(
    @SerializedName("deliveryMethod")
    val deliveryMethod: String,
    @SerializedName("deliveryMethodId")
    val deliveryMethodId: Int,
    @SerializedName("deliveryMethodShortDescription")
    val deliveryMethodShortDescription: String,
    @SerializedName("deliveryMethodTabText")
    val deliveryMethodTabText: String,
    @SerializedName("deliveryMethodTitle")
    val deliveryMethodTitle: String,
    @SerializedName("displayOrder")
    val displayOrder: Int
) : BaseObservable(){
    @Ignore @get:Bindable
    var selected : Boolean = false
        set(value){
            // The value is stored before notifying so that observers reading the getter see the
            // new value.
            field = value
            // data-binding id of the bindable "selected" property
            notifyPropertyChanged(71)
        }
}
