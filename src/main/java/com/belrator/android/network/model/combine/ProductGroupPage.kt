/*
 * Carries one product group page as Gson reads it from JSON: numeric ids, text fields, start and
 * end dates kept as raw strings, a nested format object and a list of LookList entries. Every
 * property is nullable with a null default, so a key missing from the JSON leaves its field null.
 * Serializable lets the whole tree be passed as one object, which also needs the nested types to
 * be Serializable.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * productGroupPageFormatID and the ID inside productGroupPageFormat are read separately, and
 * nothing here keeps them equal.
 */
data class ProductGroupPage (
    @SerializedName("applicationID")
    val applicationID: Long? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("genderID")
    val genderID: Long? = null,
    @SerializedName("keywords")
    val keywords: String? = null,
    @SerializedName("languageID")
    val languageID: Long? = null,
    @SerializedName("lookList")
    val lookList: List<LookList>? = null,
    @SerializedName("navigationText")
    val navigationText: String? = null,
    @SerializedName("productGroupID")
    val productGroupID: Long? = null,
    @SerializedName("productGroupPageFormat")
    val productGroupPageFormat: ProductGroupPageFormat? = null,
    @SerializedName("productGroupPageFormatID")
    val productGroupPageFormatID: Long? = null,
    @SerializedName("productGroupPageID")
    val productGroupPageID: Long? = null,
    @SerializedName("productGroupPageStatusID")
    val productGroupPageStatusID: Long? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("viewKey")
    val viewKey: String? = null
) : Serializable
