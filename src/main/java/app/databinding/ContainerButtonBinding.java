/*
 * Abstract binding base that exposes a LinearLayout container and an action Button as final
 * fields; it declares no observed fields (count 0) and leaves all binding logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerButtonBinding extends ViewDataBinding {

    
    public final LinearLayout container;

    
    public final Button actionButton;

    public ContainerButtonBinding(Object _bindingComponent, View _root, LinearLayout container, Button actionButton) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.actionButton = actionButton;
    }
}
