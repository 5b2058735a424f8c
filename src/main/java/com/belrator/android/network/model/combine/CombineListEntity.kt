/*
 * Outfit list answer whose result field Gson parses into Result.
 */
package com.belrator.android.network.model.combine

import com.belrator.android.network.entity.BaseEntity

import com.google.gson.annotations.SerializedName

data class CombineListEntity(
    @SerializedName("result") val result: Result?
) : BaseEntity()
