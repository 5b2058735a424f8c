/*
 * Base binding that keeps the layout's ConstraintLayout in a public final field and passes zero
 * locally observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConstraintBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public BaseConstraintBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

}
