/*
 * Holds an order simulation result as Gson parses it: cart line items, refund and return amounts
 * each paired with a display string, totals, and flags for which options to show. Every property
 * is nullable, so a key missing from the JSON leaves its property null.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ShoppingCartItem
import java.io.Serializable

data class SimulationOrder(
    @SerializedName("detailItemSOs")
    val detailItemSOs: List<ShoppingCartItem>?,
    @SerializedName("isRefundChoiceRequired")
    val isRefundChoiceRequired: Boolean?,
    @SerializedName("orderId")
    val orderId: Int?,
    @SerializedName("refundDifference")
    val refundDifference: Double?,
    @SerializedName("refundDifferenceStr")
    val refundDifferenceStr: String?,
    @SerializedName("returnAmount")
    val returnAmount: Double?,
    @SerializedName("returnAmountStr")
    val returnAmountStr: String?,
    @SerializedName("subTotal")
    val subTotal: Double?,
    @SerializedName("subTotalStr")
    val subTotalStr: String?,
    @SerializedName("total")
    val total: Double?,
    @SerializedName("totalStr")
    val totalStr: String?,
    @SerializedName("briroDexUrl")
    val briroDexUrl: String?,
    @SerializedName("isIbanOptionVisible")
    val isIbanOptionVisible: Boolean?,
    @SerializedName("isBriroDexOptionVisible")
    val isBriroDexOptionVisible: Boolean?,
    @SerializedName("wireOrWalletSelectionText")
    val wireOrWalletSelectionText: String?,
    val cargoFeeRefund: Double?,
    val cargoFeeRefundStr: String?
) : Serializable
