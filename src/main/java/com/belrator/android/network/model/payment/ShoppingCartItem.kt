/*
 * Maps one shopping cart line from JSON through Gson, and every field is nullable, so an absent
 * key gives null; implementing Serializable lets the item be written with Java object
 * serialization.
 */
package com.belrator.android.network.model.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShoppingCartItem(
    @SerializedName("brand") val brand: String?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("colorCode") val colorCode: String?,
    @SerializedName("discountMessages") val discountMessages: List<String?>?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("isInstallmentRestricted") val isInstallmentRestricted: Boolean?,
    @SerializedName("mainColorName") val mainColorName: String?,
    @SerializedName("modelCode") val modelCode: String?,
    @SerializedName("modelId") val modelId: Int?,
    @SerializedName("optionId") val optionId: Int?,
    @SerializedName("price") val price: Double?,
    @SerializedName("priceStr") val priceStr: String?,
    @SerializedName("productGroup") val productGroup: String?,
    @SerializedName("productId") val productId: Int?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("shoppingCartItemId") val shoppingCartItemId: Int?,
    @SerializedName("size") val size: String?,
    @SerializedName("stock") val stock: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("unitPrice") val unitPrice: Double?,
    @SerializedName("unitPriceStr") val unitPriceStr: String?
) : Serializable
