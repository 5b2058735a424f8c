/*
 * Pairs an optional card network type with an optional regex string.
 */
package com.belrator.android.network.entity

data class CardNetworkEntity(
    val type: String? = null,
    val regex: String? = null
)
