/*
 * Mutable address payload where every property has a default, so a caller can create it empty and
 * then set fields one by one.
 */
package com.belrator.android.network.request

import com.belrator.android.network.model.address.AddressModel

/**
 * Text fields default to null or empty text, the five ids to 0 and corporateAddress to false;
 * deliveryMethod is the only non-nullable field and defaults to SHIP_TO_CUSTOMER_ADDRESS.
 */
class AddressRequest(
    var corporateAddress: Boolean? = false,
    var addressDefinition: String? = "",
    var firstname: String? = null,
    var lastName: String? = null,
    var phoneNumber: String? = null,
    var phoneAreaCode: String? = null,
    var cityId: Int? = 0,
    var countyId: Int? = 0,
    var countryId: Int? = 0,
    var countryName: String? = "",
    var neighborhoodId: Int? = 0,
    var address: String? = null,
    var companyName: String? = null,
    var taxOffice: String? = null,
    var taxNumber: String? = null,
    var customerAddressId: Int? = 0,
    var deliveryMethod: String = "SHIP_TO_CUSTOMER_ADDRESS",
    var streetName: String? = null,
    var house: String? = null,
    var flat: String? = null,
    var addressEntities: ArrayList<AddressModel>? = null,
    var externalReferanceCode: String? = null,
)
