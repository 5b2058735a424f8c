package com.belrator.android.model.commententity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One search criterion as two nullable strings, serialized under searchKey and searchValue.
 */
data class SearchFields(
    @SerializedName("searchKey")
    val searchKey: String?,
    @SerializedName("searchValue")
    val searchValue: String?
) : Serializable
