/*
 * Holds an image view and two text views of a store header, plus a public click callback, store
 * and position. Only the views are set by the constructor, and the three abstract setters must be
 * supplied by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.store.Store;

import app.callbacks.StoreClickCallback;

public abstract class StoreHeaderBinding extends ViewDataBinding {
    public StoreClickCallback viewModel;
    public Store store;
    /**
     * Defaults to 0 rather than null because it is a primitive int.
     */
    public int position;
    public final AppCompatImageView imageView;
    public final BaseTextViewRegular titleView;
    public final BaseTextViewSemiBold subtitleView;

    public StoreHeaderBinding(Object _bindingComponent, View _root,
                              AppCompatImageView imageView, BaseTextViewRegular titleView, BaseTextViewSemiBold subtitleView) {
        // One observable local field slot is reserved.
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(StoreClickCallback storeClickCallback);

    public abstract void setStore(Store store);

    public abstract void setPosition(int position);
}
