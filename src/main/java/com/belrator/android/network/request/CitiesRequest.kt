/*
 * A Gson request whose hasStore value is sent under that key and defaults to 0.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class CitiesRequest(
    @SerializedName("hasStore") var hasStore : Int? = 0,
)
