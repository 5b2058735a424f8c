/*
 * Answer to creating a customer: the new Customer and a session token, each null when the JSON
 * lacks it.
 */
package com.belrator.android.network.response

import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.model.login.Customer
import com.google.gson.annotations.SerializedName

data class InsertCustomerResonse(
    @SerializedName("customer") val customer: Customer?,
    @SerializedName("sessionToken") val sessionToken: String?
) : BaseEntity()
