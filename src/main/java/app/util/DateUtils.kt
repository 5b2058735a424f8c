package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /**
     * The current time as the Evam events carry it, e.g. "2024-03-05T14:07:09.123Z". As in the
     * other event times, the 'Z' is literal text and the time is UTC.
     */
    @JvmStatic
    fun currentDate(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().time)
}
