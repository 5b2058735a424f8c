package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * BodySizeMeasurementImage
 */
data class BodySizeMeasurementImage(
    @SerializedName("productGroupId")
    val productGroupId: Long? = null,
    @SerializedName("productTypePropertyValueId")
    val productTypePropertyValueId: Long? = null,
    @SerializedName("displayOrder")
    val displayOrder: Long? = null,
    @SerializedName("imagePath")
    val imagePath: String? = null,
    @SerializedName("isActive")
    val isActive: Boolean? = null
) : Serializable
