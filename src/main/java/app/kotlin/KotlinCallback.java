package app.kotlin;

/** A listener that a view model may hold for its screen's events; it declares no calls of its own. */
public interface KotlinCallback {
}
