/*
 * Pairs a JSON click flag with a selection state that data-binding views observe.
 */
package com.belrator.android.model.checkout

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName

data class ClickCard(
    @SerializedName("click")
    val click: Boolean
) : BaseObservable() {
    /**
     * Declared outside the constructor, selected is left out of equals, hashCode, copy and
     * toString.
     */
    @get:Bindable
    var selected: Boolean = false
        set(value) {
            field = value
            // generated binding id of the "selected" property
            notifyPropertyChanged(71)
        }
}
