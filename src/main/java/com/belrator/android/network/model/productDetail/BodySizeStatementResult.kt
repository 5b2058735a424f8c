package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * BodySizeStatementResult
 */
data class BodySizeStatementResult(
    @SerializedName("first")
    val first: First? = null,
    @SerializedName("second")
    val second: Second? = null,
    @SerializedName("third")
    val third: Third? = null
) : Serializable
