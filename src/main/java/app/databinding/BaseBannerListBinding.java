package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding BannerListBinding: its views with ids and its variables.
 */
public abstract class BaseBannerListBinding extends ViewDataBinding {

    public Object mRecyclerView;

    public BaseBannerListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
