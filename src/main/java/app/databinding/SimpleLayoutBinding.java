/*
 * Binds a layout that exposes only its root view, with no child views, variables or observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding extends ViewDataBinding {
    public SimpleLayoutBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
