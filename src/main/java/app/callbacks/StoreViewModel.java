package app.callbacks;

/**
 * Marker for the store row's click handler (HomeFragmentListener); the row's binding reads the
 * fragment from it.
 */
public interface StoreViewModel {
}
