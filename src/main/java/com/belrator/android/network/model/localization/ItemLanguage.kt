/*
 * Holds one list row that is either a country or a language.
 */
package com.belrator.android.network.model.localization

import java.io.Serializable

/**
 * Both indices default to -1 and text to empty.
 */
data class ItemLanguage(
    var isCountry: Boolean = false,
    var isSelected: Boolean = false,
    var countryIndex: Int =-1,
    var languageIndex: Int =-1,
    var text: String = ""
) : Serializable
