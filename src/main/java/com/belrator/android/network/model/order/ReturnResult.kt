/*
 * Carries the outcome of a return request in read-only, all-nullable fields: the return address,
 * the RMA code as a number, payment details, and locker and shipping data with their display
 * labels.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

/**
 * Only the first ten properties carry SerializedName keys; the shipping company and locker
 * properties rely on the Gson instance's field naming policy.
 */
data class ReturnResult(
    @SerializedName("returnAddress")
    val returnAddress: String?,

    @SerializedName("returnAddressLabel")
    val returnAddressLabel: String?,

    @SerializedName("returnCodeLabel")
    val returnCodeLabel: String?,

    @SerializedName("returnMessage")
    val returnMessage: String?,

    @SerializedName("rmaCode")
    val rmaCode: Long?,

    @SerializedName("returnTitle")
    val returnTitle: String?,

    @SerializedName("returnPaymentInfo")
    val returnPaymentInfo: String?,
    @SerializedName("briroDexInfo")
    val briroDexInfo: String?,
    @SerializedName("wireInfo")
    val wireInfo: String?,
    @SerializedName("creditCardInfo")
    val creditCardInfo: String?,
    val shippingCompanyReturnLabel: String?,
    val shippingCompanyReturnNumber: String?,
    val lockerName: String?,
    val lockerPinCode: String?,
    val lockerPinCodeLabel: String?,
    val lockerAddress: String?,
    val lockerAddressLabel: String?,
    val lockerNameLabel: String?,
)
