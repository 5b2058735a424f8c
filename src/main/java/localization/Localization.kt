package localization

import android.content.Context
import app.common.AppUtils

/** The string resource in the app's language, formatted with args; see AppUtils. */
fun Context.getLocalizedStringFromContext(resId: Int, vararg args: Any?): String =
    AppUtils.getLocalizedStringFromResources(resources, resId, *args)
