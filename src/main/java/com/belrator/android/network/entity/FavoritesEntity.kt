/*
 * Wraps a nullable Favorite under the JSON key data, extending BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class FavoritesEntity(
    @SerializedName("data")
    var data: Favorite?
) : BaseEntity()
