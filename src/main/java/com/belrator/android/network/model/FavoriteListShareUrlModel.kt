/*
 * Holds the shareable URL of a favorite list, null when absent.
 */
package com.belrator.android.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FavoriteListShareUrlModel(
    @SerializedName("favoriteListUrl") val favoriteListUrl: String?
) : Serializable
