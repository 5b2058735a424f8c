/*
 * Wraps a nullable, reassignable list of Address records under the JSON key customerAddresses,
 * extending BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.Address

data class GetCustomerAddressesEntity(
    @SerializedName("customerAddresses")
    var customerAddresses: List<Address>?
) : BaseEntity()
