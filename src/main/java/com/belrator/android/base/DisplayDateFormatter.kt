package com.belrator.android.base

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Turns a date as the server sends it (ISO, with or without milliseconds) into dd.MM.yyyy. */
class DisplayDateFormatter {
    private val serverFormats = listOf(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    )
    private val displayFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)

    /** A text that matches no server format is returned as it is; null gives "". */
    fun format(date: String?): String {
        if (date == null) return ""
        for (format in serverFormats) {
            try {
                return displayFormat.format(format.parse(date)!!)
            } catch (e: ParseException) {
            }
        }
        return date
    }
}
