/*
 * Gson-mapped warehouse entry with a required name, an integer display order, two optional
 * description texts and a status flag.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName

data class WareHouse(
    @SerializedName("name")
    val name : String,
    @SerializedName("displayOrder")
    val displayOrder : Int,
    @SerializedName("description")
    val description : String?,
    @SerializedName("descriptionSecond")
    val descriptionSecond : String?,
    @SerializedName("status")
    val status  : Boolean
)
