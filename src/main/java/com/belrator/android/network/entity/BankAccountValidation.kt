/*
 * Holds a field type with minimum and maximum lengths, both defaulting to -1.
 */
package com.belrator.android.network.entity

data class BankAccountValidation(
    val type: OrderFieldTypes?,
    val minLenght: Int? = -1,
    val maxLenght: Int? = -1
)
