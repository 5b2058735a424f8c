/*
 * Declares an abstract data-binding base for a sorting-option row made of an icon, a container and
 * a title view, plus public fields for the row's bound values. The constructor only stores the
 * three views and passes zero observable local fields to ViewDataBinding. Each value changes
 * through an abstract setter, so storing and rebinding are left to a concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.network.model.product.SortingOption;

import app.productlist.background.ProductListFragmentRef;
import sorting.SortOption;

public abstract class SortingOptionBinding2 extends ViewDataBinding {
    
    public final AppCompatImageView iconView;
    public final RelativeLayout container;
    public final AppCompatTextView titleView;
    /**
     * Hold the latest bound values; nothing in this class writes them, so the abstract setters
     * below are their only way in.
     */
    public int sortingPosition;
    public boolean selectedFlag;
    public SortOption sortingListener;
    public SortingOption sortingOption;
    public int filterPosition;
    public int resultCount;
    public ProductListFragmentRef selectedFilter;
    
    public SortingOptionBinding2(Object _bindingComponent, View _root, AppCompatImageView iconView, RelativeLayout container, AppCompatTextView titleView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
    }
    
    public abstract void setSortingPosition(int sortingPosition);
    public abstract void setSelectedFlag(boolean selectedFlag);
    public abstract void setFilter(SortOption sortingListener);
    public abstract void setSortingOption(SortingOption sortingOption);
    public abstract void setFilterPosition(int filterPosition);
    public abstract void setResultCount(int resultCount);
    public abstract void setSelectedFilter(ProductListFragmentRef selectedFilter);

}
