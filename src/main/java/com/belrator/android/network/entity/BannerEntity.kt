/*
 * Carries the banners Gson parses from one JSON response: standard, omni, showcase and horizontal
 * showcase lists, plus a Long bannersCreationDate. The "banners" key fills bannerList.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.banner.Banner
import com.belrator.android.network.model.banner.HorizontalShowCaseBanner
import com.belrator.android.network.model.banner.OmniBanner
import com.belrator.android.network.model.banner.ShowCaseBanner

/**
 * Only bannersCreationDate is a var, and horizontalShowCases, like each of its items, may be null.
 */
data class BannerEntity(
    @SerializedName("bannersCreationDate")
    var bannersCreationDate: Long?,
    @SerializedName("banners")
    val bannerList: List<Banner>,
    @SerializedName("omniBanners")
    val omniBanners: List<OmniBanner>,
    @SerializedName("showcases")
    val showcases: List<ShowCaseBanner>,
    @SerializedName("horizontalShowCases")
    val horizontalShowCases: List<HorizontalShowCaseBanner?>?
) : BaseEntity()
