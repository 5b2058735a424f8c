/*
 * Holds one postal address split into parts, from country down to building, with coordinates.
 */
package com.belrator.android.network.entity

/**
 * Every part defaults to null, so any subset can be set by name.
 */
data class AddressPP(
        var building: String? = null,
        var city: String? = null,
        var cityType: String? = null,
        var country: String? = null,
        var district: String? = null,
        var house: String? = null,
        var lat: Int? = null,
        var lng: Int? = null,
        var metroStation: String? = null,
        var region: String? = null,
        var regionType: String? = null,
        var street: String? = null,
        var zipCode: String? = null
)
