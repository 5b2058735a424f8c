package com.belrator.android.network.model.help

/**
 * The form fields (and error kinds) an error message is shown under; id tells them apart.
 */
enum class HelpFields(val id: Int) {
    ERROR(0);
}
