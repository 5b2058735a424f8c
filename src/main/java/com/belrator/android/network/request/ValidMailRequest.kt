/*
 * Single-field request body holding an email address that may be null.
 */
package com.belrator.android.network.request

data class ValidMailRequest(val email:String?)
