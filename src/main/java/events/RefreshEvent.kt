package events

/** Asks the screens that subscribe to reload their data. */
class RefreshEvent
