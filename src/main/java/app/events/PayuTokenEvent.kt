package app.events

import events.CashOnDeliveryEvent

/** Posted when a PayU card token has been created for the order: the card order is submitted. */
class PayuTokenEvent : CashOnDeliveryEvent()
