/*
 * Declares the binding for a searched-item row: titleView is passed in at construction, while comp
 * holds the LastSearchedItem and ms its click listener for subclasses to bind. No local fields are
 * observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.search.LastSearchedItem;
import com.belrator.android.model.search.SearchedItemClickListener;

public abstract class SearchedItemBinding extends ViewDataBinding {
    public LastSearchedItem comp;
    public SearchedItemClickListener ms;
    public final BaseTextViewRegular titleView;

    public SearchedItemBinding(Object bindingComponent, View view, BaseTextViewRegular baseTextViewRegular) {
        super(bindingComponent, view, 0);
        this.titleView = baseTextViewRegular;
    }
}
