/*
 * Gson response body wrapping the favorite list share URL model under the data key; the field
 * stays null if the key is missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.FavoriteListShareUrlModel

data class GetFavoriteListShareUrlEntity(
        @SerializedName("data")
        var data: FavoriteListShareUrlModel?)
    : BaseEntity()
