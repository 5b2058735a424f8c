/*
 * Holds four text views for a store row, plus three public values: a click callback, a store and a
 * position. The constructor stores only the views, and the three setters are abstract, so a
 * subclass must supply them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.store.Store;

import app.callbacks.StoreClickCallback;

public abstract class StoreDetailBinding extends ViewDataBinding {
    public StoreClickCallback viewModel;
    public Store store;
    /**
     * A primitive int, so it reads 0, not null, until a position is assigned.
     */
    public int position;
    public final BaseTextViewRegular nameView;
    public final BaseTextViewSemiBold subtitleView;
    public final BaseTextViewRegular priceView;
    public final BaseTextViewRegular discountView;

    public StoreDetailBinding(Object _bindingComponent, View _root,
                              BaseTextViewRegular nameView, BaseTextViewSemiBold subtitleView, BaseTextViewRegular priceView, BaseTextViewRegular discountView) {
        // Reserves one observable local field slot.
        super(_bindingComponent, _root, 1);
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.discountView = discountView;
    }

    public abstract void setViewModel(StoreClickCallback storeClickCallback);

    public abstract void setStore(Store store);

    public abstract void setPosition(int position);
}
