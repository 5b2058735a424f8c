package app.events

/** Posted when a PayU card token has been created for the order. */
class PayuTokenEvent
