package events

/** Posted after the user logged in. */
class LoginEvent
