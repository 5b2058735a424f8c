package com.belrator.android.model.profile

/** Support channels the config's contactSupport.type names; the login and register screens style their support row by it. */
enum class SupportChannel(val type: String) {
    TELEGRAM("telegram"),
    WHATSAPP("whatsapp");
}
