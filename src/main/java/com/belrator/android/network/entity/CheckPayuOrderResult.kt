/*
 * Holds the outcome of a PayU order check: identifiers, amount, messages and a nullable success
 * flag, all mutable and serializable through java.io.
 */
package com.belrator.android.network.entity

import java.io.Serializable

data class CheckPayuOrderResult(
    var infoMessages: List<String>?,
    var orderId: Int?,
    var orderNumber: String?,
    var paymentAmount: Double?,
    var paymentMessage: String?,
    var responseErrorCode: Any?,
    var result: Boolean?
): Serializable
