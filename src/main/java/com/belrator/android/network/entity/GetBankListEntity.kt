/*
 * Wraps the list of Bank entries under the JSON key bankList, extending BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class GetBankListEntity(
    @SerializedName("bankList")
    val bankList: List<Bank>
) : BaseEntity()
