/*
 * Request body carrying one barcode number as text under the JSON key barcodeNumber.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class BarcodeRequest(
    @SerializedName("barcodeNumber")
    val barcodeNumber: String

)
