/*
 * Holds pick points for each shipping company and their shipping prices, both lists nullable; it
 * implements Serializable and does not extend BaseEntity.
 */
package com.belrator.android.network.entity

import com.belrator.android.network.model.cargo.ShippingPricePickPointSO
import java.io.Serializable

data class GetPickPoints(
    var shippingCompanyPickPointList : ArrayList<ShippingCompanyPickPoint>? = null,
    var shippingPricePickPointSOs : List<ShippingPricePickPointSO>? = null
) : Serializable
