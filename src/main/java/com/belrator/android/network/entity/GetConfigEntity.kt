/*
 * Holds the remote configuration payload as Gson reads it from JSON. Each constructor property is
 * bound to the key named in its @SerializedName annotation. Together they carry service and CDN
 * URLs, feature flags, password rules, urgent-mode and maintenance settings, and nested setting
 * objects. Four body properties also hold an urgent city and county selection, which
 * setUserManuelSelections copies from one instance to another.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.Label

data class GetConfigEntity(

    @SerializedName("storeDownloadUrl")
    val storeDownloadUrl: String?,

    @SerializedName("lastForceUpdatedVersion")
    val lastForceUpdatedVersion: String?,

    @SerializedName("activeVersion")
    val activeVersion: String?,

    @SerializedName("showNewCustomerDiscountPopup")
    val showNewCustomerDiscountPopup: String?,

    @SerializedName("shareUrl")
    val shareUrl: String?,

    @SerializedName("retryCount")
    val retryCount: String?,

    @SerializedName("applicationHandler")
    val applicationHandler: HashMap<String, Boolean>?,

    @SerializedName("certificatePinAndroid")
    val certificatePinAndroid: String?,

    @SerializedName("bannersCreationDate")
    val bannersCreationDate: Long?,

    @SerializedName("categoriesCreationDate")
    val categoriesCreationDate: Long?,

    @SerializedName("slowModeEnable")
    val slowModeEnable: Boolean?,

    @SerializedName("cacheModeActive")
    var cacheModeActive: Boolean?,

    @SerializedName("informationMode")
    val informationMode: Boolean?,

    @SerializedName("infoTitle")
    val infoTitle: String?,

    @SerializedName("infoDescription")
    val infoDescription: String?,

    @SerializedName("cdnUrl")
    var cdnUrl: String?,

    @SerializedName("cdnModeActive")
    var cdnModeActive: Boolean,

    @SerializedName("isBannerClickable")
    val isBannerClickable: Boolean,

    @SerializedName("isCartButtonActive")
    val isCartButtonActive: Boolean,

    @SerializedName("isShowcaseClickable")
    val isShowcaseClickable: Boolean,

    @SerializedName("orderAccess")
    val orderAccess: Boolean,

    @SerializedName("appIcon")
    val appIcon: String,

    @SerializedName("deliverySettings")
    val deliverySettings: DeliverySettings,
    @SerializedName("urgentMode")
    var urgentMode: Boolean?,
    @SerializedName("urgentStrings")
    var urgentStrings: UrgentStrings?,
    @SerializedName("bankAccountValidation")
    var bankAccountValidation: BankAccountValidation?,

    @SerializedName("passwordRegex")
    val passwordRegex: String?,
    @SerializedName("loginWithPhone")
    val loginWithPhone: Boolean?,
    @SerializedName("passwordRegexForWhiteSpace")
    val passwordRegexForWhiteSpace: String?,
    @SerializedName("passwordErrorMessage")
    val passwordErrorMessage: String?,
    @SerializedName("maintenanceMode")
    var maintenanceMode: MaintenanceMode?,
    @SerializedName("communicationPreferences")
    var communicationPreferences: Label?,
    @SerializedName("contactWhatsapp")
    var contactWhatsapp: ContactWhatsapp?,
    @SerializedName("contactSupport")
    var contactSupport: ContactSupport?,
    @SerializedName("approveInfo")
    var approveInfo: ApproveInfo?,

    @SerializedName("areaCode")
    val areaCode: String?,
    @SerializedName("commentCriteria")
    val commentCriteria: String?,
    @SerializedName("commentActive")
    val commentActive: Boolean?,
    @SerializedName("favoritesCommentActive")
    val favoritesCommentActive: Boolean?,
    @SerializedName("cargoFreeBarStatus")
    val cargoFreeBarStatus: Boolean = true,
    @SerializedName("dotNetUrl")
    var dotNetUrl: String?,
    @SerializedName("dotNetCdnUrl")
    var dotNetCdnUrl: String?,
    @SerializedName("pageSettings")
    val pageSettings: PageSettings?,
    @SerializedName("multiLanguageValueCreationDate")
    val multiLanguageValueCreationDate: MultiLanguageValueCreationDate?,

    @SerializedName("ideathonUrl")
    val ideathonUrl: String?,

    @SerializedName("isEvamActive")
    val isEvamActive: Boolean? = false,

    @SerializedName("newCrmFormAvailable")
    val newCrmFormAvailable : Boolean?,

    @SerializedName("genericShareUrl")
    var genericShareUrl : String?,

    @SerializedName("communicationPhoneNumber")
    var communicationPhoneNumber : String?,

    @SerializedName("addressRules")
    var addressRules : List<CountryAddressRule>?,

    @SerializedName("currency")
    var currency : String?,
    val paymentConfig: PaymentEntity?,
    val warehouseGroupId: String? = "1"

) : BaseEntity() {
    // These four properties are declared in the body, not in the primary constructor. Because of
    // that, the data-class equals, hashCode, toString and copy ignore them. An instance made by
    // copy() starts again at 0 and "" rather than keeping these values.
    var selectedUrgentCityId = 0
    var selectedUrgentCountyId = 0
    var selectedUrgentCity = ""
    var selectedUrgentCounty = ""

    // Copies the four urgent-selection properties from config onto this instance, because copy()
    // would not carry them over. For example, if config holds city id 34 and county id 5, this
    // instance ends with the same ids and names. Passing this instance as config leaves it
    // unchanged.
    fun setUserManuelSelections(config: GetConfigEntity) {
        this.selectedUrgentCity = config.selectedUrgentCity
        this.selectedUrgentCityId = config.selectedUrgentCityId
        this.selectedUrgentCounty = config.selectedUrgentCounty
        this.selectedUrgentCountyId = config.selectedUrgentCountyId
    }
}
