package events

/**
 * The home screen's store row posts this (as UrgentModeEvent, the same event) to change the
 * delivery mode; with items in the cart the home screen first confirms that the cart will be emptied.
 */
typealias ClearCartEvent = app.events.UrgentModeEvent
