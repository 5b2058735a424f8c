/*
 * Pairs a required search key with its required value, serialized as searchKey and searchValue.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class SearchField(

    @SerializedName("searchKey")
    val searchKey:String,
    @SerializedName("searchValue")
    val searchValue:String
)
