/*
 * Wraps a click callback so the tapped view stops taking clicks for the absolute value of
 * delayMillis milliseconds, then re-enables itself through the view's message queue.
 */
package app.util;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long delayMillis;
    public final Function1 callback;

    @Override
    public final void onClick(View view) {
        if (view != null) {
            view.setClickable(false);
            view.postDelayed(() -> view.setClickable(true), Math.abs(this.delayMillis));
        }
        // Runs even when the view is null.
        this.callback.invoke(view);
    }

    public DebouncedClickListener(long delayMillis, Function1 callback) {
        this.delayMillis = delayMillis;
        this.callback = callback;
    }
}
