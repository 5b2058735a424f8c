/*
 * Wraps a nullable InstallmentOptionResult; with no annotation, Gson reads it from the "result"
 * key.
 */
package com.belrator.android.network.entity

data class InstallmentOptions(
    var result: InstallmentOptionResult?
) : BaseEntity()
