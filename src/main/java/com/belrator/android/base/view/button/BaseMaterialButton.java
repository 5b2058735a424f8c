package com.belrator.android.base.view.button;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import styling.StyledTextKt;

/** MaterialButton whose text and hint from the layout are shown in the app's language. */
public class BaseMaterialButton extends MaterialButton {

    public BaseMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StyledTextKt.applyStyledText(this, context, attrs, 0);
    }

    public BaseMaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        StyledTextKt.applyStyledText(this, context, attrs, defStyleAttr);
    }
}
