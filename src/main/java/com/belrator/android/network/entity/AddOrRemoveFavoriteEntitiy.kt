/*
 * Service answer whose data Gson reads into a myFavorites, or null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName


data class AddOrRemoveFavoriteEntitiy(
    @SerializedName("data") val data: myFavorites?
) : BaseEntity()
