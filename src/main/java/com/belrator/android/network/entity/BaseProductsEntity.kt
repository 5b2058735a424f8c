/*
 * Gson model for one page of product listing results: the products, sort and filter options, price
 * bounds, item count, category title and search info text, plus the status inherited from
 * BaseEntity. Most fields are nullable, so readers must handle absent keys; sortingOptions and
 * itemCount are declared non-null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.QuickFilterOption
import com.belrator.android.network.model.product.SortingOption

/**
 * selectedFiltersInfo is the only var and defaults to an empty HashMap when built from Kotlin, so
 * callers can replace the selected filter map after construction.
 */
data class BaseProductsEntity(
    @SerializedName("products")
    val products: MutableList<Product>?,
    @SerializedName("sortingOptions")
    val sortingOptions: MutableList<SortingOption>,
    @SerializedName("isDiscountedProducts")
    val isDiscountedProducts: Boolean?,
    @SerializedName("filters")
    val filters: MutableList<Filter>?,
    @SerializedName("selectedFiltersInfo")
    var selectedFiltersInfo: MutableMap<String, String> = HashMap(),
    @SerializedName("guidValue")
    val guidValue: String?,
    @SerializedName("guidKey")
    val guidKey: String?,
    @SerializedName("categoryTitle")
    val categoryTitle: String?,
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("minPrice")
    val minPrice: Int?,
    @SerializedName("maxPrice")
    val maxPrice: Int?,
    @SerializedName("priceRangeTitle")
    val priceRangeTitle: String?,
    @SerializedName("quickFilterOption")
    val quickFilterOption: QuickFilterOption?,
    @SerializedName("filterDiscountedProductsJustSelected")
    val filterDiscountedProductsJustSelected: Boolean?,
    @SerializedName("searchInfoText")
    val searchInfoText: String?
) : BaseEntity()
