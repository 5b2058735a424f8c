/*
 * Gson-mapped reply with an item's favourited flag, an optional list item count and a
 * count-exceeded flag.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class myFavorites(
    @SerializedName("favourited")
    var favourited: Boolean,
    @SerializedName("favListItemCount")
    var favListItemCount: Int?,
    @SerializedName("favouriteCountExceeded")
    var favouriteCountExceeded: Boolean
)
