/*
 * Trend searches answer; the list is null when the field is missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName


data class TrendSearchesEntity(
    @SerializedName("trendSearches") val trendSearches: List<TrendSearchEntity>?
) : BaseEntity()
