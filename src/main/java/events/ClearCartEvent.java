package events;

/**
 * Asks the home screen to change the delivery mode; with items in the cart it first confirms that
 * the cart will be emptied.
 */
public final class ClearCartEvent {
}
