/*
 * Response to an IBAN update, read from the keys bankAccountList and succesMessage, carrying the
 * bank accounts and a message.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class UpdateIbanEntity(
    @SerializedName("bankAccountList")
    val bankList: ArrayList<BankAccount>,

    @SerializedName("succesMessage")
    val succesMessage: String,
) : BaseEntity()
