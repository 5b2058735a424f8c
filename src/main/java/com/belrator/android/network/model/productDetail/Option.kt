/*
 * Models one selectable product option as parsed from JSON, with its images, stock state, badges,
 * discounts, mannequin data and descriptions. Five fields are var, so their values can be replaced
 * after parsing, while the rest stay fixed.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.BadgeTag
import com.belrator.android.network.model.product.PercentDiscountInfo
import com.belrator.android.network.model.product.ProductBasketDiscountInfo
import com.belrator.android.network.model.product.TulparBadge

import java.io.Serializable

/**
 * The var fields are constructor properties, so replacing one changes the results of equals,
 * hashCode and copy. With no no-argument constructor, Gson sets the fields reflectively, so an
 * absent isExhausted, isSelected or optionId reads as false or 0.
 */
data class Option(

    @SerializedName("iconImage")
    val iconImage: String?,

    @SerializedName("otherIconImage")
    val otherIconImage: String?,

    @SerializedName("isExhausted")
    val isExhausted: Boolean,

    @SerializedName("stockAlertText")
    var stockAlertText: String?,

    @SerializedName("badges")
    var badges: List<BadgeTag>?,


    @SerializedName("tulparBadges")
    var tulparBadges: List<TulparBadge>?,


    @SerializedName("isSelected")
    val isSelected: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("mainColorName")
    val mainColorName: String?,

    @SerializedName("optionId")
    val optionId: Int,

    @SerializedName("optionMannequinInfo")
    val optionMannequinInfo: OptionMannequinInfo?,

    @SerializedName("discountInfo")
    var discountInfo: ProductBasketDiscountInfo?,

    @SerializedName("optionChildMannequinInfo")
    val optionChildMannequinInfo: OptionChildMannequinInfo?,

    @SerializedName("percentDiscountInfo")
    val percentDiscountInfo: PercentDiscountInfo?,

    @SerializedName("optionDescriptions")
    var optionDescriptions: List<OptionDescription>?

    ): Serializable
