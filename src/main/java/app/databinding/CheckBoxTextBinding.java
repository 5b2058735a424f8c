/*
 * Abstract data-binding holder exposing a check box and a text view as public fields; concrete
 * subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.checkbox.BaseAppCompatCheckBoxRegular;
import com.belrator.android.base.view.textview.BaseTextView;

public abstract class CheckBoxTextBinding extends ViewDataBinding {
    public final BaseAppCompatCheckBoxRegular checkBox;
    public final BaseTextView textView;

    public CheckBoxTextBinding(Object obj, View view, BaseAppCompatCheckBoxRegular baseAppCompatCheckBoxRegular, BaseTextView baseTextView) {
        // The third argument tells the base class to reserve one observable local-field slot.
        super(obj, view, 1);
        this.checkBox = baseAppCompatCheckBoxRegular;
        this.textView = baseTextView;
    }
}
