package preferences

import android.content.Context
import com.belrator.android.network.entity.GetConfigEntity
import config.ConfigHelper

// The stored settings of config.ConfigHelper, read from a Context.

fun Context.getConfig(): GetConfigEntity? = ConfigHelper.getConfig(this)

fun Context.getCountryId(): String? = ConfigHelper.getCountryId(this)

fun Context.getCustomerId(): String? = ConfigHelper.getCustomerId(this)

fun Context.getLanguageCode(): String? = ConfigHelper.getCulture(this)
