/*
 * Holds an id and an optional createDate value that Gson reads from JSON.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class MultiLanguageValueCreationDate(
    @SerializedName("id")
    val id: Int,
    @SerializedName("createDate")
    val createDate: Long?
)
