package com.belrator.android.base.view.button;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * The toggle group that holds the map's shipping-company buttons (one checkable button per
 * company); the layout inflates it and the map screen fills it.
 */
public class PickPointButtonToggleGroup extends MaterialButtonToggleGroup {

    public PickPointButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
