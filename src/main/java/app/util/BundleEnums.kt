package app.util

import android.os.Bundle

/** The enum constant of [type] stored under [key] in [bundle] (as the constant or its name), or null. */
fun <E : Enum<E>> getEnumValue(type: Class<E>, bundle: Bundle?, key: String): E? =
    when (val value = bundle?.get(key)) {
        null -> null
        is String -> type.enumConstants?.firstOrNull { it.name == value }
        else -> type.cast(value)
    }
