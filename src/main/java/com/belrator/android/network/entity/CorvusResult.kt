/*
 * Immutable value holding an order's amount, currency, cart, store id, signature and version;
 * equality compares all nine fields.
 */
package com.belrator.android.network.entity

data class CorvusResult(
        val amount: Double,
        val cart: String,
        val currency: String,
        val language: String,
        val orderNumber: String,
        val requireComplete: Boolean,
        val storeId: Int,
        val signature: String,
        val version: String
)
