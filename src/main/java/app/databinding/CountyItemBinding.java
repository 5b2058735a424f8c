/*
 * Keeps one county row, a check box inside a root layout, in step with a County and an
 * AddressCallback. Each setter stores its variable, sets its dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits, writes the county name and selected state into
 * the check box, and attaches the row click listener only after a full invalidation. A row click
 * passes the current county to the callback.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.CountyClickHandler;
import com.belrator.android.network.model.address.County;

import address.AddressCallback;
import click.ClickListener;
import app.generated.callback.OnClickListener;

public final class CountyItemBinding extends CountyCheckBinding implements OnClickListener.Listener {
    /**
     * Row click listener, built with this binding and id 1; _internalCallbackOnClick ignores the
     * id because the row has only this clickable view.
     */
    public final ClickListener clickListener;
    // Bit 1: callback, bit 2: county, bit 4: static bindings
    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    public CountyItemBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings fills a 2-slot array with no id table: slot 0 is the root RelativeLayout and
        // slot 1 is the check box.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private CountyItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatCheckBox) bindings[1]);
        // Clears the tags mapBindings used to find these views; setRootTag then stores this
        // binding on the root.
        this.checkBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        // invalidateAll replaces the -1 start value with 4, so the first pass binds the text, the
        // checked state and the listener.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The callback is read at click time, so a later setCallback works without a rebind. A
        // null callback makes the click do nothing, but a null county is still passed on. The
        // callback must be a CountyClickHandler or the cast throws ClassCastException.
        AddressCallback addressCallback = this.callback;
        County county = this.county;
        if (addressCallback != null) {
            ((CountyClickHandler) addressCallback).onCountySelected(county);
        }
    }

    @Override
    public final void setCallback(@Nullable AddressCallback addressCallback) {
        this.callback = addressCallback;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 12 is the id that setVariable maps to the callback.
        notifyPropertyChanged(12);
        // No mask in executeBindings tests bit 1, so this rebind changes no view.
        super.requestRebind();
    }

    @Override
    public final void setCounty(@Nullable County county) {
        this.county = county;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 15 is the id that setVariable maps to the county.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        Boolean selected;
        boolean z;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // leaves its bit for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        County county = this.county;
        String str2 = null;
        // Mask 6 covers the county bit 2 and the static bit 4. After invalidateAll, j = 4 and 4 &
        // 6 = 4, so the row text is bound too. setCounty alone gives 2 & 6 = 2.
        long j2 = j & 6;
        if (j2 != 0) {
            if (county != null) {
                str2 = county.getName();
                selected = county.getSelected();
            } else {
                selected = null;
            }
            // safeUnbox turns a null selected value into false. A null county therefore gives an
            // unchecked box with null text.
            z = ViewDataBinding.safeUnbox(selected);
        } else {
            z = false;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.checkBox, str2);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, z);
        }
        // Only a full invalidation sets bit 4; setCounty alone gives 2 & 4 = 0, so the listener is
        // not attached again.
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, from construction until executeBindings clears
            // them.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // An unknown id returns false. A value of the wrong type for id 12 or 15 throws
        // ClassCastException in the cast.
        if (12 == i) {
            setCallback((AddressCallback) obj);
            return true;
        } else if (15 != i) {
            return false;
        } else {
            setCounty((County) obj);
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
}
