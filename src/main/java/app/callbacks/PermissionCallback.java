/*
 * Reports to a listener whether a requested permission was granted or denied.
 */
package app.callbacks;

public interface PermissionCallback {
    void onPermissionGranted();

    void onPermissionDenied();
}
