/*
 * Card data sent to create a PayU token, using the snake_case JSON keys set by each
 * SerializedName.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * tokenType defaults to "credit_card", and the card fields default to empty strings, so unset
 * fields are still sent as text.
 */
class PayuCreateTokenRequest(
    @field:SerializedName("token_type")
    var tokenType: String = "credit_card",

    @field:SerializedName("credit_card_cvv")
    var creditCardCvv: String = "",

    @field:SerializedName("card_number")
    var cardNumber: String = "",

    @field:SerializedName("expiration_date")
    var expirationDate: String = "",

    @field:SerializedName("holder_name")
    var holderName: String = ""
)
