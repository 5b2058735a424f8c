/*
 * Carries the list of Address records read from the "customerAddresses" JSON key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.Address

data class InsertCustomerAddressEntity(
    @SerializedName("customerAddresses")
    val customerAddresses: List<Address>
) : BaseEntity()
