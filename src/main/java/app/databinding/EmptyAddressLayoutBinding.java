package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding EmptyAddressBinding: its views with ids and its variables.
 */
public abstract class EmptyAddressLayoutBinding extends ViewDataBinding {
    public EmptyAddressLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
