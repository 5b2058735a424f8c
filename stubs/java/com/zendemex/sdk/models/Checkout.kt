/*
 * STAND-IN for the ZendeMex payment SDK's checkout model (an outside payment SDK, not served by
 * any registry): the order that the SDK's hosted payment page is opened with. It holds only what
 * the app's callers use; Serializable, because it travels in an Intent.
 */
package com.zendemex.sdk.models

import com.zendemex.sdk.enums.Currency
import com.zendemex.sdk.enums.Language
import java.io.Serializable

data class Checkout(
    val storeId: Int,
    val orderId: String,
    val language: Language,
    val cart: String,
    val currency: Currency,
    val amount: Double,
    val requireComplete: Boolean,
    val cardholder: Cardholder?,
    val installmentParams: InstallmentParams?,
    val installmentsMap: InstallmentsMap?,
    val bestBefore: Long?,
    val useCardProfiles: Boolean?,
    val userCardProfilesId: String?,
    val discountAmount: Double?,
    val isSdk: Boolean,
    val version: String,
    val signature: String? = null
) : Serializable {

    /** Installments may be given either as parameters or as a map, not both. */
    fun moreThanOneInstallmentParameterPresent(): Boolean =
        installmentParams != null && installmentsMap != null

    /** bestBefore is a Unix time in seconds and must lie in the future. */
    fun bestBeforeInvalid(): Boolean =
        bestBefore != null && bestBefore <= System.currentTimeMillis() / 1000

    /** The signed text: each request parameter name followed by its value, names in alphabetical order. */
    fun generateStringForSignature(): String = sortedMapOf(
        "amount" to amount.toString(),
        "cart" to cart,
        "currency" to currency.code,
        "language" to language.lang,
        "order_number" to orderId,
        "require_complete" to requireComplete.toString(),
        "store_id" to storeId.toString(),
        "version" to version
    ).entries.joinToString("") { it.key + it.value }

    /** Installment ranges per card brand, sent as "brand:min-max" pairs. */
    class InstallmentsMap(val ranges: Map<String, String>) : Serializable {
        fun getBackendApiParams(): String = ranges.entries.joinToString(",") { it.key + ":" + it.value }
    }
}
