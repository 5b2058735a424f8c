/*
 * Holds one customer address as parsed from JSON by Gson, where each property maps to the key in
 * its SerializedName annotation. The same object also serves as an observable data binding model:
 * two selection flags outside the constructor notify bound views when they change. A helper builds
 * a display string from the estimated start and end texts. Because the class is Serializable,
 * instances can be passed as a whole, with both the JSON-mapped fields and the selection flags.
 */
package com.belrator.android.network.model.address

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Most properties are nullable because any JSON key may be missing; the var ones can be changed
 * after parsing, and personalNumber is read from the key spelled "personelNumber".
 */
data class Address(
    @SerializedName("address") val address: String?,
    @SerializedName("addressDefinition") val addressDefinition: String?,
    @SerializedName("addressDescription") val addressDescription: String?,
    @SerializedName("addressType") val addressType: String?,
    @SerializedName("city") val city: City?,
    @SerializedName("cityId") val cityId: Int?,
    @SerializedName("cityName") val cityName: String?,
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("corporateAddress") val corporateAddress: Boolean?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("countryId") val countryId: Int?,
    @SerializedName("regionId") val regionId: Int?,
    @SerializedName("regionName") val regionName: String?,
    @SerializedName("deliveryMethodId") val deliveryMethodId: Int?,
    @SerializedName("county") val county: County?,
    @SerializedName("countyId") val countyId: Int?,
    @SerializedName("countyName") val countyName: String?,
    @SerializedName("isValidName") var isValidName: Boolean?,
    @SerializedName("district") val district: District?,
    @SerializedName("districtId") val districtId: Int?,
    @SerializedName("districtName") val districtName: String?,
    @SerializedName("neighborhoodId") val neighborhoodId: Int?,
    @SerializedName("neighborhoodName") val neighborhoodName: String?,
    @SerializedName("customerAddressId") val customerAddressId: Int?,
    @SerializedName("customerId") val customerId: Int?,
    @SerializedName("deliveryMethod") val deliveryMethod: String?,
    @SerializedName("externalReferanceCode") val externalReferanceCode: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("identityNumber") val identityNumber: String?,
    @SerializedName("isDefaultBillingAddress") val isDefaultBillingAddress: Boolean?,
    @SerializedName("isDefaultShippingAddress") val isDefaultShippingAddress: Boolean?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("postalCodeId") val postalCodeId: Int?,
    @SerializedName("shouldSelectable") val shouldSelectable: Boolean?,
    @SerializedName("taxNumber") val taxNumber: String?,
    @SerializedName("taxOffice") val taxOffice: String?,
    @SerializedName("streetId") var streetId: Int?,
    @SerializedName("streetName") var streetName: String? = "",
    @SerializedName("streetTypeId") var streetTypeId: Int?,
    @SerializedName("streetTypeName") var streetTypeName: String? = "",
    @SerializedName("house") var house: String? = "",
    @SerializedName("flat") var flat: String? = "",
    @SerializedName("floor") var floor: String? = "",
    @SerializedName("fullName") var fullName: String? = "",
    @SerializedName("sendEmail") var sendEmail: Boolean?,
    @SerializedName("externalAddressDefinition") var externalAddressDefinition: String? = "",
    @SerializedName("personelNumber") var personalNumber: String? = "",
    @SerializedName("phoneNumberWithoutAreaCode") var phoneNumberWithoutAreaCode: String? = "",
    @SerializedName("estimatedStartDate") var estimatedStartDate: String? = "",
    @SerializedName("estimatedEndDate") var estimatedEndDate: String? = "",
    @SerializedName("phoneAreaCode") var phoneAreaCode: String? = null,
) : BaseObservable(), Serializable {

    // 71 is the generated data binding field id both setters notify
    @Ignore
    @get:Bindable
    var selected: Boolean = false
        set(value) {
            // The value is stored before the notification so that bindings re-reading the getter
            // see the new state.
            field = value
            notifyPropertyChanged(71)
        }

    // Room skips this flag like selected, so it lives only in memory and starts false on each new
    // instance.
    @Ignore
    @get:Bindable
    var billingSelected: Boolean = false
        set(value) {
            // As with selected, the field is set first, then listeners are notified.
            field = value
            // The same id is notified as in the selected setter, so a change to either flag
            // refreshes whatever is bound to that id.
            notifyPropertyChanged(71)
        }

    // Returns a text rather than setting anything: with start "A" and end "B" it yields "A-B", and
    // it yields a single space when either end is missing.
    fun setEstimatedDateFullText(): String {
        // The fallback is a space rather than an empty string.
        return if (!isEstimatedDateEmpty()) estimatedStartDate + "-" + estimatedEndDate else " "
    }

    // The check counts a range as empty when either end is null or empty, so a half-filled range
    // is never shown.
    private fun isEstimatedDateEmpty(): Boolean {
        return estimatedEndDate.isNullOrEmpty() || estimatedStartDate.isNullOrEmpty()
    }

}
