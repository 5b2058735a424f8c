package com.belrator.android.base.view.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import styling.StyledTextKt;

/** AppCompatButton whose text and hint from the layout are shown in the app's language. */
public class BaseAppCompatButton extends AppCompatButton {

    public BaseAppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StyledTextKt.applyStyledText(this, context, attrs, 0);
    }

    public BaseAppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        StyledTextKt.applyStyledText(this, context, attrs, defStyleAttr);
    }
}
