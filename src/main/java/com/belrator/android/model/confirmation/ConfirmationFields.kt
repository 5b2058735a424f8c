package com.belrator.android.model.confirmation

/**
 * The form fields (and error kinds) an error message is shown under; id tells them apart.
 */
enum class ConfirmationFields(val id: Int) {
    PHONE(0),
    ACTIVATION_CODE(1);
}
