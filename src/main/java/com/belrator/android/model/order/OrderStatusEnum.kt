package com.belrator.android.model.order

/**
 * Order statuses as the service names them in orderStatus.
 */
enum class OrderStatusEnum(val orderType: String) {
    WAITING_FOR_SHIPMENT("WaitingForShipment"),
    SHIPPING_CONFIRMED("ShippingConfirmed"),
    SHIPPED("Shipped"),
    DELIVERED("Delivered"),
    NOT_DELIVERED("NotDelivered"),
    RETURN_REQUESTED("ReturnRequested"),
    ALL_ITEMS_RETURNED("AllItemsReturned")
}
