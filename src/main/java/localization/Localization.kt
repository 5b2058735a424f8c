package localization

import android.content.Context
import app.base.ApplicationComponent
import di.AppComponentHolder

/** The string resource in the app's language, formatted with args. */
fun Context.getLocalizedStringFromContext(resId: Int, vararg args: Any?): String {
    val localized = localizedValueOf(resId)
    return if (localized == null) getString(resId, *args) else String.format(localized, *args)
}

/**
 * The localized value the app loaded for the resource's name; null while there is none, or no
 * application component yet.
 */
fun Context.localizedValueOf(resId: Int): String? =
    try {
        (AppComponentHolder.getComponent() as ApplicationComponent)
            .getLocalizedValue(resources.getResourceEntryName(resId))
    } catch (e: Exception) {
        null
    }
