package com.belrator.android.base.view.button;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.Button;

import styling.StyledTextKt;

/** Button whose text and hint from the layout are shown in the app's language. */
public class BaseButton extends Button {

    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StyledTextKt.applyStyledText(this, context, attrs, 0);
    }

    public BaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        StyledTextKt.applyStyledText(this, context, attrs, defStyleAttr);
    }
}
