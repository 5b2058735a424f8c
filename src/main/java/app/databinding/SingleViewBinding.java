/*
 * Base binding for a layout that exposes only its root ConstraintLayout and tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public SingleViewBinding(Object dataBindingComponent, View view, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, 0);
        this.rootLayout = constraintLayout;
    }
}
