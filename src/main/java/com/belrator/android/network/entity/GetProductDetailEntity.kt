/*
 * Wraps a product-detail response with a ProductModel under productModel and a
 * DeeplinkProductModelData under data. Both default to null when the JSON omits them.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.productDetail.DeeplinkProductModelData
import com.belrator.android.network.model.productDetail.ProductModel

open class GetProductDetailEntity(
    @SerializedName("productModel")
    val productModel: ProductModel? = null,
    @SerializedName("data")
    val data: DeeplinkProductModelData? = null
) : BaseEntity()
