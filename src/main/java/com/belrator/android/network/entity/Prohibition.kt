/*
 * Gson-mapped status flag with its text, Serializable so it can travel through Java serialization.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Prohibition(

    @SerializedName("status")
    val status: Boolean,

    @SerializedName("text")
    val text: String

) : Serializable
