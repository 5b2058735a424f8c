/*
 * Abstract binding for a frequent-search row with no view fields. An item, a click listener and
 * the row's position are handed over through three abstract setters, alongside public fields of
 * the same types.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.model.search.FrequentSearchedItemClickListener;
import com.belrator.android.network.entity.PopularSearchEntity;

public abstract class FrequentSearchItemBinding extends ViewDataBinding {

    public PopularSearchEntity mItem;

    public FrequentSearchedItemClickListener mClickListener;

    public int mPosition;

    public FrequentSearchItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);

    }
    public abstract void setItem(PopularSearchEntity item);
    public abstract void setClickListener(FrequentSearchedItemClickListener clickListener);
    public abstract void setPosition(int position);

}
