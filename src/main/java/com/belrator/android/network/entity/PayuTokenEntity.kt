/*
 * Holds a card token record, with Gson mapping snake_case JSON keys onto camelCase properties; the
 * card itself appears only as BIN, last four digits and encrypted CVV.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class PayuTokenEntity(
    @SerializedName("bin_number")
    var binNumber: String?,
    @SerializedName("card_type")
    var cardType: String?,
    @SerializedName("country_code")
    var countryCode: String?,
    var created: String?,
    @SerializedName("encrypted_cvv")
    var encryptedCvv: String?,
    @SerializedName("expiration_date")
    var expirationDate: String?,
    @SerializedName("holder_name")
    var holderName: String?,
    var issuer: String?,
    @SerializedName("last_4_digits")
    var last4Digits: String?,
    var level: String?,
    @SerializedName("pass_luhn_validation")
    var passLuhnValidation: Boolean?,
    var state: String?,
    var token: String?,
    @SerializedName("token_type")
    var tokenType: String?,
    var type: String?,
    var vendor: String?
)
