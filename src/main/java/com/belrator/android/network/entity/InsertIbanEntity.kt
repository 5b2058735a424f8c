/*
 * Carries the returned bank accounts and a message.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * The property bankList is read from the JSON key "bankAccountList", so renaming the property
 * leaves the key unchanged.
 */
data class InsertIbanEntity(
    @SerializedName("bankAccountList")
    val bankList: ArrayList<BankAccount>,
    @SerializedName("succesMessage")
    val succesMessage: String
): BaseEntity()
