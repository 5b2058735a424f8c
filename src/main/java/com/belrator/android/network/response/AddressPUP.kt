/*
 * Holds one pick-up point's address from a network response, with every part optional.
 */
package com.belrator.android.network.response

/**
 * Latitude and longitude are strings, so they must be parsed before any numeric use.
 */
data class AddressPUP(val area: String?,
                      val city: String?,
                      val cityId: Int?,
                      val district: String?,
                      val fullAddress: String?,
                      val house: String?,
                      val latitude: String?,
                      val longitude: String?,
                      val region: String?,
                      val regionId: Int?,
                      val shortAddress: String?,
                      val street: String?,
                      val streetId: Int?)
