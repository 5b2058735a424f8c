/*
 * Base binding for a popular-search entry with no view fields. It carries the entity, a click
 * listener and a position, leaves their setters to subclasses, and passes 0 observable fields to
 * super.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.model.search.FrequentSearchedItemClickListener;
import com.belrator.android.network.entity.PopularSearchEntity;

public abstract class PopularSearchItemBinding extends ViewDataBinding {

    // variables
    public PopularSearchEntity popularSearchEntity;

    public FrequentSearchedItemClickListener itemClickListener;

    public int position;

    public PopularSearchItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setEntity(PopularSearchEntity product);

    public abstract void setPosition(int position);

    public abstract void setItemClickListener(FrequentSearchedItemClickListener itemClickListener);

}
