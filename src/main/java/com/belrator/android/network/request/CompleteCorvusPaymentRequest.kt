/*
 * Groups the approval code, order number and signature needed to complete a payment, and all three
 * may be null.
 */
package com.belrator.android.network.request

data class CompleteCorvusPaymentRequest(val approvalCode: String?, val orderNumber: String?, val signature: String?)
