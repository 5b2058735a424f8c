/*
 * Gson request body wrapping a list of SearchField under the key searchFields.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class Model(
    @SerializedName("searchFields")
    val searchFields: List<SearchField>
)
