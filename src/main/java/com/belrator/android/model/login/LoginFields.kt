package com.belrator.android.model.login

/**
 * The form fields (and error kinds) an error message is shown under; id tells them apart.
 */
enum class LoginFields(val id: Int) {
    EMAIL(0),
    PASSWORD(1),
    PHONE(2),
    EMPTY_EMAIL(3),
    EMPTY_PASSWORD(4),
    EMPTY_PHONE(5),
    PASSIVE_ACCOUNT(6),
    ERROR(7);
}
