/*
 * Text view that applies the poppins_light font after BaseTextView has run its styled-text
 * attribute handling.
 */
package com.belrator.android.base.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class BaseTextViewLight extends BaseTextView {

    public BaseTextViewLight(Context context, AttributeSet attrs) {
        // Layout inflation uses this form, which passes default style 0 to the three-argument
        // constructor.
        this(context, attrs, 0);
    }

    public BaseTextViewLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setFont( R.font.poppins_light);
    }
}
