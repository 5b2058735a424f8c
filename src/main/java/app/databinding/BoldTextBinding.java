/*
 * Holds the single bold text view of its layout, with no observed fields, so the binding tracks no
 * data changes itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;

public abstract class BoldTextBinding extends ViewDataBinding {
    public final BaseTextViewBold boldText;

    public BoldTextBinding(Object obj, View view, BaseTextViewBold baseTextViewBold) {
        super(obj, view, 0);
        this.boldText = baseTextViewBold;
    }
}
