package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * BodySizeImageModel
 */
data class BodySizeImageModel(
    @SerializedName("imagePath")
    val imagePath: String? = null,
    @SerializedName("fitPropertyValueId")
    val fitPropertyValueId: Int? = null,
    @SerializedName("productFitTypeEnum")
    val productFitTypeEnum: String? = null,
    @SerializedName("productTypePropertyValueId")
    val productTypePropertyValueId: Int? = null,
    @SerializedName("propertyValueProductGroupMatrixId")
    val propertyValueProductGroupMatrixId: Int? = null,
) : Serializable
