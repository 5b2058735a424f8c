package app.events

/** Posted by the home screen's store row in urgent mode; HomeFragment handles it as events.ClearCartEvent. */
class UrgentModeEvent
