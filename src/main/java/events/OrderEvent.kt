package events

/** Posted to place the order: the order being updated (0 for a new one), then the shipping and billing address ids. */
class OrderEvent(val saleOrderUpdateId: Int, val shippingAddressId: Int, val billingAddressId: Int)
