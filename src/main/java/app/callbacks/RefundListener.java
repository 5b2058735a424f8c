package app.callbacks;

/**
 * The refund amount screen as the IBAN dialog and its click handler see it: it moves on to the
 * return confirmation with the chosen refund payment method.
 */
public interface RefundListener {
    void navigateToConfirmation(int selectedId);
}
