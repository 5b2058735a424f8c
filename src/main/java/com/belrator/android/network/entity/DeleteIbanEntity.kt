/*
 * Gson maps the "bankAccountList" key onto bankList, so the Kotlin name and the JSON key differ.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DeleteIbanEntity(
    @SerializedName("bankAccountList")
    val bankList: ArrayList<BankAccount>,
    @SerializedName("succesMessage")
    val succesMessage: String
) : BaseEntity()
