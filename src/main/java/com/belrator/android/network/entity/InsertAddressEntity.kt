/*
 * Wraps one Address read from the response's "address" key; the var lets callers replace it.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.Address

data class InsertAddressEntity(
    @SerializedName("address")
    var address: Address
) : BaseEntity()
