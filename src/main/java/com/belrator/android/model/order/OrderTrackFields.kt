package com.belrator.android.model.order

/**
 * The kinds of OrderTrackErrorMessage that the order tracking screen tells apart by id.
 */
enum class OrderTrackFields(val id: Int) {
    WRONG_ORDER_NUMBER(1)
}
