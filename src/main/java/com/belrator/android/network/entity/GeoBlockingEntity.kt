/*
 * Wraps a GeoblockingPhoneNumber, extending BaseEntity; Gson's naming policy sets the JSON key.
 */
package com.belrator.android.network.entity

data class GeoBlockingEntity(val geoblockingPhoneNumber: GeoblockingPhoneNumber) : BaseEntity()
