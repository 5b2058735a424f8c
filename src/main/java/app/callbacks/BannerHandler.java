package app.callbacks;

/**
 * Marker for the horizontal showcase row's click handler (HomeFragmentHandler); the row's binding
 * reads the fragment from it.
 */
public interface BannerHandler {
}
