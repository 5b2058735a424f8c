package extensions

import android.content.Context
import com.belrator.android.network.data.AppPreferencesHelper

/** The id of the language the user chose, as text, e.g. "9". */
fun Context.currentLanguage(): String = AppPreferencesHelper(this).languageId.toString()
