/*
 * Holds an age split into separate mutable days, months and years counts.
 */
package com.belrator.android.model.personalinfo

data class Age(
    var days: Int,
    var months: Int,
    var years: Int
)
