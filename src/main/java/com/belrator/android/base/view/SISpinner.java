package com.belrator.android.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The app's drop-down list (reason, size and subject pickers and the combo boxes). Opening it marks
 * it with a tag, so that its listener tells a person's pick from the first selection a new list
 * reports.
 */
public class SISpinner extends AppCompatSpinner {

    public SISpinner(Context context) {
        super(context);
    }

    public SISpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SISpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        setTag(Boolean.TRUE);
        return super.performClick();
    }

    @Override
    public void setSelection(int position) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        // A person's pick of the row that is already selected (the first, before any pick) is a
        // pick too, though the selection doesn't change.
        if (same && getTag() != null && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
