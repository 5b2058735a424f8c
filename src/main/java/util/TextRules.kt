package util

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** The text, or null when it is null, empty or only whitespace. */
fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

/** Each match of pattern in text, without its enclosing braces: "{10,250}" gives "10,250". */
fun findAllMatches(text: String, pattern: Regex): List<String> =
    pattern.findAll(text).map { it.value.removePrefix("{").removeSuffix("}") }.toList()

/** The Parcelable stored under key, read the way the running Android version allows. */
fun <T : Parcelable> getParcelableCompat(type: Class<T>, bundle: Bundle, key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable(key, type)
    } else {
        @Suppress("DEPRECATION")
        type.cast(bundle.getParcelable<Parcelable>(key))
    }
