package events

/**
 * Posted when the cart's warehouse or delivery mode changes; the home screen stores the three
 * values and rebuilds its items.
 */
class CartUpdateEvent(val environmentIndex: Int, val pushToken: String?, val activityCount: Int)
