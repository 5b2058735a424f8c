package app.callbacks;

/**
 * Marker for the fast-delivery and collect-in-store row's click handler (HomeFragmentObserver2);
 * the row's binding reads the fragment from it.
 */
public interface GetNowListener {
}
