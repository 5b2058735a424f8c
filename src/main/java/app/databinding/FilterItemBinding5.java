/*
 * Abstract binding base for a filter row shown as a title and an icon inside a ConstraintLayout.
 * Besides the three final view fields it holds position, label, handler and filter item variables,
 * each with an abstract setter left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.FilterSelection;

import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.network.model.product.FilterItem;

public abstract class FilterItemBinding5 extends ViewDataBinding {

    public int mPosition;

    public String mLabel;

    public FilterSelection mHandler;

    public FilterItem mFilterItem;

    public final BaseTextView titleView;

    
    public final AppCompatImageView iconView;

    
    public final ConstraintLayout rootLayout;

    public FilterItemBinding5(Object _bindingComponent, View _root, BaseTextView titleView, AppCompatImageView iconView, ConstraintLayout rootLayout) {
        // Passes 0, so no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

    public abstract void setPosition(int position);

    public abstract void setLabel(String label);

    public abstract void setHandler(FilterSelection handler);

    public abstract void setFilterItem(FilterItem _filterItem);
}
