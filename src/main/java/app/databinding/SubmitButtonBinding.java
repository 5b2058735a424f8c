/*
 * Holds a final reference to a layout's single button, with no variables and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseAppCompatButton;

public abstract class SubmitButtonBinding extends ViewDataBinding {
    public final BaseAppCompatButton button;

    public SubmitButtonBinding(
            Object _bindingComponent,
            View _root,
            BaseAppCompatButton button
    ) {
        // 0 => mLocalFieldObservers
        super(_bindingComponent, _root, 0);
        // The button reference is fixed at construction and cannot be replaced afterwards.
        this.button = button;
    }
}
