/*
 * Carries one app-background event as nullable strings that Gson maps to same-named JSON keys.
 */
package com.belrator.android.network.model.evam.events.appstatus

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an instance can be created empty and filled in later.
 */
data class AppBackgroundEventDataModel(

    @SerializedName("eventName")
    var eventName: String? = null,

    @SerializedName("eventTime")
    var eventTime: String? = null,

    @SerializedName("environmentType")
    var environmentType: String? = null,

    @SerializedName("customerId")
    var customerId: String? = null,

    @SerializedName("environmentId")
    var environmentId: String? = null,

    @SerializedName("culture")
    var culture: String? = null

)
