/*
 * Payload for an add-to-cart event, mapped to JSON keys by Gson. It carries the customer and
 * environment, the product in two forms, and the chosen size, height and option for a shopping
 * cart.
 */
package com.belrator.android.network.model.evam.events.addtocart

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.model.productDetail.Size

/**
 * Every property is a mutable var, so an instance can be built empty and filled in step by step.
 * All default to null except shoppingCartId, which starts at 0.
 */
data class AddToCartDataModel(
    @SerializedName("eventName")
    var eventName: String? = null,
    @SerializedName("eventTime")
    var eventTime: String? = null,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("environmentId")
    var environmentId: String? = null,
    @SerializedName("environmentType")
    var environmentType: String? = null,
    @SerializedName("culture")
    var culture: String? = null,
    @SerializedName("product")
    var product: Product? = null,
    @SerializedName("productModel")
    var productModel: ProductModel? = null,
    @SerializedName("isExhausted")
    var isExhausted: Boolean? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("selectedSize")
    var selectedSize: Size? = null,
    @SerializedName("selectedHeight")
    var selectedHeight: Size? = null,
    @SerializedName("selectedOptionName")
    var selectedOptionName: String? = null,
    @SerializedName("optionId")
    var optionId: String? = null,
    @SerializedName("shoppingCartId")
    var shoppingCartId: Int? = 0
)
