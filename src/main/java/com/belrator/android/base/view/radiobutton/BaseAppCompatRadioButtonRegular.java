/*
 * Radio button whose constructor applies the poppins_regular font resource through the inherited
 * setFont once the superclass has handled the layout attributes.
 */
package com.belrator.android.base.view.radiobutton;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import radiobutton.FontRadioButton;

import ro.belrator.global.R;

public final class BaseAppCompatRadioButtonRegular extends FontRadioButton {
    public BaseAppCompatRadioButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setFont( R.font.poppins_regular);
    }
}
