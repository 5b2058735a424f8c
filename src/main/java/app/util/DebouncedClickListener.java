package app.util;

import android.view.View;

import app.functions.Callback;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long delayMillis;
    public final Callback callback;

    @Override
    public final void onClick(View view) {
        // A null view skips the disable-and-delay step, but the callback below still runs,
        // receiving null.
        if (view != null) {
            view.setClickable(false);
            view.postDelayed(new com.google.android.material.bottomappbar.a_2(1, view), Math.abs(this.delayMillis));
        }
        this.callback.invoke(view);
    }

    public DebouncedClickListener(long delayMillis, Callback callback) {
        this.delayMillis = delayMillis;
        this.callback = callback;
    }
}
