package events

/** Posted to the register screen about its password (RegisterFragment.onEvent). */
class RegisterPasswordEvent
