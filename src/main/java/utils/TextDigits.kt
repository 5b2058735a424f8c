package utils

/** Only the digits of the text ("+90" gives "90"); null when the text is null or has none. */
fun String?.onlyDigits(): String? = this?.filter { it.isDigit() }?.ifEmpty { null }
