/*
 * County entry read by Gson, with countyId and id taken from separate JSON keys, plus a selected
 * flag.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class County constructor(
    @SerializedName("countyId")
    val countyId:Int,
    @SerializedName("id")
    val id:Int,
    @SerializedName("name")
    val name:String,
    @SerializedName("selected")
    val selected:Boolean
)
