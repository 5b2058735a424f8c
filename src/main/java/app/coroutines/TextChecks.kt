package app.coroutines

object TextChecks {
    /** True for a text with at least one character that is not white space. */
    @JvmStatic
    fun hasText(text: String?): Boolean = !text.isNullOrBlank()
}
