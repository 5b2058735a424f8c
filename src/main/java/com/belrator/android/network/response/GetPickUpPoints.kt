/*
 * Holds shipping-company pick-up points and pick-point price entries as two separate lists, each
 * possibly null.
 */
package com.belrator.android.network.response

import com.belrator.android.network.model.cargo.ShippingPricePickPointSO

data class GetPickUpPoints(val shippingCompanyPickPointList: List<ShippingCompanyPickPoint>?,
                           val shippingPricePickPointSOs: List<ShippingPricePickPointSO>?)
