/*
 * Wraps a GetPickPoints payload, which defaults to null, on top of BaseEntity.
 */
package com.belrator.android.network.entity

data class PickPointEntity(
    var getPickPoints: GetPickPoints? = null
) : BaseEntity()
