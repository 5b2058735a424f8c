/*
 * Editable text field that runs the shared styled-text attribute handling when built and offers
 * setFont to replace its typeface by font resource id.
 */
package com.belrator.android.base.view.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import styling.StyledTextKt;

import kotlin.jvm.internal.Intrinsics;

public class BaseEditText extends EditText {
    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        StyledTextKt.applyStyledText(this,context, attrs, 0);
    }

    public final void setFont(int fontID) {
        // ResourcesCompat.getFont loads the font synchronously before it is set as the typeface.
        setTypeface(ResourcesCompat.getFont(getContext(), fontID));
    }
}
