/*
 * Carries a processed card order's amount, order number, gateway URL and 3D flag as mutable,
 * nullable fields that java.io can serialize.
 */
package com.belrator.android.network.entity

import java.io.Serializable

data class CcProcessOrderResult(
    var amount: Int?,
    var cart: Any?,
    var currency: Any?,
    var gatewayUrl: String?,
    var is3DRequired: Boolean?,
    var language: Any?,
    var orderNumber: String?,
    var requireComplete: Boolean?,
    var signature: Any?,
    var storeId: Int?
): Serializable
