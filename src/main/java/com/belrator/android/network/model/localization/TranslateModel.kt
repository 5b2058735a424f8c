/*
 * Holds the translated UI strings for one language, each bound by Gson to its JSON key; every
 * field defaults to an empty string, so a no-argument constructor exists too.
 */
package com.belrator.android.network.model.localization

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TranslateModel(
    @SerializedName("languageName")
    var languageName: String = "",
    @SerializedName("screenTitle")
    var screenTitle: String = "",
    @SerializedName("saveButtonTitle")
    var saveButtonTitle: String = "",
    @SerializedName("cancelButtonTitle")
    var cancelButtonTitle: String = "",
    @SerializedName("continueDialogText")
    var continueDialogText: String = "",
    @SerializedName("clearBasketText")
    var clearBasketText: String = "",
) : Serializable
