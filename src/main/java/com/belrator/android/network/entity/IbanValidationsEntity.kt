/*
 * Response holding a mutable list of IbanValidationModel entries; it carries no @SerializedName
 * annotations.
 */
package com.belrator.android.network.entity

data class IbanValidationsEntity(
    val ibanValidations : MutableList<IbanValidationModel>
): BaseEntity()
