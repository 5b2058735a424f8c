/*
 * Keeps the single RecyclerView of a banner-list layout, plus protected callback and banner-list
 * fields for a subclass to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.BannerCallback;

/**
 * Base of the binding BannerListBinding: its views with ids and its variables.
 */
public abstract class BaseBannerListBinding extends ViewDataBinding {

    public final RecyclerView mRecyclerView;

    protected BannerCallback iBanner;

    /**
     * Untyped list; its element type is decided by whoever fills it.
     */
    protected ArrayList<Object> banners;

    public BaseBannerListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.mRecyclerView = recyclerView;
    }
}
