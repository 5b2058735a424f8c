/*
 * Body asking for the share URL of one favorite list.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class GetFavoriteListShareUrlRequest(
    @SerializedName("favoriteListId") val favoriteListId: Int?
)
