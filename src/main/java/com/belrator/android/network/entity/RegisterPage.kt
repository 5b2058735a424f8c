/*
 * Gson reads a set of nullable on/off flags for the registration screen from JSON, one flag per
 * annotated key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to null, so a flag absent from the JSON stays null rather than becoming
 * false.
 */
data class RegisterPage(
    @SerializedName("phoneArea")
    var phoneArea: Boolean? = null,
    @SerializedName("smsPermission")
    var smsPermission: Boolean? = null,
    @SerializedName("phonePermission")
    var phonePermission: Boolean? = null,
    @SerializedName("emailPermission")
    var emailPermission: Boolean? = null,

    @SerializedName("notificationLanguage")
    var notificationLanguage: Boolean? = null,

    @SerializedName("isClarificationTextActive")
    var isClarificationTextActive: Boolean? = null,

    @SerializedName("isPreRegisterActive")
    var isPreRegisterActive: Boolean? = null

)
