/*
 * Gson request body carrying the customer id, guest session id, session token and guid key, all as
 * non-null strings.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class
InitializeRequest (
    @SerializedName("customerId")val customerId:String,
    @SerializedName("guestSessionId")val guestSessionId:String,
    @SerializedName("sessionToken")val sessionToken:String,
    @SerializedName("guidKey")val guidKey:String

)
