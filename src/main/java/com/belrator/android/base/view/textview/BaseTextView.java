/*
 * Text view base that runs the shared styled-text attribute handling with the given default style
 * attribute, and lets subclasses or callers set a typeface by font resource id.
 */
package com.belrator.android.base.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import styling.StyledTextKt;

import kotlin.jvm.internal.Intrinsics;

public class BaseTextView extends AppCompatTextView {

    public BaseTextView(Context context, AttributeSet attrs) {
        // The two-argument form delegates with default style attribute 0.
        this(context, attrs, 0);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        StyledTextKt.applyStyledText(this, context, attrs, defStyleAttr);
    }

    public final void setFont(int fontID) {
        // The font is loaded synchronously and replaces the current typeface.
        setTypeface(ResourcesCompat.getFont(getContext(), fontID));
    }
}
