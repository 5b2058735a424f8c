/*
 * Describes one validation for an address rule; conditionMessage starts as null and can be
 * reassigned.
 */
package com.belrator.android.network.entity

data class CountryAddressRuleValidation(
    val addressRuleValidationTypeId: Int?,
    val condition: String?,
    val countryAddressRuleId: Int?,
    val countryAddressRuleValidationId: Int?,
    var conditionMessage: String? = null)
