/*
 * Holds a cancel-order check; omitted constructor arguments give null texts, orderId 0 and no
 * required user interaction.
 */
package com.belrator.android.network.entity

data class CheckCancelOrderEntity(
    val confirmMessage: String? = null,
    val orderId: Int? = 0,
    val isUserInteractionRequired: Boolean? = false,
    val simulationResultText: String? = null,
    val briroDexConfirmText: String? = null
) : BaseEntity()
