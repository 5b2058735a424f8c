package app.text

/** This string, or null when it is null or empty. */
fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this
