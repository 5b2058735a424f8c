package checkout;

/** Told by the card form when the card number field loses focus; the card form calls back the checkout screen through it. */
public interface CreditCardFocusInterface {
}
