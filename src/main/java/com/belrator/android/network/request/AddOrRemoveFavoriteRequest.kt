/*
 * Body naming the option and the favorite list to add it to or remove it from.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class AddOrRemoveFavoriteRequest(
    @SerializedName("optionId") val optionId: Int?,
    @SerializedName("favoriteListId") val favoriteListId: Int?
)
