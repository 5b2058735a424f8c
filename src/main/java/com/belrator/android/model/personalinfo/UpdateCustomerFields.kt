package com.belrator.android.model.personalinfo

/**
 * The form fields (and error kinds) an error message is shown under; id tells them apart.
 */
enum class UpdateCustomerFields(val id: Int) {
    EMAIL(0);
}
