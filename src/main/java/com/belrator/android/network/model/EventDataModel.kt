package com.belrator.android.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a deep link points at, sent with the product list request: a tag, or a category.
 */
data class EventDataModel(
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("departmentId") val departmentId: Int? = null,
    @SerializedName("subCategoryId") val subCategoryId: Int? = null,
    @SerializedName("categoryLevel") val categoryLevel: Int? = null
) : Serializable
