/*
 * Tracks three dirty bits: 0x1 for a new FragmentHolder, 0x2 for a new Store and 0x4 for a full
 * rebind. executeBindings copies and clears them under the object lock, rewrites the two texts
 * when 0x2 or 0x4 is set, and attaches the click listener only on 0x4. The location is never
 * drawn; it is read only when the row is clicked, together with the store and two static flags on
 * LcwApplication.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.LcwApplication;
import com.belrator.android.base.BaseShoppingFragment;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.network.model.warehouse.Store;

import click.ClickListener;
import click.ClickHandler;
import app.common.AppUtils;
import app.solvavo.FragmentHolder;

import ro.belrator.global.R;

/**
 * Binds a Store to a row showing its name and address, with a clickable action area. Clicks go
 * through ClickListener id 1 to _internalCallbackOnClick.
 */
public final class StoreItemBinding3 extends StoreInfoBinding implements ClickHandler {

    /**
     * The constructor's invalidateAll overwrites this initial -1 with 4, so the first bind both
     * attaches the listener and fills the texts.
     */
    public long dirtyFlags = -1L;
    public final ClickListener mStoreChangeWarnAndroidViewViewOnClickListener;

    public StoreItemBinding3(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private StoreItemBinding3(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[3], (BaseTextViewMedium) bindings[2], (BaseTextViewBold) bindings[1]);
        // Slot 0 is not stored in any field, yet its tag is cleared like the others.
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        this.mStoreChangeWarnAndroidViewViewOnClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    // The one click callback: warns before the store is changed.
    @Override
    public final void _internalCallbackOnClick(final int id, final View view) {
        final FragmentHolder location = this.location;
        final Store store = this.store;
        // Does nothing unless both a location and a store are bound at click time.
        if (location != null && store != null) {
            store.getWarehouseGroupId();
            String name = store.getName();
            // The new-store message is used only when both static flags are true. For example,
            // enabled and pending picks storeChangeWarnForNew, while enabled but no longer pending
            // picks storeChangeWarnToContinue.
            int messageRes = LcwApplication.newStoreWarnEnabled && LcwApplication.newStoreWarnPending
                    ? R.string.storeChangeWarnForNew
                    : R.string.storeChangeWarnToContinue;
            Object[] formatArgs = new Object[0];
            BaseShoppingFragment fragment = location.fragment;
            String message = AppUtils.getLocalizedStringFromFragment(fragment, messageRes, formatArgs);
            // Hands the store and the resolved warning to the holder's fragment; a null fragment
            // would throw here.
            fragment.selectStore(store, message);
            // Cleared after every handled click, so the new-store message appears at most once
            // each time the pending flag is set.
            LcwApplication.newStoreWarnPending = false;
        }
    }

    /**
     * The location bit 0x1 is in neither mask executeBindings tests, so this only requests a bind
     * that redraws nothing; the new holder takes effect at the next click.
     */
    @Override
    public final void setLocation(final FragmentHolder location) {
        this.location = location;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setStore(final Store store) {
        // Bit 0x2 falls in mask 0x6, so the next bind rewrites both texts, and a null store sets
        // them to null.
        this.store = store;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Store store = this.store;
        final long storeDirty = dirtyFlags & 0x6L;
        String name;
        String address;
        if (storeDirty != 0L && store != null) {
            name = store.getName();
            address = store.getAddress();
        }
        else {
            name = null;
            address = null;
        }
        // Only a full rebind reattaches the listener, since the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.mStoreChangeWarnAndroidViewViewOnClickListener);
        }
        if (storeDirty != 0L) {
            TextViewBindingAdapter.setText(this.actionText, address);
            TextViewBindingAdapter.setText(this.titleText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Assigns 4 rather than ORing, since that bit alone refreshes the texts and the listener.
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Handles ids 8 and 16, the ids the two setters announce; other ids return false.
        boolean b = true;
        if (8 == variableId) {
            this.setLocation((FragmentHolder) variable);
        } else if (16 == variableId) {
            this.setStore((Store) variable);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing observable is registered, so field changes never mark this binding dirty.
        return false;
    }
}
