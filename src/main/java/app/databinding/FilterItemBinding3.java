/*
 * Abstract binding for a filter row: it holds a label view and a value view fixed at construction,
 * plus a click handler and a filter that subclasses store through the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.filter2.NewFilterFragmentHolder;

import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.network.model.product.Filter;

public abstract class FilterItemBinding3
extends ViewDataBinding {
    public final BaseTextViewMedium labelTextView;
    public NewFilterFragmentHolder clickHandler;
    public Filter filter;
    public final BaseTextViewMedium valueTextView;

    public FilterItemBinding3(Object object, View view, BaseTextViewMedium baseTextViewMedium, BaseTextViewMedium baseTextViewMedium2) {
        // 0 is passed as the observable local field count, so no field changes are tracked.
        super(object, view, 0);
        this.labelTextView = baseTextViewMedium;
        this.valueTextView = baseTextViewMedium2;
    }

    public abstract void setClickHandler(NewFilterFragmentHolder newFilterFragmentHolder);

    public abstract void setFilter(Filter filter);
}
