package app.events

/** Posted when the urgent (fast delivery) mode changes. */
class UrgentModeEvent
