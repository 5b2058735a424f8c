/*
 * Holds a customer address read from JSON, with each property bound by Gson to the JSON key of the
 * same name.
 */
package com.belrator.android.network.model.address

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, and a key missing from the JSON leaves its property null.
 */
data class GlobalAddress(
        @SerializedName("customerAddressId")
        val customerAddressId: Int?,
        @SerializedName("customerId")
        val customerId: Int?,
        @SerializedName("address")
        val address: String?,
        @SerializedName("addressDefinition")
        val addressDefinition: String?,
        @SerializedName("addressDescription")
        val addressDescription: String?,
        @SerializedName("addressType")
        val addressType: String?
)
