/*
 * Abstract binding for a filter or sort row with a check icon, a RelativeLayout container and a
 * label. The row's model values are kept as public fields, and each has an abstract setter that
 * concrete subclasses implement. No local observable fields are registered with ViewDataBinding,
 * and the constructor only captures the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.productlist.background.ProductListFragmentBox;

import com.belrator.android.network.model.product.FilterItem;

public abstract class FilterItemBinding8 extends ViewDataBinding {
    public final AppCompatImageView checkIcon;
    public final RelativeLayout container;
    public int itemCount;
    public final AppCompatTextView label;
    public FilterItem filterItem;
    public boolean selected;
    /**
     * Boxed Integer, so unlike itemCount and selectedIndex it can hold null. An int field defaults
     * to 0, while this one defaults to null.
     */
    public Integer badgeCount;
    public ProductListFragmentBox sortOption;
    public int selectedIndex;

    /**
     * Parameters come in the order checkIcon, container, label. The 0 passed to super means no
     * observable fields are tracked.
     */
    public FilterItemBinding8(Object _bindingComponent, View _root, AppCompatImageView checkIcon, RelativeLayout container, AppCompatTextView label) {
        super(_bindingComponent, _root, 0);
        this.checkIcon = checkIcon;
        this.container = container;
        this.label = label;
    }

    public abstract void setItemCount(int ItemCount);

    public abstract void setSortOption(ProductListFragmentBox sortOption);

    public abstract void setFilterItem(FilterItem FilterItem);

    public abstract void setSelected(boolean Selected);

    public abstract void setSelectedIndex(int SelectedIndex);

    public abstract void setBadgeCount(Integer BadgeCount);
}
