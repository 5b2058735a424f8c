package app.checkout;

/**
 * The companion of CheckoutViewModel2: its shared checkout state lives in that class's static
 * fields, reached through the static accessors there.
 */
public final class CheckoutCompanion {
}
