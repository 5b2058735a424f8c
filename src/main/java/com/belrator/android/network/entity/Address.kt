/*
 * Holds one customer address as Gson decodes it from JSON, each property bound to the key given in
 * its SerializedName annotation. City and county appear twice: as nested City and County objects
 * and as flat id and name fields side by side.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Only firstName and selected are var. Selected has no annotation, so Gson maps it under its own
 * name, "selected". As a data class property it counts in equals and hashCode, so toggling it
 * changes equality. The id and the tax office, company name and tax number fields are declared
 * nullable.
 */
data class Address(
    @SerializedName("id") val id: Int?,
    @SerializedName("address") val address: String,
    @SerializedName("addressDefinition") val addressDefinition: String,
    @SerializedName("addressDescription") val addressDescription: String,
    @SerializedName("addressType") val addressType: String,
    @SerializedName("city") val city: City,
    @SerializedName("cityId") val cityId: Int,
    @SerializedName("cityName") val cityName: String,
    @SerializedName("corporateAddress") val corporateAddress: Boolean,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("countryId") val countryId: Int,
    @SerializedName("county") val county: County,
    @SerializedName("countyId") val countyId: Int,
    @SerializedName("countyName") val countyName: String,
    @SerializedName("customerAddressId") val customerAddressId: Int,
    @SerializedName("customerId") val customerId: Int,
    @SerializedName("deliveryMethod") val deliveryMethod: String,
    @SerializedName("externalReferanceCode") val externalReferanceCode: String,
    @SerializedName("firstName") var firstName: String,
    @SerializedName("isDefaultBillingAddress") val isDefaultBillingAddress: Boolean,
    @SerializedName("isDefaultShippingAddress") val isDefaultShippingAddress: Boolean,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("postalCode") val postalCode: String,
    @SerializedName("shouldSelectable") val shouldSelectable: Boolean,
    @SerializedName("taxOffice") val taxOffice: String?,
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("taxNumber") val taxNumber: String?,
    var selected: Boolean
)
