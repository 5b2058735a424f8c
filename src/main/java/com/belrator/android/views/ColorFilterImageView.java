/*
 * Image view that captures its inflated background in defaultBackground and provides setSelectable
 * and setExhausted, which ColorFilterItem calls.
 */
package com.belrator.android.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ColorFilterImageView extends AppCompatImageView {

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Drawable defaultBackground;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Read after super, so any background set from XML attributes is already applied; the
        // field is null if none was given.
        defaultBackground = getBackground();
    }

    public void setSelectable(boolean selectable) {
    }

    public void setExhausted(boolean exhausted) {
    }
}
