/*
 * Binds a layout whose clear button passes taps to a ClearSearchedItemClickListener, which arrives
 * as binding variable 11. The constructor maps two views, creates one ClickListener with source id
 * 1 and calls invalidateAll. invalidateAll sets dirty bit 0x2, and the next executeBindings
 * attaches the click handler to the button. Storing the listener only sets bit 0x1, which
 * executeBindings does not check, because the listener is read again on each click.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickListener;
import click.ClickHandler;

import com.belrator.android.model.search.ClearSearchedItemClickListener;

public final class ClearSearchedItemBinding extends SearchClearBinding implements ClickHandler {

    /**
     * Pending-change bits: 0x1 means the listener changed and 0x2 means a full rebind. The field
     * starts at -1 (all bits set), and the constructor then narrows it to 0x2 through
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout clearButton;

    public final ClickListener clearClickHandler;

    public ClearSearchedItemBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root view tree into an array of 2 slots. Slot 0 is the root
        // RelativeLayout and slot 1 is the clear button.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ClearSearchedItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.clearButton = ((LinearLayout) bindings[1]);
        this.clearButton.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick. The handler is created before
        // invalidateAll, whose rebind attaches it to the button.
        clearClickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (11 == variableId) {
            this.mClearSearchedItemListener = (ClearSearchedItemClickListener) variable;
            synchronized (this) {
                // Only the bit is recorded, because no view shows the listener. It is looked up
                // when the button is pressed.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass leaves its bit for the next rebind instead of losing it.
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearButton.setOnClickListener(clearClickHandler);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ClearSearchedItemClickListener clearSearchedItemClickListener = this.mClearSearchedItemListener;
        // Taps made before any listener is set do nothing. sourceId is not checked because only
        // one view here uses the handler.
        if (clearSearchedItemClickListener != null) {
            clearSearchedItemClickListener.cleanButtonClicked();
        }
    }
}
