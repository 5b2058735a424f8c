package util

import android.content.Context
import android.os.Bundle
import config.ConfigHelper

/** Keeps a bundle of choices in the stored settings under one key, as text. */
object BundleUtil {
    /** Replaces what is stored under key with bundle; an empty bundle removes the entry. */
    @JvmStatic
    fun clearBundle(context: Context, key: String, bundle: Bundle) {
        ConfigHelper.putString(context, key, if (bundle.isEmpty) null else bundle.keySet().joinToString("&") { "$it=${bundle.get(it)}" })
    }
}
