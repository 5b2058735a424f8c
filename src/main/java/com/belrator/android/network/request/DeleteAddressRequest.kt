/*
 * Body naming the address to delete; the property is Id, but it is serialised as id.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class DeleteAddressRequest(
    @SerializedName("id") val Id: Int?
)
