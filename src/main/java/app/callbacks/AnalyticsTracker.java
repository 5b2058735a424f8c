package app.callbacks;

/**
 * Marker for the showcase row's click handler (HomeListAction); the row's binding reads the
 * fragment from it.
 */
public interface AnalyticsTracker {
}
