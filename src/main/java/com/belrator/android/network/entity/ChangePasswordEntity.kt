/*
 * Password change answer with a result flag that is null when absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName


data class ChangePasswordEntity(
    @SerializedName("result") val result: Boolean?
) : BaseEntity()
