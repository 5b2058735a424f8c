/*
 * Holds one selectable option inside a Filter, parsed from JSON by Gson, plus client-side
 * selection state.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterItem(
    @SerializedName("filterItemStatus") var filterItemStatus: String?,
    @SerializedName("genderId") val genderId: Int?,
    @SerializedName("productGroupId") val productGroupId: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("customTitle") val customTitle: String?,
    @SerializedName("value") val value: Int?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("instanceType") val instanceType: String?,
    @SerializedName("iconPath") val iconPath: String?,
    @SerializedName("heightValueId") val heightValueId: Int?,
    @SerializedName("sizeValueId") val sizeValueId: Int?



): Serializable{
    /**
     * These JVM names make Java callers use getIsSelected/setIsSelected instead of Kotlin's
     * default isSelected/setSelected.
     */
    @get:JvmName("getIsSelected")
    @set:JvmName("setIsSelected")
    var isSelected: Boolean = false
    /**
     * Declared in the body, so copy, equals, hashCode and toString ignore it and isSelected.
     */
    var selectionCount: Int = 0
}
