/*
 * Holds a response whose "result" JSON object Gson parses into BelneToResult.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class BelneToEntity(
    @SerializedName("result") val result: BelneToResult? = null
) : BaseEntity()
