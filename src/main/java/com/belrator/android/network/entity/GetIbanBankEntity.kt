/*
 * Gson response body carrying a list of BankAccount items under bankAccountList.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class GetIbanBankEntity(

        @SerializedName("bankAccountList")
        val bankAccountList: List<BankAccount>) : BaseEntity()
