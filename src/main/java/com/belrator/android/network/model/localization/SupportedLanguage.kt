/*
 * Pairs a language id and culture with its TranslateModel texts; with no defaults, every field
 * must be supplied.
 */
package com.belrator.android.network.model.localization

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SupportedLanguage(
    @SerializedName("languageId")
    var languageId: Int,
    @SerializedName("culture")
    var culture: String,
    @SerializedName("translates")
    var translates: TranslateModel,
) : Serializable
