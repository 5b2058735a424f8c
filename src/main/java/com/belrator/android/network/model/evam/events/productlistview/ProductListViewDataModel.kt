/*
 * Holds the data of a product list view event as mutable, nullable properties, each written by
 * Gson under the JSON key named in its SerializedName annotation.
 */
package com.belrator.android.network.model.evam.events.productlistview

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so an instance can be built empty and filled one field at a
 * time.
 */
data class ProductListViewDataModel(

        @SerializedName("eventName")
        var eventName: String? = null,

        @SerializedName("eventTime")
        var eventTime: String? = null,

        @SerializedName("customerId")
        var customerId: String? = null,

        @SerializedName("environmentId")
        var environmentId: String? = null,

        @SerializedName("culture")
        var culture: String? = null,

        @SerializedName("environmentType")
        var environmentType: String? = null,

        @SerializedName("referrer")
        var referrer: String? = null,

        @SerializedName("currencyType")
        var currencyType: String? = null
)
