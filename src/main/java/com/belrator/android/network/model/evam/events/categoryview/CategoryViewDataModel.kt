/*
 * Carries one category-view event as nullable strings that Gson maps to same-named JSON keys.
 */
package com.belrator.android.network.model.evam.events.categoryview

import com.google.gson.annotations.SerializedName

/**
 * categoryIdList is a single String, not a list of CategoryIdListModel, so a category list must
 * already be encoded as text when it is set.
 */
data class CategoryViewDataModel(

    @SerializedName("eventName")
    var eventName: String? = null,

    @SerializedName("eventTime")
    var eventTime: String? = null,

    @SerializedName("customerId")
    var customerId: String? = null,

    @SerializedName("environmentId")
    var environmentId: String? = null,

    @SerializedName("environmentType")
    var environmentType: String? = null,

    @SerializedName("culture")
    var culture: String? = null,

    @SerializedName("categoryIdList")
    var categoryIdList: String? = null,

    @SerializedName("referrer")
    var referrer: String? = null
)
