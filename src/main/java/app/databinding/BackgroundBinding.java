/*
 * Binds a clickable ConstraintLayout row to a drawable resource id and a click handler. Each
 * setter stores its value, sets a dirty bit under a lock and requests a rebind. executeBindings
 * then takes and clears the bits and updates only the views whose bits are set. Bit 1 marks the
 * handler, bit 2 the background resource, and bit 4, set by invalidateAll, a full rebind. A click
 * reads the handler when it happens, so a handler change needs no view work.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.HomeEventHandler;
import app.home.data.HomeFragmentIndexCallback;

import click.ClickHandler;
import click.ClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundBinding extends ContentItemBinding implements ClickHandler {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public final ClickListener clickListener;

    public BackgroundBinding(View view, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view);
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);

        // The listener passes action id 1 back to _internalCallbackOnClick, which ignores the id
        // because this is the only listener.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        HomeEventHandler homeEventHandler = this.mItemViewModel;

        // A null handler makes the tap do nothing; a non-null one must be a
        // HomeFragmentIndexCallback, or the cast below throws.
        boolean z = homeEventHandler != null ? true : false;
        if (z) {
            HomeFragmentIndexCallback homeFragmentIndexCallback = (HomeFragmentIndexCallback) homeEventHandler;
            homeFragmentIndexCallback.fragment.openComeAndGetItNow(homeFragmentIndexCallback.index, false);
        }
    }

    public final void setBackgroundRes(int i) {
        this.mPosition = i;
        synchronized (this) {
            // Bit 2 marks the background; the mask 6 in executeBindings catches it together with
            // the full-rebind bit.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int i = this.mPosition;

        if ((6 & j) != 0) {
            ConstraintLayout constraintLayout = this.rootLayout;
            Intrinsics.checkNotNullParameter(constraintLayout, "layout");
            // Example: resource 0 clears the background to null; any other id is loaded through
            // ContextCompat.getDrawable with the layout's context.
            constraintLayout.setBackground(i != 0 ? ContextCompat.getDrawable(constraintLayout.getContext(), i) : null);
        }

        if ((j & 4) != 0) {
            // The listener never changes, so it is attached only on a full rebind (bit 4), not on
            // each variable change.
            this.rootLayout.setOnClickListener(this.clickListener);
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
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are replaced by the single full-rebind
            // bit, whose masks cover every view update.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (8 == i) {
            this.mItemViewModel = (HomeEventHandler) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
            return true;
        } else if (20 == i) {
            // obj must be a non-null Integer, because it is unboxed here.
            setBackgroundRes((Integer) obj);
            return true;
        } else {
            return false;
        }
    }
}
