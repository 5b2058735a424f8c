package app.callbacks;

/**
 * Marker for the home banner row's click handler (HomeListCallback); the row's binding reads the
 * fragment from it.
 */
public interface BannerCallback {
}
