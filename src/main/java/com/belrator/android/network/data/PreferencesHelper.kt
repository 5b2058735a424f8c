package com.belrator.android.network.data

import com.belrator.android.network.entity.CategoryEntity
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.entity.PageSettings

/**
 * The stored settings the view models read and write: language, currency, phone defaults, the
 * customer's phone and e-mail, the config and the last loaded categories.
 */
interface PreferencesHelper {
    var notificationCulture: String
    var languageId: Int
    var currency: String?
    var defaultPhoneAreaCode: String?
    var customerPhoneNumber: String
    var customerPhoneAreaCode: String?
    var categories: CategoryEntity?
    val defaultCountryId: String
    val userEmail: String?
    val config: GetConfigEntity?
    val pageSettings: PageSettings?
    val isSendNotificationLanguageProperty: Boolean

    /** The stored area code; with [withoutSpaces] its spaces are taken out. */
    fun getDefaultPhoneAreaCode(withoutSpaces: Boolean = false): String

    fun getDeliveryId(): Int

    fun notificationLanguagePropertySended()
}
