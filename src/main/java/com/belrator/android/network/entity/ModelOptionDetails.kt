/*
 * Groups similar and complementary products with a search option summary, and each stays null if
 * its JSON key is absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ModelOptionDetails(
    @SerializedName("similarProducts") val similarProducts: ProductsData?,
    @SerializedName("complementaryProducts") val complementaryProducts: ProductsData?,
    @SerializedName("searchOptionSummary") val searchOptionSummary: SearchOptionSummaryData?
)
