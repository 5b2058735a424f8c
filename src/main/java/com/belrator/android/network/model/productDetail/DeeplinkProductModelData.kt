package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * DeeplinkProductModelData
 */
data class DeeplinkProductModelData(
    @SerializedName("productModel")
    val productModel: ProductModel? = null
    ) : Serializable
