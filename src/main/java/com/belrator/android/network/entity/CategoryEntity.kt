/*
 * Holds a category reply with three separate, nullable lists: general categories, home page
 * categories and menu categories, each read from its own JSON key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.category.Category
import com.belrator.android.network.model.category.HomePageCategory
import com.belrator.android.network.model.category.MenuCategory

data class CategoryEntity (
    @SerializedName("categories")
    val categories: List<Category>?,
    @SerializedName("homePageCategories")
    val homePageCategories: List<HomePageCategory>?,
    @SerializedName("menuCategories")
    val menuCategories: List<MenuCategory>?
): BaseEntity()
