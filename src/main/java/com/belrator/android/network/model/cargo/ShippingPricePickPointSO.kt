/*
 * Holds a pick-point shipping price with nullable fields and an observable selected flag.
 */
package com.belrator.android.network.model.cargo

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class ShippingPricePickPointSO(
    var deliveryMethodId: Int? = null,
    var shippingCompanyNameKey: String? = null,
    var shippingPrice: Double? = null,
    var shippingPriceStr: String? = null,
    var shippingCompanyId: Int? = null
) : BaseObservable() {

    /**
     * This starts true, and each set notifies bound views under field id 71.
     */
    @get:Bindable
    var selected: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(71)
        }
}
