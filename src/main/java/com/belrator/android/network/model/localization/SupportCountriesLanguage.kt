/*
 * Holds language settings for one country parsed by Gson, nesting a full Country under the
 * "country" key beside titles, ids and a languages string.
 */
package com.belrator.android.network.model.localization

import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and non-nullable, unlike Country; the "culture" key maps here to
 * countriesCulture but to code in Country.
 */
data class SupportCountriesLanguage(

    @SerializedName("country")
    var country: Country,

    @SerializedName("countryId")
    var countryId: Int,

    @SerializedName("selectLanguagesTitle")
    var selectLanguagesTitle: String,

    @SerializedName("saveButtonTitle")
    var saveButtonTitle: String,

    @SerializedName("culture")
    var countriesCulture: String,

    @SerializedName("languages")
    var countriesLanguages: String,

    @SerializedName("id")
    var id: Int,

    @SerializedName("startShoppingTitle")
    var startShoppingTitle: String,

    @SerializedName("supportBaseUrl")
    var supportBaseUrl: String,

    @SerializedName("languageId")
    var languageId: Int

)
