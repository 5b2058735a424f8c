/*
 * Stand-in for RecognitionProgressView of the Android-SpeechRecognitionView library (served only
 * from JitPack, which this build cannot reach): a row of coloured bars that shows the speech
 * recogniser's progress. It owns the recogniser's listener: it forwards every callback to the
 * listener the screen sets, and lets the bars idle while the recogniser listens.
 */
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import animation.BarAnimator;

public class RecognitionProgressView extends View implements RecognitionListener {
    /** Current height of each bar, in pixels. */
    public final List<Integer> bars = new ArrayList<>();
    /** Resting height of a bar, in pixels. */
    public final int barHeight;
    public BarAnimator animator;
    public boolean animating;
    private RecognitionListener listener;
    private int[] colors = {0xFF3C8CE7, 0xFF3C8CE7, 0xFF3C8CE7, 0xFF3C8CE7, 0xFF3C8CE7};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (10 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 5; i++) {
            bars.add(barHeight);
        }
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /** Starts the idle animation of the bars. */
    public void play() {
        animator = new BarAnimator(bars, barHeight);
        animator.playing = true;
        animator.startTime = System.currentTimeMillis();
        animating = true;
        invalidate();
    }

    /** Stops any animation and puts the bars back at rest. */
    public void stop() {
        if (animator != null) {
            animator.playing = false;
            animator = null;
        }
        animating = false;
        for (int i = 0; i < bars.size(); i++) {
            bars.set(i, barHeight);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating && animator != null) {
            animator.animate();
            invalidate();
        }
        float step = getWidth() / (float) (bars.size() * 2 + 1);
        float middle = getHeight() / 2f;
        for (int i = 0; i < bars.size(); i++) {
            paint.setColor(colors[i % colors.length]);
            float left = step * (i * 2 + 1);
            float half = bars.get(i) / 2f;
            canvas.drawRoundRect(left, middle - half, left + step, middle + half, step / 2, step / 2, paint);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (listener != null) listener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        if (listener != null) listener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        if (listener != null) listener.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (listener != null) listener.onBufferReceived(buffer);
    }

    @Override
    public void onEndOfSpeech() {
        if (listener != null) listener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        if (listener != null) listener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        if (listener != null) listener.onResults(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (listener != null) listener.onPartialResults(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (listener != null) listener.onEvent(eventType, params);
    }
}
