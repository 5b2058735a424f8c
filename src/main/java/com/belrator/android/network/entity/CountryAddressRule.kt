/*
 * Describes one country address rule that links address entity, entry and delivery-method type ids
 * to an optional parent entity type.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class CountryAddressRule(
    @SerializedName("countryId")
    val countryId: Int?,
    @SerializedName("addressEntityTypeId")
    val addressEntityTypeId: Int?,
    @SerializedName("deliveryMethodId")
    val deliveryMethodId: Int?,
    @SerializedName("addressEntryTypeId")
    val addressEntryTypeId: Int?,
    @SerializedName("parentAddressEntityTypeId")
    val parentAddressEntityTypeId: Int?,
    @SerializedName("ruleValidations")
    var ruleValidations: List<CountryAddressRuleValidation>? = null
)
