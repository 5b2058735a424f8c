/*
 * Holds the relative layout container of its layout as a final field and observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
    public final RelativeLayout container;

    public RelativeLayoutBinding(Object obj, View view, RelativeLayout relativeLayout) {
        super(obj, view, 0);
        this.container = relativeLayout;
    }
}
