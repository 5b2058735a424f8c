/*
 * Nested scroll view whose scrolling can be switched off through a public flag that starts true.
 * While the flag is false, it never intercepts touches from children and refuses down events aimed
 * at itself, so no drag gesture starts. Other event types still go to the superclass unchanged.
 */
package com.belrator.android.base.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

public class LockableScrollView extends NestedScrollView {

    /**
     * Read on every intercept and down event, so a change takes effect from the next gesture.
     */
    public boolean scrollingEnabled;

    {
        scrollingEnabled = true;
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // The short-circuit keeps the superclass from seeing the event at all while locked.
        return this.scrollingEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // A down event is only handled while scrolling is enabled
        return motionEvent.getAction() == MotionEvent.ACTION_DOWN ? this.scrollingEnabled && super.onTouchEvent(motionEvent) : super.onTouchEvent(motionEvent);
    }
}
