/*
 * Carries one popular-search record, pairing the combined and original query text with category,
 * product group and colour ids and names, plus a search count.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson then keeps these
 * defaults for absent keys, while an explicit JSON null still yields null.
 */
class PopularSearchEntity(
    @SerializedName("status")
    val status: Boolean? = false,
    @SerializedName("category")
    val category: String? = "",
    @SerializedName("categoryId")
    val categoryId: Int? = 0,
    @SerializedName("productGroup")
    val productGroup: String? = "",
    @SerializedName("popularSearchTypeId")
    val popularSearchTypeId: String? = "",
    @SerializedName("productGroupType")
    val productGroupType: Int? = 0,
    @SerializedName("productGroupGenderId")
    val productGroupGenderId: Int? = 0,
    @SerializedName("popularSearchId")
    val popularSearchId: Int? = 0,
    @SerializedName("combineText")
    val combineText: String? = "",
    @SerializedName("originalQuery")
    val originalQuery: String? = "",
    @SerializedName("colorId")
    val colorId: Int? = 0,
    @SerializedName("colorName")
    val colorName: String? = "",
    @SerializedName("searchCount")
    val searchCount: Int? = 0
) : Serializable
