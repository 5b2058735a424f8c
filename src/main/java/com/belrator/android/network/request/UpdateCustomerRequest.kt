/*
 * Holds customer profile fields and contact preferences for an update request, with every field
 * null unless set.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: emailInfo, smsInfo and callInfo are sent as
 * alertMeWithEMail, alertMeWithSms and alertMeWithCall, while cultureCode has no annotation and
 * keeps its own name.
 */
class UpdateCustomerRequest(
    @SerializedName("birthDate")
    val birthDate: String? = null,
    @SerializedName("cityId")
    val cityId: Int? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("alertMeWithEMail")
    val emailInfo: Boolean? = null,
    @SerializedName("alertMeWithSms")
    val smsInfo: Boolean? = null,
    @SerializedName("alertMeWithCall")
    val callInfo: Boolean? = null,
    @SerializedName("logDate")
    val logDate: String? = null,
    @SerializedName("languageId")
    val languageId: Int? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    val cultureCode: String? = null
)
