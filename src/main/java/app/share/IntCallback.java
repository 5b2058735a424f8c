/*
 * Single-method callback that reports a selected item as an int.
 */
package app.share;

public interface IntCallback {
    void onItemSelected(int i);
}
