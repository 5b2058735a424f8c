package fastdelivery;

import androidx.activity.OnBackPressedCallback;

/**
 * While enabled, consumes back presses so the default back action does not run.
 */
public final class NoOpBackCallback extends OnBackPressedCallback {
    @Override
    public final void handleOnBackPressed() {
        // No operation is performed when the back button is pressed.
    }

    public NoOpBackCallback(final boolean enabled) {
        super(enabled);
    }
}
