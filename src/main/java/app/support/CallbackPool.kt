package app.support

/**
 * One shared task factory per kind; AppUtils keeps kind 12 in a static field.
 */
class CallbackPool(val kind: Int)
