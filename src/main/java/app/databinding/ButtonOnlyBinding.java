/*
 * Abstract base binding that keeps one button view of a layout; the 0 passed to ViewDataBinding
 * means it observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;

public abstract class ButtonOnlyBinding extends ViewDataBinding {
    public final BaseButton button;

    public ButtonOnlyBinding(final Object o, final View view, final BaseButton button) {
        super(o, view, 0);
        this.button = button;
    }
}
