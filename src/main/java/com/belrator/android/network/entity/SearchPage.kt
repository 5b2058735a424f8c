/*
 * Gson-mapped pair of nullable flags, where null means the JSON left that key out.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class SearchPage(
    @SerializedName("speechToText")
    var speechToText: Boolean? = null,
    @SerializedName("barcodeSearch")
    var barcodeSearch: Boolean? = null

)
