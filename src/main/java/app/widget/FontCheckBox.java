package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;

import java.util.LinkedHashMap;

import app.analytics.AnalyticsEvents;

import tc.x_2;

public abstract class FontCheckBox extends AppCompatCheckBox {
    public FontCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The map built here is never stored or read.
        x_2.i(context, "context");
        new LinkedHashMap();
        AnalyticsEvents.applyStyledText(this, context, attributeSet, 0);
    }

    /**
     * font is a font resource id, resolved through this view's context.
     */
    public final void setFont(int font) {
        setTypeface(ResourcesCompat.getFont(getContext(), font));
    }
}
