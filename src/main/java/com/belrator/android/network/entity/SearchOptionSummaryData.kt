/*
 * Wraps the JSON data array of search results, and a missing array stays null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class SearchOptionSummaryData(
    @SerializedName("data")
    val data: ArrayList<SearchOptionSummary>?
)
