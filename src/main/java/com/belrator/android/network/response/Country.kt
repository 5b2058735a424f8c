/*
 * One country's code, ID, name and address rules; every field may be null.
 */
package com.belrator.android.network.response

import com.belrator.android.network.entity.CountryAddressRule

data class Country(
    var addressRules : List<CountryAddressRule>?,
    var countryCode : String?,
    var countryId : Int?,
    var countryName : String?
)
