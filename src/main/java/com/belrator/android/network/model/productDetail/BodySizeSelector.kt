package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * BodySizeSelector
 */
data class BodySizeSelector(
    @SerializedName("productGroupId")
    val productGroupId: Int? = null,
    @SerializedName("bodySizeTypeId")
    val bodySizeTypeId: String? = null,
    @SerializedName("bodySizeTypeName")
    val bodySizeTypeName: String? = null,
    @SerializedName("maxValue")
    val maxValue: Int? = null,
    @SerializedName("minValue")
    val minValue: Int? = null,
    @SerializedName("productTypePropertyValueId")
    val productTypePropertyValueId: Int? = null,
    @SerializedName("unit")
    val unit: String? = null
) : Serializable
