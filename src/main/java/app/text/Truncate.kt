package app.text

/** The text cut to at most maxLength characters. */
fun truncate(maxLength: Int, text: String): String =
    if (text.length > maxLength) text.substring(0, maxLength) else text
