package events

/** Asks the evaluation form hosted by HomeActivity to leave the screen. */
class PopBackEvent
