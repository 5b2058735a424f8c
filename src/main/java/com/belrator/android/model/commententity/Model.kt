/*
 * Wraps the list of search fields that summary requests send under searchFields.
 */
package com.belrator.android.model.commententity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Model(
    @SerializedName("searchFields")
    val searchFields: ArrayList<SearchFields>?
) : Serializable
