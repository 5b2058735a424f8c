package app.provider

/**
 * One shared instance per kind; the holders keep it in a static field (InsiderTracking kind 2).
 */
class SingletonProvider(val kind: Int)
