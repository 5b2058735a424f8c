package com.belrator.android.model.register

/**
 * The form fields (and error kinds) an error message is shown under; id tells them apart.
 */
enum class RegisterFields(val id: Int) {
    EMAIL(0),
    PASSWORD(1),
    PHONE(2),
    PASSWORD_POLICY(3),
    CONTRACT(4),
    NOTIFICATION_LANGUAGE(5),
    PHONE_ALREADY_SAVED(6);
}
