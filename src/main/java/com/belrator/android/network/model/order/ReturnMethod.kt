/*
 * Holds one return option for an order: the linked ids, a description, and the cargo fee refund as
 * both a number and display text.
 */
package com.belrator.android.network.model.order

data class ReturnMethod(val deliveryMethodId: Int,
                        val description: String,
                        val orderId: Int,
                        val returnMethodId: Int,
                        val cargoFeeRefund: Double,
                        val cargoFeeRefundStr: String){
}
