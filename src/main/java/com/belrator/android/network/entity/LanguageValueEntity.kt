/*
 * Holds string-to-string pairs read from the "languageValues" JSON object into a HashMap.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class LanguageValueEntity(
    @SerializedName("languageValues")
    val languageValues: HashMap<String, String>
) : BaseEntity()
