/*
 * One returned item, whose selection state tells data-binding observers each time it changes.
 */
package com.belrator.android.network.model.order

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * selected sits in the class body, so equals, hashCode, copy and toString ignore it.
 */
data class ReturnItem(
    @SerializedName("itemId")
    var itemId: String?,
    @SerializedName("quantity")
    var quantity: Int?,
    @SerializedName("reasonId")
    var reasonId: Int?,
    var customerReturnReason: String?,
) : BaseObservable(), Serializable {

    @get:Bindable

    var selected: Boolean = false
        set(value) {
            // The field is set before notifying, so bound views that read the getter see the new
            // value.
            field = value
            // data-binding field id
            notifyPropertyChanged(71)
        }
}
