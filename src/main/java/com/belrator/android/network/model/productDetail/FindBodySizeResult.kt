/*
 * Holds a parsed body-size response in which every field and list element is nullable, so missing
 * or null JSON entries come through as null.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this object succeeds at runtime only if each nested model type it
 * references is serializable as well.
 */
data class FindBodySizeResult(

    @SerializedName("productFitTypeEnum")
    val productFitTypeEnum: String?,

    @SerializedName("bodySizeSelectors")
    val bodySizeSelectors: List<BodySizeSelector?>?,

    @SerializedName("bodySizeMeasurementImages")
    val bodySizeMeasurementImages: List<BodySizeMeasurementImage?>?,

    @SerializedName("bodySizeImages")
    val bodySizeImages: List<BodySizeImageModel?>?,

    @SerializedName("bodySizeStatementResult")
    val bodySizeStatementResult: BodySizeStatementResult?
) : Serializable
