/*
 * A card that slides a colored message into view. show colors the banner by message type, sets the
 * text and runs a 500 ms value animation from -56dp to 0dp. Each animated value goes to
 * SlideDownAnimationListener. Each call also restarts countdownTimer, so a new message starts the
 * timer over.
 */
package com.belrator.android.ui.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import util.ViewUtils;

import com.belrator.android.base.view.textview.BaseTextViewBold;

import app.adapter.TimedActionTimer;

import java.util.LinkedHashMap;

import tracking.AdjustTracker;

import ro.belrator.global.R;

import app.ui.callback.SlideDownAnimationListener;

public final class SlideDownMessageView
        extends CardView {

    /**
     * Created with this view and the value 1. show cancels it before starting it, so a running
     * countdown never overlaps a new one.
     */
    public final TimedActionTimer countdownTimer;
    public final LinkedHashMap viewCache;

    public SlideDownMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void show(String message, int messageType) {
        ((RelativeLayout)this.getViewCached(R.id.slideDown)).
                setBackgroundColor(ContextCompat.getColor(this.getContext(), AdjustTracker.getColorResource(messageType)));
        ((BaseTextViewBold)this.getViewCached(R.id.slideDownText)).setText(message);
        // The start and end values are in pixels, converted from -56dp and 0dp for the current
        // screen density.
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{ViewUtils.dpToPx(-56), ViewUtils.dpToPx(0)});
        animator.addUpdateListener(new SlideDownAnimationListener(this, 0));
        animator.setDuration(500L);
        animator.start();
        this.countdownTimer.cancel();
        this.countdownTimer.start();
    }

    public SlideDownMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.viewCache = new LinkedHashMap();
        LayoutInflater.from(context).inflate(R.layout.slide_down_message_view, this, true);
        // The timer is created after inflation, so the child views exist before show can restart
        // it.
        this.countdownTimer = new TimedActionTimer(this, 1);
    }

    // Looks a view up by id once and caches it.
    public final View getViewCached(int key) {
        Integer boxedKey = key;
        View view;
        // A cache miss uses findViewById. Ids that are not found are not cached and give null.
        if ((view = (View)this.viewCache.get(boxedKey)) == null) {
            View found = this.findViewById(key);
            if (found != null) {
                this.viewCache.put(boxedKey, found);
                view = found;
            } else {
                view = null;
            }
        }

        return view;
    }
}
