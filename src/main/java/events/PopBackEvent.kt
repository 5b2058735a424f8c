package events

/**
 * Asks the evaluation form hosted by HomeActivity to leave the screen: the close button of the
 * comment dialog posts it (as DismissEvent, the same event).
 */
typealias PopBackEvent = app.event.DismissEvent
