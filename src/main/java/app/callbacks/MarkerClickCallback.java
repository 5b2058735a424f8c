/*
 * Reports a tapped map marker to a listener by its string id.
 */
package app.callbacks;

public interface MarkerClickCallback {
    void onMarkerClick(String id);
}
