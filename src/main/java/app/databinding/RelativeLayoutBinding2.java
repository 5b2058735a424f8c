/*
 * Holds the single RelativeLayout container for subclasses that map it, and passes zero observable
 * fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding2 extends ViewDataBinding {
    public final RelativeLayout container;

    public RelativeLayoutBinding2(
        Object _bindingComponent,
        View _root,
        RelativeLayout container
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
