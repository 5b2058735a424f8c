package events;

/**
 * Asks the home screen to reload the customer's last order status.
 */
public final class LastOrderEvent {
}
