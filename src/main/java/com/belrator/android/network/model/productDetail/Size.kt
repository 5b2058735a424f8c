/*
 * Models one size option parsed by Gson, which can nest further sizes under heights. It extends
 * BaseObservable so data binding sees changes to selected, while isExist and the stock counts are
 * vars that can change after parsing.
 */
package com.belrator.android.network.model.productDetail

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Size(
    @SerializedName("displayOrder")
    val displayOrder: Int?,
    @SerializedName("heights")
    val heights: List<Size>,
    @SerializedName("isExist")
    var isExist: Boolean,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("sizeId")
    val sizeId: Int?,
    @SerializedName("stock")
    var stock: Int,
    @SerializedName("totalStock")
    var totalStock: Int,
    @SerializedName("urunId")
    val urunId: Int?,
    @SerializedName("value")
    val value: String?,
) : BaseObservable(), Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it, and
     * sizes differing only in selection compare equal.
     */
    @get:Bindable
    var selected: Boolean = false
        set(value) {
            // The value is stored before notifying, so bound views that re-read the getter see it.
            field = value
            // Binding id of the bindable "selected" property
            notifyPropertyChanged(71)
        }
}
