package app.factory

/**
 * One shared listener per kind; AppUtils keeps kinds 0 (no-op) and 3 (cancelled) in static fields.
 */
class FactoryInt(val kind: Int)
