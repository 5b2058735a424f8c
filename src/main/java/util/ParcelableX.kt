package util

import android.os.Bundle

/**
 * The value stored under key when it is of the given class, else null. The screens store these
 * objects with putSerializable.
 */
fun <T : Any> getParcelableX(clazz: Class<T>, bundle: Bundle, key: String): T? {
    @Suppress("DEPRECATION")
    val value = bundle.getSerializable(key)
    return if (clazz.isInstance(value)) clazz.cast(value) else null
}
