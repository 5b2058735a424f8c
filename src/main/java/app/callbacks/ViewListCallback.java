/*
 * Hands a view and its list of items, of any element type, to a listener.
 */
package app.callbacks;

import android.view.View;

import java.util.List;

public interface ViewListCallback {
    void onItemsBound(View view, List<?> items);
}
