/*
 * Wraps the one productGroupPage object found under that key in a response.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Result (
    @SerializedName("productGroupPage")
    val productGroupPage: ProductGroupPage? = null
) : Serializable
