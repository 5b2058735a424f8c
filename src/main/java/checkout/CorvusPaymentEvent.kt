package checkout

/** Tells the checkout screen that the hosted Corvus payment page has finished. */
class CorvusPaymentEvent
