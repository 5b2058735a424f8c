package events

/** Posted when the find-your-size result is ready, so product screens refresh the chosen size. */
class BodySizeEvent
