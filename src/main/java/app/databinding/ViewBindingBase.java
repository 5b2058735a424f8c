/*
 * Minimal binding base that passes a root view and binding component to ViewDataBinding, tracking
 * zero local observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(
            View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

}
