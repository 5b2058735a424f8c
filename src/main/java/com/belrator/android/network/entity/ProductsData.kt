/*
 * Gson-mapped payload for a product listing response, carrying the products and their filters
 * together with the category title, the guidKey/guidValue pair, an item count and listing flags.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Product

import java.util.ArrayList

/**
 * With no default values there is no no-argument constructor, so Gson fills the fields without
 * running the constructor: an absent itemCount reads as 0 and the other absent fields as null.
 */
data class ProductsData(

    @SerializedName("products")
    val products: ArrayList<Product>?,

    @SerializedName("filters")
    val filters: ArrayList<com.belrator.android.network.model.product.Filter>?,

    @SerializedName("isDiscountedProducts")
    val isDiscountedProducts: Boolean?,

    @SerializedName("categoryTitle")
    val categoryTitle: String?,

    @SerializedName("guidKey")
    val guidKey: String?,

    @SerializedName("guidValue")
    val guidValue: String?,

    @SerializedName("ct")
    val ct: String?,

    @SerializedName("itemCount")
    val itemCount: Int,

    @SerializedName("quickFilterName")
    val quickFilterName: String?,

    @SerializedName("similarProductFlag")
    val similarProductFlag: Boolean?

)
