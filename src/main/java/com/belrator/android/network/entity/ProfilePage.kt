/*
 * Gson-mapped profile-page settings: optional feature toggles, a phone-check pattern string, a
 * supported language count and a geo-blocking type code.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a response that omits supportedLanguageCount yields 2, while
 * an explicit JSON null still overwrites it with null.
 */
data class ProfilePage(

    @SerializedName("isMyCampaignsActive")
    var isMyCampaignsActive: Boolean? = null,

    @SerializedName("isSignLanguageActive")
    var isSignLanguageActive: Boolean? = null,

    @SerializedName("clarificationIsActive")
    var clarificationIsActive: Boolean? = null,

    @SerializedName("isBriroDexActive")
    var isBriroDexActive: Boolean? = null,

    @SerializedName("isNearByStoresActive")
    var isNearByStoresActive: Boolean? = null,

    @SerializedName("phoneCheckRegex")
    var phoneCheckRegex: String? = null,

    @SerializedName("supportedLanguageCount")
    var supportedLanguageCount: Int? = 2,

    @SerializedName("geoblockingType")
    var geoBlockingType: Int? = null
)
