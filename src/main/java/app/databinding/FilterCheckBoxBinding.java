/*
 * Abstract binding base for a filter row with a title, a check box and a root RelativeLayout. It
 * holds the bound views as final fields and keeps the position, handler and filter item variables
 * in public m-fields, whose abstract setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.callbacks.FilterSelection;

import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.network.model.product.FilterItem;

public abstract class FilterCheckBoxBinding extends ViewDataBinding {

    public int mPosition;

    public FilterSelection mHandler;

    public FilterItem mFilterItem;

    public final BaseTextViewMedium titleView;

    
    public final AppCompatCheckBox checkBox;

    
    public final RelativeLayout rootLayout;

    public FilterCheckBoxBinding(Object _bindingComponent, View _root, BaseTextViewMedium titleView, AppCompatCheckBox checkBox, RelativeLayout rootLayout) {
        // Passes 0, so no local fields are observed.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
    }

    public abstract void setPosition(int position);

    public abstract void setHandler(FilterSelection handler);

    public abstract void setFilterItem(FilterItem _filterItem);
}
