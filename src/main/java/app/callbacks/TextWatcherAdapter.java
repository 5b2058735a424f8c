package app.callbacks;

import android.text.TextWatcher;

/**
 * Abstract adapter class for TextWatcher implementations that only need to handle afterTextChanged.
 * Provides final no-op implementations for beforeTextChanged and onTextChanged.
 */
public abstract class TextWatcherAdapter implements TextWatcher {
    
    /**
     * Does nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Does nothing.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
