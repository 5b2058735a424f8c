/*
 * Gson reads the JSON "result" key into result; the class extends BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class DeleteAccountEntity(
    @SerializedName("result")
    val result: Result
) : BaseEntity()
