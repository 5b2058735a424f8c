/*
 * Gson reads a single isAnonymized flag from JSON into this class.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("isAnonymized")
    val isAnonymized: Boolean
)
