/*
 * Abstract ViewDataBinding base that tracks no observable fields, as the 0 passed to the
 * superclass shows; client and session are plain public fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.addaddress.BottomSheetHolder;
import app.ui.callback.BaseComboBoxItem;

public abstract class BaseBinding extends ViewDataBinding {
    public static final int VERSION;
    public BaseComboBoxItem client;
    public BottomSheetHolder session;

    static {
        VERSION = 0;
    }

    public BaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
