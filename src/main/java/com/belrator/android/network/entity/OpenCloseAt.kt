/*
 * Holds one nullable string per weekday, with no SerializedName keys.
 */
package com.belrator.android.network.entity

/**
 * Every property defaults to null, so OpenCloseAt() builds an empty instance.
 */
data class OpenCloseAt(
    var friday: String? = null,
    var monday: String? = null,
    var saturday: String? = null,
    var sunday: String? = null,
    var thursday: String? = null,
    var tuesday: String? = null,
    var wednesday: String? = null
)
