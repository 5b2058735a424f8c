/*
 * Holds one shipping-company pick-up point as a mutable data class whose constructor fields all
 * default to null, so any subset of them can be filled in. It extends BaseObservable so a
 * data-binding layout can observe the selected flag, which is declared outside the constructor and
 * so is left out of equals, hashCode, copy and toString. Two helpers build display text by falling
 * back across the name fields.
 */
package com.belrator.android.network.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Ignore

data class ShippingCompanyPickPoint(var address: AddressPP? = null,
                                    var branchNumber: String? = null,
                                    var cardAllowed: Boolean? = null,
                                    var cashAllowed: Boolean? = null,
                                    var city: String? = null,
                                    var cityRefCode: String? = null,
                                    var fullAddress: String? = null,
                                    var id: Int? = null,
                                    var isActive: Boolean? = null,
                                    var isActive1: Boolean? = null,
                                    var latitude: String? = null,
                                    var longitude: String? = null,
                                    var multiplaceDeliveryAllowed: Boolean? = null,
                                    var name: String? = null,
                                    var openCloseAt: OpenCloseAt? = null,
                                    var phone: String? = null,
                                    var phoneNumber: String? = null,
                                    var pickPointName: String? = null,
                                    var region: String? = null,
                                    var scheduleTime: OpenCloseAt? = null,
                                    var shippingCompanyId: Int? = null,
                                    var shippingCompanyName: String? = null,
                                    var shortAddress: String? = null,
                                    var type: String? = null,
                                    var zipCode: String? = null,

                                    var markerId:String? = null): BaseObservable() {
    @Ignore
    @get:Bindable
    var selected: Boolean = false
        set(value) {
            // The value is stored before notifying, so a bound view that reads selected during the
            // notification sees the new state.
            field = value
            // data binding id of the "selected" property
            notifyPropertyChanged(71)
        }

    // Returns the first non-empty value of name, pickPointName and shippingCompanyName; for
    // example, an empty name with pickPointName "A" gives "A", and if all three are null or empty
    // it returns an empty string.
    fun getPPName(): String{
        return if (!name.isNullOrEmpty())
                    "${name ?: ""}"
                else if (!pickPointName.isNullOrEmpty()){
                        "${pickPointName ?: ""}"
                }else if (!shippingCompanyName.isNullOrEmpty()){
                        shippingCompanyName ?: ""
                }else{ "" } }

    // Unlike getPPName, this ignores name: a null or empty pickPointName falls back to
    // shippingCompanyName, which gives "" when that is null.
    fun getAddressDefinition(): String{
        return if (pickPointName.isNullOrEmpty()) shippingCompanyName ?: ""
                else pickPointName ?: "" }
}
