/*
 * Describes one pick point of a shipping company: its address, weekly schedule, card and cash
 * flags, contact and type details.
 */
package com.belrator.android.network.response

data class ShippingCompanyPickPoint(
    val address: AddressPUP?,
    val cardAllowed: Boolean?,
    val cashAllowed: Boolean?,
    val cityRefCode: String?,
    val deliveryPointType: Int?,
    val isActive: Boolean?,
    val phoneNumber: String?,
    val pickPointName: String?,
    val scheduleTime: ScheduleTime?,
    val shippingCompanyId: Int?,
    val type: String?,
    val zipCode: String?
)
