package checkout

/**
 * The name the checkout first listened under for the hosted Corvus page's end; HomeActivity posts
 * CheckoutResultEvent, which the checkout hears. Unused.
 */
class CorvusPaymentEvent
