/*
 * Response body pairing a CorvusResult with a secretKey string, both mapped by field name.
 */
package com.belrator.android.network.entity

data class GetProcessCCOrderEntity(
        val result: CorvusResult,
        val secretKey: String) : BaseEntity()
