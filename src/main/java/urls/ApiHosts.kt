package urls

/**
 * Hosts whose requests ChangeableBaseUrlInterceptor forwards as they are instead of moving them
 * onto the stored base URL.
 */
object ApiHosts {
    /**
     * Outside services the app calls by their full URL: payment tokens. Stream data goes onto the
     * stored base URL like the app's own calls.
     */
    @JvmField
    val hosts = arrayOf("api.paymentsos.com")

    /** The configuration's CDN hosts (a "cdn" label, as in mobilecdn.<domain>), passed through while CDN mode is on. */
    @JvmField
    val cdnHosts = arrayOf("cdn.")
}
