/*
 * Holds two nullable payment flags, both defaulting to null.
 */
package com.belrator.android.network.entity

data class PaymentEntity(val isCorvusActive: Boolean? = null, val isPayuRoActive: Boolean? = null) : BaseEntity()
