package app.internal

/**
 * Marks a handler that one shared instance serves for every caller (AnalyticsEvents).
 */
interface SharedHandler
