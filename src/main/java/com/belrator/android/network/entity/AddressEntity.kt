/*
 * Wraps the list of customer addresses under the JSON key customerAddresses, extending BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class AddressEntity(
    @SerializedName("customerAddresses")
    var customerAddresses: List<Address>
) : BaseEntity()
