/*
 * Help screen content as Gson reads it: a store address with a title, description and phone;
 * customer service text and phone; coordinates; one string for each social network; a telegram
 * support text; and the anpc links. Every field is a nullable string, latitude and longitude
 * included. A reader has to parse the coordinates itself and must treat a missing key as null.
 */
package com.belrator.android.network.model.help

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HelpContent(
    @SerializedName("addressTitle") val addressTitle: String?,
    @SerializedName("addressDesc") val addressDesc: String?,
    @SerializedName("addressPhoneNumber") val addressPhoneNumber: String?,
    @SerializedName("customerServicesInfo") val customerServicesInfo: String?,
    @SerializedName("customerServicePhoneNumber") val customerServicePhoneNumber: String?,
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("facebook") val facebook: String?,
    @SerializedName("instagram") val instagram: String?,
    @SerializedName("twitter") val twitter: String?,
    @SerializedName("youtube") val youtube: String?,
    @SerializedName("linkedin") val linkedin: String?,
    @SerializedName("vkontakte") val vkontakte: String?,
    @SerializedName("odnoklassniki") val odnoklassniki: String?,
    @SerializedName("telegram") val telegram: String?,
    @SerializedName("telegramSupportInfo") val telegramSupportInfo: String?,
    @SerializedName("anpcUrl") val anpcUrl: String?,
    @SerializedName("anpcOnlineSolutionUrl") val anpcOnlineSolutionUrl: String?,
    @SerializedName("anpcAlternativeSolutionUrl") val anpcAlternativeSolutionUrl: String?
) : Serializable
