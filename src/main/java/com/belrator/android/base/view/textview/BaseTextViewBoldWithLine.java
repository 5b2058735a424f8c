/*
 * Bold text view that draws every text it is given struck through. Its setText override routes
 * through setStrikeThroughText, which stores the text with the superclass and then adds the
 * strike-through paint flag on top of any flags already set.
 */
package com.belrator.android.base.view.textview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class BaseTextViewBoldWithLine extends BaseTextView {

    public BaseTextViewBoldWithLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTextViewBoldWithLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setFont( R.font.poppins_bold);
    }

    public final void setStrikeThroughText(CharSequence charSequence, TextView.BufferType bufferType) {

        super.setText(charSequence, bufferType);
        // OR-ing keeps the existing flags, and the strike-through flag stays set because nothing
        // here clears it.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Any setText(CharSequence, BufferType) call, including ones from other setText overloads,
        // ends up struck through.
        this.setStrikeThroughText(charSequence, bufferType);
    }
}
