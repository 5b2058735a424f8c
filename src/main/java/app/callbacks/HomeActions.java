package app.callbacks;

/**
 * Marker for the home category tiles' click handler (HomeFragment); the row's binding reads the
 * fragment from it.
 */
public interface HomeActions {
}
