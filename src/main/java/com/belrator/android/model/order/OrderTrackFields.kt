package com.belrator.android.model.order

/**
 * The form fields (and error kinds) an error message is shown under; id tells them apart.
 */
enum class OrderTrackFields(val id: Int) {
    WRONG_ORDER_NUMBER(0);
}
