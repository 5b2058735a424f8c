/*
 * Holds one selectable header entry with its full-size and small image URLs.
 */
package com.belrator.android.network.model.combine

data class ShopToLookHeaderListItem(
    val id: Int,
    var isSelected: Boolean,
    var imageUrl: String,
    var smallImageUrl: String
)
