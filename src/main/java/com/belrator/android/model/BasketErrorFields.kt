package com.belrator.android.model

/**
 * The basket fields an error message is shown under; id tells them apart (BasketErrorMessage.type).
 */
enum class BasketErrorFields(val id: Int) {
    APPLY_COUPON(0);
}
