/*
 * Paging body for the favorites list, plus the language code it is requested in.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class FavoriteRequest(
    @SerializedName("languageCode") val languageCode: String?,
    @SerializedName("page") val page: Int?,
    @SerializedName("pageSize") val pageSize: Int?
)
