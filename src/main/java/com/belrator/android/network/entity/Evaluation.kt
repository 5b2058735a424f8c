/*
 * Holds one evaluation as read from JSON by Gson. Each property is bound to the key in its
 * @SerializedName, which matches the property name, so renaming a Kotlin property leaves the JSON
 * key unchanged. Dates stay as raw strings, and every field is nullable, so a missing key yields
 * null instead of a parse failure.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only commentId, optionImgUrl and starScore are var, so only they can change after parsing. The
 * data class equals, hashCode and copy cover all 26 properties. Serializable lets an instance be
 * passed whole, for example as an Intent extra.
 */
data class Evaluation(
    @SerializedName("applicationId")
    val applicationId: Int?,
    @SerializedName("commentChangeDaysLeft")
    val commentChangeDaysLeft: Int?,
    @SerializedName("commentDate")
    val commentDate: String?,
    @SerializedName("commentId")
    var commentId: Int?,
    @SerializedName("commentText")
    val commentText: String?,
    @SerializedName("commentTitle")
    val commentTitle: String?,
    @SerializedName("commentWriteDaysLeft")
    val commentWriteDaysLeft: Int?,
    @SerializedName("criteriaId")
    val criteriaId: Int?,
    @SerializedName("customerId")
    val customerId: Int?,
    @SerializedName("customerLikeStatus")
    val customerLikeStatus: Int?,
    @SerializedName("explicitConsentId")
    val explicitConsentId: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isEmptyComment")
    val isEmptyComment: Boolean?,
    @SerializedName("isUserNameShow")
    val isUserNameShow: Boolean?,
    @SerializedName("likeCount")
    val likeCount: Int?,
    @SerializedName("optionId")
    val optionId: Int?,
    @SerializedName("optionImgUrl")
    var optionImgUrl: String?,
    @SerializedName("optionName")
    val optionName: String?,
    @SerializedName("regionId")
    val regionId: Int?,
    @SerializedName("shipmentDate")
    val shipmentDate: String?,
    @SerializedName("starScore")
    var starScore: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("statusDescription")
    val statusDescription: String?,
    @SerializedName("unlikeCount")
    val unlikeCount: Int?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("modelId")
    val modelId: Int?
) : Serializable
