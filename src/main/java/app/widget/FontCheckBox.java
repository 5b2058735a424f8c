/*
 * Check box that applies styled text settings from its XML attributes when it is built, and lets
 * code switch its typeface by font resource id.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;

import java.util.LinkedHashMap;

import styling.StyledTextKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class FontCheckBox extends AppCompatCheckBox {
    public FontCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
        StyledTextKt.applyStyledText(this, context, attributeSet, 0);
    }

    public final void setFont(int font) {
        // ResourcesCompat.getFont throws Resources.NotFoundException for an id that does not
        // exist.
        setTypeface(ResourcesCompat.getFont(getContext(), font));
    }
}
