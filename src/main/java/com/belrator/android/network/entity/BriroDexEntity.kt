/*
 * Gson response body holding a wallet balance as a string, a flag for whether that balance is
 * available, and its wallet transactions.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.WalletTransaction

data class BriroDexEntity(
    @SerializedName("availableWalletBalance")
    var availableWalletBalance: String,
    @SerializedName("isWalletBalanceAvailable")
    var isWalletBalanceAvailable: Boolean,
    @SerializedName("walletTransactionList")
    var walletTransactionList: List<WalletTransaction>
) : BaseEntity()
