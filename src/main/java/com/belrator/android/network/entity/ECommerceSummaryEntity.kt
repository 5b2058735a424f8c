/*
 * Cart and favorites item counts plus the favorite list id; each is null when the JSON leaves it
 * out.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName


data class ECommerceSummaryEntity(
    @SerializedName("shoppingCartItemCount") val shoppingCartItemCount: Int?,
    @SerializedName("favListItemCount") val favListItemCount: Int?,
    @SerializedName("favoriteListId") val favoriteListId: Int?
) : BaseEntity()
