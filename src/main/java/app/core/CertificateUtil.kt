package app.core

import java.util.Locale

object CertificateUtil {
    /**
     * Formats with Locale.US, so numbers and hex digits read the same on every device; e.g.
     * format("%#04x at %d", 32, 7) gives "0x20 at 7".
     */
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)
}
