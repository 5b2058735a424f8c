/*
 * Describes a page-view event as nullable strings that Gson reads and writes under the JSON keys
 * named in @SerializedName.
 */
package com.belrator.android.network.model.evam.events.pageview

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an empty instance can be built and filled in field by field.
 */
data class PageViewEventDataModel(
        @SerializedName("eventName")
        var eventName: String? = null,
        @SerializedName("eventTime")
        var eventTime: String? = null,
        @SerializedName("customerId")
        var customerId: String? = null,
        @SerializedName("culture")
        var culture: String? = null,
        @SerializedName("environmentId")
        var environmentId: String? = null,
        @SerializedName("environmentType")
        var environmentType: String? = null,
        @SerializedName("pageType")
        var pageType: String? = null,
        @SerializedName("referrer")
        var referrer: String? = null
)
