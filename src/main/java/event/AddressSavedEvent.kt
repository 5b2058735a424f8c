package event

/** Posted after an address was saved, so address lists reload. */
class AddressSavedEvent
