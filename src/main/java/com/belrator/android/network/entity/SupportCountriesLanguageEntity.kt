/*
 * Gson reads the "supportLanguages" JSON array into a reassignable list whose
 * SupportCountriesLanguage entries may be null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.localization.SupportCountriesLanguage

data class SupportCountriesLanguageEntity(
    @SerializedName("supportLanguages")
    var supportLanguages: List<SupportCountriesLanguage?>
) : BaseEntity()
