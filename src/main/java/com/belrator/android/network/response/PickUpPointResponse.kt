/*
 * Response wrapper whose getPickPoints holds both pick-up point lists, or null.
 */
package com.belrator.android.network.response

import com.belrator.android.network.entity.BaseEntity

data class PickUpPointResponse(
    val getPickPoints: GetPickUpPoints?
) : BaseEntity()
