/*
 * Gson reads one search result entry, and since every field is nullable, a missing JSON key leaves
 * its field null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Because suggest, searchingArea and score are typed Any?, Gson fills them with generic values: a
 * JSON number such as 4 becomes the Double 4.0, and a JSON object becomes a map.
 */
data class SearchOptionSummary(
    @SerializedName("regionId")
    val regionId: Int?,
    @SerializedName("applicationId")
    val applicationId: Int?,
    @SerializedName("totalCommentCount")
    val totalCommentCount: Int?,
    @SerializedName("averageStarScore")
    val averageStarScore: Float?,
    @SerializedName("optionName")
    val optionName: String?,
    @SerializedName("optionImgUrl")
    val optionImgUrl: String?,
    @SerializedName("optionUrl")
    val optionUrl: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("suggest")
    val suggest: Any?,
    @SerializedName("searchingArea")
    val searchingArea: Any?,
    @SerializedName("score")
    val score: Any?
)
