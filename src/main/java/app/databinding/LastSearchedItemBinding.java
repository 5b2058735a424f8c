/*
 * Binds one recent-search row. The item's text goes into the title view, and a click on the row
 * layout is passed to a SearchedItemClickListener together with the item. The item is kept in comp
 * and the listener in ms. Setters store the value, record a dirty bit and request a rebind, and
 * executeBindings then applies only what changed. The click listener is attached to the row only
 * on a full rebind, and the current item and listener are read when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import click.ClickHandler;
import click.ClickListener;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.search.LastSearchedItem;
import com.belrator.android.model.search.SearchedItemClickListener;

import ro.belrator.global.R;

public final class LastSearchedItemBinding extends SearchedItemBinding implements ClickHandler {

    /**
     * Only the arrow image is found by id, in slot 2. Slots 0 and 1 hold the row layout and title,
     * whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.arrowImageView, 2);
    }
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    // listeners
    public final ClickListener clickListener;

    public LastSearchedItemBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private LastSearchedItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (BaseTextViewRegular) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Created once and attached to the row layout on the first full pass.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Calls the listener even when no item is set, passing null in that case. With no listener
     * set, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        LastSearchedItem item = this.comp;
        SearchedItemClickListener searchedItemClickListener = this.ms;
        if (searchedItemClickListener != null) {
            searchedItemClickListener.searchedItemClicked(item);
        }
    }

    /**
     * Bit 0x2 is not tested by executeBindings because ms is read at click time, not bound to a
     * view.
     */
    public final void setSearchedItemClickListener(SearchedItemClickListener searchedItemClickListener) {
        this.ms = searchedItemClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LastSearchedItem item = this.comp;
        // 0x5 covers a new item (0x1) or a full rebind (0x4). With no item set, the title receives
        // null.
        long itemDirty = dirtyFlags & 0x5L;
        String text = itemDirty != 0L && item != null ? item.getText() : null;
        // The listener object is final, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is in both masks that executeBindings tests, so both the click listener and the
     * title are rebound.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Id 16 stores the item with bit 0x1, and id 70 goes through the listener setter. Any other id
     * is refused with false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.comp = (LastSearchedItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else if (70 == variableId) {
            setSearchedItemClickListener((SearchedItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable is registered, so no field change is handled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): searchedItemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
