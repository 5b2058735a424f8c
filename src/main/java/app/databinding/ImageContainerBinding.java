/*
 * Holds final references to a layout's root ConstraintLayout and its ImageView; the layout has no
 * variables and nothing to rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageContainerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView image;

    public ImageContainerBinding(
            Object _bindingComponent,
            View _root,
            ConstraintLayout rootLayout,
            ImageView image
    ) {
        // 0 => mLocalFieldObservers
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.image = image;
    }
}
