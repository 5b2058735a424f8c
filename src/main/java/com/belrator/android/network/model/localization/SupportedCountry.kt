/*
 * Holds one country's settings as read from JSON through Gson, with each field bound to the key in
 * its annotation, and is Serializable so it can be passed whole.
 */
package com.belrator.android.network.model.localization

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field except supportedLanguages has a default, so that list must always be given when
 * constructing.
 */
data class SupportedCountry(
    @SerializedName("countryId")
    var countryId: Int = 0,
    @SerializedName("regionId")
    var regionId: Int = 0,
    @SerializedName("countryCode")
    var countryCode: String = "",
    @SerializedName("countryName")
    var countryName: String = "",
    @SerializedName("areaCode")
    var areaCode: String = "",
    @SerializedName("baseUrl")
    var baseUrl: String = "",
    @SerializedName("supportedLanguages")
    var supportedLanguages: List<SupportedLanguage>,
    @SerializedName("defaultLanguageId")
    var defaultLanguageId: Int = 0
) : Serializable
