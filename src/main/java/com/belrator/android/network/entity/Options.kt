/*
 * Holds option values plus a bindable selected flag that refreshes bound views when changed.
 */
package com.belrator.android.network.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class Options(
    var amount: Int?,
    var numberOfInstallments: Int?,
    var name: String?
) : BaseObservable() {

    /**
     * Not a constructor property, so equals and copy ignore it.
     */
    @get:Bindable
    var selected = false
        set(value) {
            field = value
            // generated binding id of the "selected" property
            notifyPropertyChanged(71)
        }
}
