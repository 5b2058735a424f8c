package app.callbacks;

/**
 * Marker for the home search row's click handler (HomeFragmentCallback); the row's binding reads
 * the fragment from it.
 */
public interface SearchViewModel2 {
}
