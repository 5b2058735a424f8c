package click;

import android.view.View;

/**
 * Receives the clicks of a binding's views; sourceId tells which view's listener fired.
 */
public interface ClickHandler {
    void _internalCallbackOnClick(int sourceId, View view);
}
