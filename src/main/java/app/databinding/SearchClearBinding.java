/*
 * Abstract binding that carries only a ClearSearchedItemClickListener variable, with no view
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.model.search.ClearSearchedItemClickListener;

public abstract class SearchClearBinding extends ViewDataBinding {

    public ClearSearchedItemClickListener mClearSearchedItemListener;

    public SearchClearBinding(Object obj, View view) {
        // Registers no locally observed fields.
        super(obj, view, 0);
    }
}
