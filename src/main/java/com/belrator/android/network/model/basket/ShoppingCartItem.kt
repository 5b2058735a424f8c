/*
 * Describes one shopping cart line as Gson maps it from JSON. Each constructor property is bound
 * to the key in its SerializedName annotation, and the last three properties are bound to their
 * own names. Most fields are read-only, but quantity, returnQuantity, returnReasonId and
 * productOutOfStockText can be reassigned after parsing. The class extends FacebookProductContent
 * and adds a local selection flag and a color label helper.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.Evaluation

/**
 * Callers must null-check the nullable properties, such as shoppingCartItemId, mainColorName and
 * the comment and promotion fields. When built from Kotlin code, returnReasonIndex and
 * returnCountIndex default to -1 and existsCampaign defaults to false.
 */
class ShoppingCartItem(
    @SerializedName("unitPriceStr") val unitPriceStr: String,
    @SerializedName("priceStr") val priceStr: String,
    @SerializedName("image") val image: String,
    @SerializedName("modelId") val modelId: Int,
    @SerializedName("optionId") val optionId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("modelTitle") val modelTitle: String,
    @SerializedName("discountMessages") val discountMessages: List<String>,
    @SerializedName("brandName") val brandName: String,
    @SerializedName("categoryName") val categoryName: String,
    @SerializedName("price") val price: Double,
    @SerializedName("shoppingCartItemId") val shoppingCartItemId: Int?,
    @SerializedName("quantity") var quantity: Int,
    @SerializedName("unitPrice") val unitPrice: Double,
    @SerializedName("productId") val productId: Int,
    @SerializedName("stock") val stock: Int,
    @SerializedName("icon") val icon: String,
    @SerializedName("color") val color: String,
    @SerializedName("mainColorName") val mainColorName: String?,
    @SerializedName("productGroup") val productGroup: String,
    @SerializedName("returnReasonName") val returnReasonName: String,
    @SerializedName("returnQuantity") var returnQuantity: Int,
    @SerializedName("isReturnable") val isReturnable: Boolean,
    @SerializedName("returnableMessage") val returnableMessage: String,
    @SerializedName("returnItemWaitingText") val returnItemWaitingText: String?,
    @SerializedName("returnItemApprovedText") val returnItemApprovedText: String?,
    @SerializedName("productLink") val productLink: String,
    @SerializedName("shareText") val shareText: String,
    @SerializedName("isInstallmentRestricted") val isInstallmentRestricted: Boolean,
    @SerializedName("itemId") val itemId: String,
    @SerializedName("isReturn") val isReturn: Boolean,
    @SerializedName("returnReasonIndex") val returnReasonIndex: Int = -1,
    @SerializedName("returnCountIndex") val returnCountIndex: Int = -1,
    @SerializedName("returnReasonId") var returnReasonId: Int,
    @SerializedName("productOutOfStockText") var productOutOfStockText: String?,
    @SerializedName("hasAnyComment") val hasAnyComment: Boolean?,
    @SerializedName("isCommented") val isCommented: Boolean?,
    @SerializedName("expiredCommentText") val expiredCommentText: String?,
    @SerializedName("searchCommentModel") val commentModel: Evaluation?,
    @SerializedName("isPromotionItem") val isPromotionItem: Boolean?,
    @SerializedName("isPromotionItemText") val isPromotionItemText: String?,
    val returnMethodSelectable: Boolean?,
    val currencySymbol: String?,
    val existsCampaign: Boolean? = false) : FacebookProductContent() {
    // Declared in the body rather than the constructor, so callers cannot pass it in and every new
    // instance starts unchecked.
    var isProductChecked: Boolean = false

    // Falls back to the plain color when no main color name is given
    fun getColorName(): String? {
        // isBlank treats empty and whitespace-only names like null, so a mainColorName of "  "
        // with color "Red" yields "Red", while a mainColorName of "Navy" yields "Navy".
        return if (mainColorName == null || mainColorName.isBlank())
            color
        else
            mainColorName
    }
}
