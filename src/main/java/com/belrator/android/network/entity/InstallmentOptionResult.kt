/*
 * Holds one card type's installment options, all nullable; with no SerializedName annotations,
 * Gson would use the property names as the JSON keys.
 */
package com.belrator.android.network.entity

data class InstallmentOptionResult(
    var creditCardTypeId: Int?,
    var displayOrder: Int?,
    var options: List<Options>?,
    var with3DSecurity: Boolean?,
    var name: String?
)
