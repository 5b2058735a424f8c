/*
 * Keeps the settings as string, int and boolean entries in one SharedPreferences file, and writes
 * every change with apply, so the new value is visible in memory at once and reaches disk in the
 * background. The categories are stored as a Gson JSON string and parsed again on each read. The
 * customer's phone, the country id, the e-mail and the config go through ConfigHelper instead of
 * the keys below, and pageSettings is read through config, so it is null whenever config is.
 */
package com.belrator.android.network.data

import android.content.Context
import com.belrator.android.network.entity.CategoryEntity
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.entity.PageSettings
import com.google.gson.Gson
import config.ConfigHelper

/**
 * PreferencesHelper on the app's shared preferences file "", the one ConfigHelper and the screens
 * read directly.
 */
class AppPreferencesHelper(private val context: Context) : PreferencesHelper {
    /**
     * The file name is ConfigHelper's PREFERENCES constant, and the keys below live in that file.
     */
    private val preferences = context.getSharedPreferences(ConfigHelper.PREFERENCES, Context.MODE_PRIVATE)
    private val gson = Gson()

    private fun read(key: String): String? = preferences.getString(key, null)

    /**
     * Writing null removes the key, so read then returns null again.
     */
    private fun write(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    /**
     * An unset culture reads as an empty string, not null.
     */
    override var notificationCulture: String
        get() = read(NOTIFICATION_CULTURE) ?: ""
        set(value) = write(NOTIFICATION_CULTURE, value)

    /**
     * Reads 0 until a language id has been stored.
     */
    override var languageId: Int
        get() = preferences.getInt(LANGUAGE_ID, 0)
        set(value) = preferences.edit().putInt(LANGUAGE_ID, value).apply()

    override var currency: String?
        get() = read(CURRENCY)
        set(value) = write(CURRENCY, value)

    override var defaultPhoneAreaCode: String?
        get() = read(DEFAULT_PHONE_AREA_CODE)
        set(value) = write(DEFAULT_PHONE_AREA_CODE, value)

    /**
     * A null phone from ConfigHelper reads as an empty string.
     */
    override var customerPhoneNumber: String
        get() = ConfigHelper.getPhone(context) ?: ""
        set(value) = ConfigHelper.setUserPhone(context, value)

    override var customerPhoneAreaCode: String?
        get() = read(CUSTOMER_PHONE_AREA_CODE)
        set(value) = write(CUSTOMER_PHONE_AREA_CODE, value)

    /**
     * Each read parses a new object, so changing the returned value leaves the stored JSON alone
     * until it is assigned back; null clears the key.
     */
    override var categories: CategoryEntity?
        get() = read(CATEGORIES)?.let { gson.fromJson(it, CategoryEntity::class.java) }
        set(value) = write(CATEGORIES, value?.let { gson.toJson(it) })

    override val defaultCountryId: String
        get() = ConfigHelper.getCountryId(context)

    override val userEmail: String?
        get() = ConfigHelper.getEmail(context)

    override val config: GetConfigEntity?
        get() = ConfigHelper.getConfig(context)

    override val pageSettings: PageSettings?
        get() = config?.pageSettings

    /**
     * Stays false until notificationLanguagePropertySended has stored true.
     */
    override val isSendNotificationLanguageProperty: Boolean
        get() = preferences.getBoolean(NOTIFICATION_LANGUAGE_PROPERTY_SENT, false)

    /**
     * For a stored "+40 21" with withoutSpaces true, the result is "+4021". A missing code gives
     * an empty string either way.
     */
    override fun getDefaultPhoneAreaCode(withoutSpaces: Boolean): String {
        val areaCode = defaultPhoneAreaCode ?: ""
        return if (withoutSpaces) areaCode.replace(" ", "") else areaCode
    }

    /**
     * Reads 1 when no delivery id is stored.
     */
    override fun getDeliveryId(): Int = preferences.getInt(DELIVERY_ID, 1)

    override fun notificationLanguagePropertySended() {
        preferences.edit().putBoolean(NOTIFICATION_LANGUAGE_PROPERTY_SENT, true).apply()
    }

    /**
     * These are the key names in the preferences file, so renaming one leaves the value saved
     * under the old name unread.
     */
    private companion object {
        const val NOTIFICATION_CULTURE = "NOTIFICATION_CULTURE"
        const val LANGUAGE_ID = "LANGUAGE_ID"
        const val CURRENCY = "CURRENCY"
        const val DEFAULT_PHONE_AREA_CODE = "DEFAULT_PHONE_AREA_CODE"
        const val CUSTOMER_PHONE_AREA_CODE = "CUSTOMER_PHONE_AREA_CODE"
        const val CATEGORIES = "CATEGORIES"
        const val DELIVERY_ID = "DELIVERY_ID"
        const val NOTIFICATION_LANGUAGE_PROPERTY_SENT = "NOTIFICATION_LANGUAGE_PROPERTY_SENT"
    }
}
