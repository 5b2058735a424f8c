package events

/**
 * Posted when the order is submitted: cash on delivery chosen, or a card token made
 * (PayuTokenEvent); CheckoutFragment then places the order for the selected payment type.
 */
open class CashOnDeliveryEvent
