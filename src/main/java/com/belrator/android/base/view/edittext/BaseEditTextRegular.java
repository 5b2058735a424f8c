/*
 * Edit text that applies the poppins_regular font after BaseEditText has run its styled-text
 * attribute handling, so this font is set last.
 */
package com.belrator.android.base.view.edittext;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class BaseEditTextRegular extends BaseEditText {
    public BaseEditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setFont( R.font.poppins_regular);
    }
}
