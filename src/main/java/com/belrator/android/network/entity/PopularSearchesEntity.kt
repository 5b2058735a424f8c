/*
 * Popular searches answer; the list is null, not empty, when the field is missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName


data class PopularSearchesEntity(
    @SerializedName("popularSearches") val popularSearches: List<PopularSearchEntity>?
) : BaseEntity()
