package com.belrator.android.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a deep link points at, sent with the product list or detail request: a tag, a category,
 * or a product model and option.
 */
data class EventDataModel(
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("departmentId") val departmentId: Int? = null,
    @SerializedName("subCategoryId") val subCategoryId: Int? = null,
    @SerializedName("categoryLevel") val categoryLevel: Int? = null,
    @SerializedName("modelId") val modelId: Int? = null,
    @SerializedName("optionId") val optionId: Int? = null
) : Serializable
