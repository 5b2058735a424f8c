package app.event

/** Posted when the comment dialog is closed by its close button. */
class DismissEvent
