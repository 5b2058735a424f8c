/*
 * Base binding with no observable fields: it passes a local field count of zero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {

    public AbstractBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
