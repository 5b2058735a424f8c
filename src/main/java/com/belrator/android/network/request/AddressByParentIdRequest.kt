/*
 * Request body with a single integer addressEntityId, sent by Gson under that same key.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class AddressByParentIdRequest(
    @SerializedName("addressEntityId")
    val addressEntityId: Int
)
