/*
 * One selectable key/value option from JSON, with isSelected read from "selected"; every field is
 * mutable and nullable.
 */
package com.belrator.android.network.model.profil

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InterestedCampaignChoice(
    @SerializedName("value")
    var value: String?,

    @SerializedName("key")
    var key: String?,

    @SerializedName("selected")
    var isSelected: Boolean?,
) : Serializable
