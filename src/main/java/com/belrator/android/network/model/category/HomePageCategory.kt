/*
 * Gson model pairing a group id with its menu categories.
 */
package com.belrator.android.network.model.category

import com.google.gson.annotations.SerializedName

data class HomePageCategory(
    @SerializedName("categories")
    val categories: MutableList<MenuCategory>?,
    @SerializedName("groupId")
    val groupId: Int?
)
