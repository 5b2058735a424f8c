/*
 * Abstract binding base that exposes a single LinearLayout container view; passing 0 to the
 * superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    
    public final LinearLayout container;

    public ContainerBinding(Object _bindingComponent, View _root, LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
