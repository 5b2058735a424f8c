/*
 * Gson-mapped holder for two optional product-page flags, each left null when its JSON key is
 * missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ProductPage(

    @SerializedName("healthyTouch")
    var healthyTouch: Boolean? = null,

    @SerializedName("outletBadgeActive")
    var outletBadgeActive: Boolean? = null
)
