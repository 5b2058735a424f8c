/*
 * Notifies a listener of a map click, without passing any position details.
 */
package app.callbacks;

public interface MapClickCallback {
    void onMapClick();
}
