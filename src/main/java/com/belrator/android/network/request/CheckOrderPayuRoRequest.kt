/*
 * Holds an order number to check, which defaults to an empty string, not null.
 */
package com.belrator.android.network.request

data class CheckOrderPayuRoRequest(val orderNumber: String? = "")
