/*
 * Holds one nullable string for each of the seven weekdays of a schedule.
 */
package com.belrator.android.network.response

data class ScheduleTime(
    val friday: String?,
    val monday: String?,
    val saturday: String?,
    val sunday: String?,
    val thursday: String?,
    val tuesday: String?,
    val wednesday: String?
)
