/*
 * Holds product detail data that Gson fills from the JSON keys named in each SerializedName, and
 * is Serializable so a whole instance can be passed on as one value. The badge helpers read
 * discount info from the option flagged as selected, fall back to the last option, and return an
 * empty string when neither supplies a value.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.product.ProductTag
import java.io.Serializable

data class ProductModel(
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("compositions")
    val compositions: HashMap<String, String>?,
    @SerializedName("isFavourite")
    val isFavourite: Boolean?,
    @SerializedName("isInstallmentRestricted")
    val isInstallmentRestricted: Boolean?,
    @SerializedName("isNew")
    val isNew: Boolean?,
    @SerializedName("isOutlet")
    val isOutlet: Boolean?,
    @SerializedName("modelCode")
    val modelCode: String?,
    @SerializedName("productCode")
    var productCode: String?,
    @SerializedName("modelDescription")
    val modelDescription: String?,
    @SerializedName("modelId")
    val modelId: Int?,
    @SerializedName("options")
    val options: List<Option>?,
    @SerializedName("pictures")
    val pictures: List<Picture>?,
    @SerializedName("price")
    val price: Price?,
    @SerializedName("productGroup")
    val productGroup: String?,
    @SerializedName("productMessages")
    val productMessages: List<Any>?,
    @SerializedName("properties")
    val properties: HashMap<String, String>?,
    @SerializedName("sizeChartLink")
    val sizeChartLink: String?,
    @SerializedName("isAdded")
    var isAdded: Boolean?,
    @SerializedName("sizes")
    val sizes: List<Size>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("modelTitle")
    val modelTitle: String?,
    @SerializedName("healtyTouchUrl")
    val healtyTouchUrl: String?,
    @SerializedName("isBodySizeExist")
    var isBodySizeExist: Boolean?,
    @SerializedName("findBodySizeResult")
    var findBodySizeResult: FindBodySizeResult?,

    var selectedBodySize: Size? = null

) : Serializable {
    // With options A (unselected), B (selected, discountInfo null) and C (description "10%"), B
    // yields null, so the fallback returns "10%" from C; a null or empty list gives "".
    fun getBasketCampaignBadgeDesc(): String {
        return options?.find { it.isSelected }?.discountInfo?.discountDescription
            ?: options?.let { it.lastOrNull() }?.discountInfo?.discountDescription ?: ""
    }

    // Uses the same selected-then-last fallback as the description getter, so both read the same
    // option when it has discount info.
    fun getBasketCampaignBadgePrice(): String {
        return options?.find { it.isSelected }?.discountInfo?.discountedPrice ?: options?.let { it.lastOrNull() }?.discountInfo?.discountedPrice ?: ""
    }

    // Checks only the last option, whatever is selected; a null or empty list, or a null or empty
    // price, gives false.
    fun hasBasketCampaignBadge(): Boolean {
        return !options?.let { it.lastOrNull() }?.discountInfo?.discountedPrice.isNullOrEmpty()
    }

    fun hasStockAlertText(): Boolean {
        return options?.let { it.lastOrNull() }?.stockAlertText.isNullOrEmpty().not()
    }

    // Declared in the body, so these lists are left out of the data class's equals, hashCode,
    // toString and copy, and copy() starts with empty lists.
    var topTags = arrayListOf<ProductTag>()
    var bottomTags = arrayListOf<ProductTag>()
}
