package com.belrator.android.model

/**
 * The form fields (and error kinds) an error message is shown under; id tells them apart.
 */
enum class BasketErrorFields(val id: Int) {
    APPLY_COUPON(0);
}
