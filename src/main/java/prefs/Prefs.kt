/*
 * Extension functions that let any Context read one stored setting each, by passing itself to the
 * matching ConfigHelper getter; nothing is cached here.
 */
package prefs

import android.content.Context
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.entity.PageSettings
import config.ConfigHelper

// The stored settings of config.ConfigHelper, read from a Context.

fun Context.configEntity(): GetConfigEntity? = ConfigHelper.getConfig(this)

fun Context.pageSettings(): PageSettings? = ConfigHelper.getPageSettings(this)

fun Context.customerFirstName(): String? = ConfigHelper.getFirstName(this)

fun Context.customerLastName(): String? = ConfigHelper.getLastName(this)

fun Context.getCountryCode(): String? = ConfigHelper.getCountryCode(this)

/**
 * defaultValue goes to ConfigHelper.getBoolean unchanged, and its nullable result is returned as
 * is.
 */
fun Context.getBooleanPreference(key: String, defaultValue: Boolean): Boolean? =
    ConfigHelper.getBoolean(this, key, defaultValue)
