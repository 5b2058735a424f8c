/*
 * A search event pairing a Type with a Keyword, both nullable and mapped to JSON by Gson.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventSearch(
    @SerializedName("Type")
    var Type:String?,
    @SerializedName("Keyword")
    var Keyword:String?
)
:Serializable
{}
