/*
 * Gson-mapped register event payload of nullable strings: event name, time, customer and
 * environment identifiers.
 */
package com.belrator.android.network.model.evam.events.register

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null; registerDate is read and written under the JSON key "culture".
 */
data class RegisterEventDataModel(
    @SerializedName("eventName")
    var eventName: String? = null,

    @SerializedName("eventTime")
    var eventTime: String? = null,

    @SerializedName("culture")
    var registerDate: String? = null,

    @SerializedName("customerId")
    var customerId: String? = null,

    @SerializedName("environmentId")
    var environmentId: String? = null,

    @SerializedName("environmentType")
    var environmentType: String? = null
)
