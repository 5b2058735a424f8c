package com.belrator.android.model.changepassword

/**
 * The form fields (and error kinds) an error message is shown under; id tells them apart.
 */
enum class ChangePasswordFields(val id: Int) {
    OLD_PASSWORD(0),
    NEW_PASSWORD(1),
    PASSWORD_POLICY(2),
    WRONG_OLD_PASSWORD(3),
    ERROR(4);
}
