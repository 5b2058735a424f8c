/*
 * Holds one customer record that Gson builds from JSON, with keys set by the @SerializedName tags.
 * Every field is nullable, so a key missing from the JSON leaves that field null. Because the
 * class is Serializable, a record can go through Java serialization. Its one method joins the
 * phone area code and number.
 */
package com.belrator.android.network.model.login

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.profil.InterestedCampaignChoice
import java.io.Serializable

data class Customer(
    @SerializedName("cityId")
    val cityId: Int?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("customerId")
    val customerId: Long?,
    @SerializedName("customerType")
    val customerType: String?,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("genderId")
    val genderId: String?,
    @SerializedName("hasValidatedPhoneNumber")
    val hasValidatedPhoneNumber: Boolean?,
    @SerializedName("interestedCampaignChoices")
    val interestedCampaignChoices: List<InterestedCampaignChoice>?,
    @SerializedName("interestedCategories")
    val interestedCategories: List<Any>?,
    @SerializedName("lastLoginDate")
    val lastLoginDate: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("masterpassPhoneNumber")
    val masterpassPhoneNumber: String?,
    @SerializedName("phoneAreaCode")
    val phoneAreaCode: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("phoneValidateCountyId")
    val phoneValidateCountyId: Int?,
    @SerializedName("regionId")
    val regionId: Int?,
    @SerializedName("languageId")
    val languageId: Int?=null,
    val cultureCode: String?=null,
    val status: String?=null,
    val userName: String?= null,
) : Serializable {
    /**
     * Joins the two parts with no separator: area code "212" and number "5551234" give
     * "2125551234".
     */
    fun getFullPhoneNumber(): String {
        // The %s format writes a null argument as the text "null", so a missing area code gives
        // "null5551234".
        return String.format("%s%s", phoneAreaCode, phoneNumber)
    }
}
