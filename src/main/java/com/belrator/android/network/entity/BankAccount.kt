/*
 * Models a customer's bank account that Gson parses from JSON, plus a selected flag that
 * data-binding layouts observe. Setting selected notifies the bound views. The flag is declared
 * outside the constructor, so it takes no part in equals, hashCode, toString or copy.
 */
package com.belrator.android.network.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BankAccount(
    @SerializedName("accountOwner")
    val accountOwner: String?,
    @SerializedName("bankAccountId")
    val bankAccountId: Int?,
    @SerializedName("bankId")
    val bankId: Int?,
    val bankCode: String?,
    @SerializedName("bankName")
    val bankName: String?,
    val bankCountryId: Int?,
    @SerializedName("customerId")
    val customerId: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("ibanNumber")
    val ibanNumber: String?,
    @SerializedName("accountFatherName")
    val accountFatherName: String?,
    @SerializedName("taxNumber")
    val taxNumber: String?,
    @SerializedName("accountNumber")
    val accountNumber: String?,
    @SerializedName("id")
    val id: Int
) : BaseObservable(), Serializable {
    @Ignore
    @get:Bindable
    var selected: Boolean = false
        set(value) {
            field = value
            // 71 is the generated binding id of "selected"
            notifyPropertyChanged(71)
        }
}
