/*
 * Groups display texts and one flag that Gson reads from JSON under the listed key names; every
 * property is nullable, so a key missing from the response leaves that property null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * All properties except isNewFastDelivery are Strings; that one is a nullable Boolean, so null
 * marks an absent key and false an explicit false.
 */
data class Strings(
    @SerializedName("deliveryTimeWarningMessage")
    val deliveryTimeWarningMessage: String?,
    @SerializedName("first")
    val first: String?,
    @SerializedName("second")
    val second: String?,
    @SerializedName("shopFromStorePaymentInfoText")
    val shopFromStorePaymentInfoText: String?,
    @SerializedName("solvaVoInfo")
    val solvaVoInfo: String?,
    @SerializedName("solvaVoText")
    val solvaVoText: String?,
    @SerializedName("deliveryString")
    val deliveryString: String?,
    @SerializedName("introUrl")
    val introUrl: String?,
    @SerializedName("titleText")
    val titleText: String?,
    @SerializedName("titleColoredText")
    val titleColoredText: String?,
    @SerializedName("locations")
    val locations: String?,
    @SerializedName("locationTimes")
    val locationTimes: String?,
    @SerializedName("isNewFastDelivery")
    val isNewFastDelivery: Boolean?,
    @SerializedName("titleHeadText")
    val titleHeadText: String?
)
