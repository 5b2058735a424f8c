/*
 * Binds one filter option. The FilterItem's title fills the label, and its status string picks the
 * colours, opacity and clickability. The position and a FilterSelectionHandler are kept only for
 * clicks. Setters store a value, set a bit in mDirtyFlags under the lock and request a rebind.
 * executeBindings copies and clears the bits and refreshes the views only when the item changed or
 * everything was invalidated. A container click reaches _internalCallbackOnClick through
 * mCallback19, which asks the handler to select the item at the stored position.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.databinding.ClickCallback;
import click.ClickListener;
import app.filter2.FilterSelectionHandler;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.product.FilterItem;

import ro.belrator.global.R;

public final class FilterItemBinding2 extends FilterItemBinding implements ClickCallback {

    // listeners
    public final ClickListener mCallback19;

    public FilterItemBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FilterItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (CardView) bindings[1]
            , (BaseTextViewRegular) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.card.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        mCallback19 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xc mask, so a full invalidate redraws every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 60, 8 and 16 go to setPosition, setHandler and setItem; any other id returns false.
        if (60 == variableId) {
            setPosition((int) variable);
        }
        else if (8 == variableId) {
            setHandler((FilterSelectionHandler) variable);
        }
        else if (16 == variableId) {
            setItem((FilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(FilterSelectionHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Handler (0x2) and position (0x1) lie outside every mask in executeBindings, so they
            // change only what a later click does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setItem(FilterItem Item) {
        this.item = Item;
        synchronized(this) {
            // The item is not registered as an observable, so edits inside it show only after
            // setItem is called again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        FilterItem item = this.item;
        boolean itemFilterItemStatusEqualsSELECTED = false;
        boolean itemFilterItemStatusEqualsDISABLED = false;
        String itemFilterItemStatus = null;
        int cardColor = 0;
        float cardAlpha = 0f;
        boolean containerClickable = false;
        int labelColor = 0;

        // 0xc is the item bit (0x4) ORed with the invalidate bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.filterItemStatus
                    itemFilterItemStatus = item.getFilterItemStatus();
                }

                // A null item or null status leaves both tests false, which gives the plain look:
                // full opacity, clickable and unselected colours. equals is case-sensitive, so
                // "selected" matches neither state.
                if (itemFilterItemStatus != null) {
                    // read item.filterItemStatus.equals("SELECTED")
                    itemFilterItemStatusEqualsSELECTED = itemFilterItemStatus.equals("SELECTED");
                    // read item.filterItemStatus.equals("DISABLED")
                    itemFilterItemStatusEqualsDISABLED = itemFilterItemStatus.equals("DISABLED");
                }
            if ((dirtyFlags & 0xcL) != 0) {
                if(itemFilterItemStatusEqualsSELECTED) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // For example, status "DISABLED" makes the selected test false and the disabled test
            // true. The card gets the white tint and the unselected label colour, alpha 0.5 and a
            // non-clickable container. Status "SELECTED" gives the aqua-blue card, a white label,
            // alpha 1.0 and stays clickable.
            if ((dirtyFlags & 0xcL) != 0) {
                if(itemFilterItemStatusEqualsDISABLED) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read item.filterItemStatus.equals("SELECTED") ? @color/lcwAquaBlue : @color/white
                cardColor = ((itemFilterItemStatusEqualsSELECTED) ? (ViewDataBinding.getColorFromResource(this.card, R.color.lcwAquaBlue)) : (ViewDataBinding.getColorFromResource(this.card, R.color.white)));
                // read item.filterItemStatus.equals("SELECTED") ? @color/white : @color/lcw_6b778d
                labelColor = ((itemFilterItemStatusEqualsSELECTED) ? (ViewDataBinding.getColorFromResource(this.label, R.color.white)) : (ViewDataBinding.getColorFromResource(this.label, R.color.lcw_6b778d)));
                // read item.filterItemStatus.equals("DISABLED") ? 0.5f : 1.0f
                cardAlpha = ((itemFilterItemStatusEqualsDISABLED) ? (0.5f) : (1.0f));
                // read item.filterItemStatus.equals("DISABLED") ? false : true
                containerClickable = !itemFilterItemStatusEqualsDISABLED;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // setAlpha needs API 11 and background tint lists need API 21. On older versions
                // those properties keep their previous values.
                if(getBuildSdkInt() >= 11) {

                        this.card.setAlpha(cardAlpha);
                }

                if(getBuildSdkInt() >= 21) {

                        this.card.setBackgroundTintList(Converters.convertColorToColorStateList(cardColor));
                }
                TextViewBindingAdapter.setText(this.label, itemTitle);
                this.label.setTextColor(labelColor);
                // setOnClick installs mCallback19 and then sets the clickable flag from
                // containerClickable, so a disabled item keeps the listener but ignores taps.
                ViewBindingAdapter.setOnClick(this.container, mCallback19, containerClickable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        int position = this.position;
        // The fields are copied to locals so the checks and the call see one consistent set of
        // values.
        FilterSelectionHandler handler = this.handler;
        FilterItem item = this.item;

        // The handler is called only when the handler, the item and its status are all non-null;
        // otherwise the click does nothing.
        if (handler != null && item != null) {
            String itemFilterItemStatus = item.getFilterItemStatus();
            if (itemFilterItemStatus != null) {
                itemFilterItemStatus.equals("SELECTED");
                handler.selectItem(item, position);
            }
        }
    }

    /**
     * Every bit starts set until the constructor's invalidateAll narrows the value to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): handler
        flag 2 (0x4L): item
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): item.filterItemStatus.equals("SELECTED") branches
        flags 8-11 (0x100L-0x800L): item.filterItemStatus.equals("DISABLED") branches
    flag mapping end*/
}
