/*
 * Pairs a country's id, name and code with its ibanRegex pattern string.
 */
package com.belrator.android.network.entity

data class IbanValidationModel(val countryId : Int , val countryName : String , val countryCode : String ,
                               val ibanRegex : String)
