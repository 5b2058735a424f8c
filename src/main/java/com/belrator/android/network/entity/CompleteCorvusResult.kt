/*
 * Holds order and payment details; every field may be null except orderId, an Int.
 */
package com.belrator.android.network.entity

import java.io.Serializable

data class CompleteCorvusResult(
    val infoMessages: List<String>?,
    val orderNumber: String?,
    val paymentAmount: Double?,
    val paymentMessage: String?,
    val shippingMessage: String?,
    val orderId: Int
): Serializable
