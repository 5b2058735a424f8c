package events

/** Posted when cash on delivery is chosen as the payment. */
class CashOnDeliveryEvent
