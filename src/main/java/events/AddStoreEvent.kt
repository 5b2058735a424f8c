package events

/** Posted when a store or pick-up point has been saved as the delivery address. */
class AddStoreEvent
