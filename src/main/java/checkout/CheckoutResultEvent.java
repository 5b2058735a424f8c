package checkout;

/**
 * Posted on the event bus when the hosted checkout page (request code 135) reports a completed
 * payment (result code 235) back to HomeActivity.
 */
public final class CheckoutResultEvent {
}
