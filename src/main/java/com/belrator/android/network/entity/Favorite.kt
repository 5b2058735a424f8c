/*
 * Holds one favorites list for Gson mapping: its id and its products, both nullable and
 * reassignable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Product

data class Favorite(
    @SerializedName("favoriteListId")
    var favoriteListId: Int?,

    @SerializedName("favourites")
    var favourites: ArrayList<Product>?
)
