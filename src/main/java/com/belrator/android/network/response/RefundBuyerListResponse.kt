/*
 * Response carrying refund buyer entries from the customerRefundBuyerList key; the list defaults
 * to null rather than empty.
 */
package com.belrator.android.network.response

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.model.order.RefundBuyerModel

data class RefundBuyerListResponse(
    @SerializedName("customerRefundBuyerList")
    var customerRefundBuyerList: List<RefundBuyerModel>? = null,
) : BaseEntity()
