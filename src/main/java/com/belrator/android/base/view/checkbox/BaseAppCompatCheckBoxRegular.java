/*
 * Check box whose constructor applies the poppins_regular font resource through the inherited
 * setFont after the superclass has handled the layout attributes.
 */
package com.belrator.android.base.view.checkbox;

import android.content.Context;
import android.util.AttributeSet;

import app.widget.FontCheckBox;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class BaseAppCompatCheckBoxRegular extends FontCheckBox {
    public BaseAppCompatCheckBoxRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setFont( R.font.poppins_regular);
    }
}
