package events

/** Posted when click-and-collect is chosen from search. */
class SearchClickAndCollectEvent
