/*
 * Carries one CompleteCorvusResult as result, extending BaseEntity as CityEntity does.
 */
package com.belrator.android.network.entity

data class CompleteCorvusPaymentEntity(
    val result: CompleteCorvusResult
) : BaseEntity()
