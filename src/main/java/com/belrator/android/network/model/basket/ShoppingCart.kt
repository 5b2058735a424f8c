/*
 * Holds one shopping cart parsed from JSON, giving each amount both as a Double and as a
 * preformatted display string, alongside message lists, wallet balances, and stock and reservation
 * notes. Gson maps each key named in @SerializedName, while campaignMessages and
 * cargoProgressMessages have no annotation and match on their own names. Because the class is
 * Serializable, every nested type must be serializable too, or Java serialization fails.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.StringsShopping

import java.io.Serializable

/**
 * This is not a data class, so equality is by identity and there is no copy. Only
 * stockMessageList, wereCartItemsRemoved and reservationMessage are var and can change after
 * parsing. stockMessageList reads the JSON key stockMessage, not its own name. The nullable types
 * mark which keys the model allows to be absent. minimumOrderAmountStr has a getter and no backing
 * field, so neither Gson nor Java serialization stores it.
 */
class ShoppingCart(
    @SerializedName("netAmount")
    val netAmount: Double,
    @SerializedName("netAmountStr")
    val netAmountStr: String,
    @SerializedName("shoppingCartId")
    val shoppingCartId: Int,
    @SerializedName("grandTotal")
    val grandTotal: Double,
    @SerializedName("suggestionMessages")
    val suggestionMessages: List<String>,
    @SerializedName("shoppingCartItemList")
    val shoppingCartItemList: List<ShoppingCartItem>,
    @SerializedName("shippingPrice")
    val shippingPrice: Double,
    @SerializedName("discountMessages")
    val discountMessages: List<String>,
    @SerializedName("briroDexMessages")
    val briroDexMessages: List<String>?,
    @SerializedName("totalStr")
    val totalStr: String,
    @SerializedName("shippingPriceStr")
    val shippingPriceStr: String,
    @SerializedName("cashOnDeliveryPrice")
    val cashOnDeliveryPrice: Double,
    @SerializedName("cashOnDeliveryPriceStr")
    val cashOnDeliveryPriceStr: String,
    @SerializedName("subTotalStr")
    val subTotalStr: String,
    @SerializedName("grandTotalStr")
    val grandTotalStr: String,
    @SerializedName("usableWalletBalanceStr")
    val usableWalletBalanceStr: String?,
    @SerializedName("availableWalletBalanceStr")
    val availableWalletBalanceStr: String,
    @SerializedName("usableWalletBalance")
    val usableWalletBalance: Double,
    @SerializedName("availableWalletBalance")
    val availableWalletBalance: Double,
    @SerializedName("totalDiscountStr")
    val totalDiscountStr: String,
    @SerializedName("subTotal")
    val subTotal: Double,
    @SerializedName("totalDiscount")
    val totalDiscount: Double,
    @SerializedName("total")
    val total: Double,
    @SerializedName("warningMessages")
    val warningMessages: List<String>?,
    val campaignMessages: ArrayList<String>?,
    val cargoProgressMessages: ArrayList<String>?,
    @SerializedName("isCouponApplied")
    val isCouponApplied: Boolean,
    @SerializedName("minimumOrderAmount")
    val minimumOrderAmount: Double,
    @SerializedName("currencySymbol")
    val currencySymbol: String = "",
    @SerializedName("strings")
    val strings: StringsShopping,
    @SerializedName("doesHaveStockMessage")
    val doesHaveStockMessage: Boolean,
    @SerializedName("stockMessage")
    var stockMessageList: StockMessage?,
    @SerializedName("wereCartItemsRemoved")
    var wereCartItemsRemoved: Boolean,
    @SerializedName("reservationMessage")
    var reservationMessage: ReservationMessage?
) : Serializable {
    // Worked out on each read, as Gson skips initializers. %s prints Double.toString whatever the
    // locale: 150.0 with "€" gives "150.0 €".
    val minimumOrderAmountStr: String get() = String.format("%s %s", minimumOrderAmount, currencySymbol)
}
