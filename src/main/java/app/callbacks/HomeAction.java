package app.callbacks;

/**
 * Marker for the home search-suggestion row's handler (HomeFragmentAction); the row's binding
 * reads the fragment from the handler.
 */
public interface HomeAction {
}
