/*
 * Carries a service outcome flag and message, both possibly null.
 */
package com.belrator.android.model.validmail

data class Result(
        val serviceResult: Boolean?,
        val serviceMessage: String?
)
