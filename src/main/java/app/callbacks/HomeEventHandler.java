package app.callbacks;

/**
 * Marker for the delivery-mode banner's click handler (HomeFragmentIndexCallback); the row's
 * binding reads the fragment from it.
 */
public interface HomeEventHandler {
}
