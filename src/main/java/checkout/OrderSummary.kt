package checkout

import java.io.Serializable

/**
 * The basket's totals as the basket screen hands them to checkout (in the fragment arguments, so
 * Serializable); checkout keeps it in CheckoutViewModel2's shared state.
 */
class OrderSummary : Serializable
