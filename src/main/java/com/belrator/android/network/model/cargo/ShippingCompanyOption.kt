/*
 * Holds one shipping company option that Gson reads from JSON, with every field nullable and null
 * by default, plus a selected flag that data binding observes.
 */
package com.belrator.android.network.model.cargo

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName

data class ShippingCompanyOption(
   @SerializedName("shippingCompanyId") var shippingCompanyId: Int? = null,
   @SerializedName("shippingCompanyNameKey") var shippingCompanyNameKey: String? = null,
   @SerializedName("shippingPrice") var shippingPrice: Double? = null,
   @SerializedName("shippingPriceStr") var shippingPriceStr: String? = null,
   @SerializedName("estimatedDelivery") var estimatedDelivery: Int? = null,
   @SerializedName("estimatedDeliveryType") var estimatedDeliveryType: Int? = null): BaseObservable() {

   /**
    * Room skips this flag, and it starts false until a choice is made.
    */
   @Ignore
   @get:Bindable
   var selected: Boolean = false
      set(value) {
         field = value
         // The value is stored before views are notified under field id 71, so they read the new
         // state.
         notifyPropertyChanged(71)
      }
}
