/*
 * Carries what a return selection for one order needs: its id, its return reasons, its items and
 * its return methods.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.order.ReturnMethod
import com.belrator.android.network.model.order.ReturnReason

data class OrderReturnSelectionEntity(@SerializedName("returnReasons") val returnReasons: List<ReturnReason>?,
                                      @SerializedName("orderDetailItems") val orderDetailItems: List<ShoppingCartItem>?,
                                      @SerializedName("orderId") val orderId: Int,
                                      val returnMethods: List<ReturnMethod>) : BaseEntity()
