/*
 * Binds a Country to a list row and shows the country's support name in the text view. setItem
 * stores the country, marks it dirty and requests a rebind, and executeBindings then writes the
 * name. Pending work is kept in dirtyFlags, a bit set guarded by synchronized (this): setters OR
 * bits in, and executeBindings reads and clears them in one step. Only bits 8 and 16 lead to view
 * updates. The row's click listener is attached only on a full invalidation, and each click passes
 * the stored payload to BundleFactory.check.
 */
package app.databinding;

import app.util.BundleFactory;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ro.belrator.global.R;

import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.network.model.localization.Country;

import app.databinding.ClickCallback;
import click.ClickListener;

public final class CountryItemBinding extends SimpleTextBinding2 implements ClickCallback {

    /**
     * Maps the icon's layout id to slot 2 of the array that mapBindings fills; the root and the
     * text view take slots 0 and 1 and are found by their binding tags.
     */
    public static final SparseIntArray viewIds;

    public final LinearLayout rootLayout;

    public final ClickListener itemClickListener;

    /**
     * Bits: 1 for variable 60, 4 for a payload reset, 8 for the item, 16 for a full invalidation.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.icon, 2);
    }

    public CountryItemBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
    }

    // Receives the views found by a single mapBindings call.
    private CountryItemBinding(DataBindingComponent component, View view, Object[] mapBindings) {
        super(component, view, (BaseTextView) mapBindings[1]);
        // invalidateAll at the end of the constructor overwrites this, leaving exactly bit 16.
        this.dirtyFlags = -1L;
        ImageView imageView = (ImageView) mapBindings[2];
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        this.rootLayout = linearLayout;
        // Clears the binding tags that mapBindings used to find these views.
        linearLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(view);
        // Source id 1 comes back to _internalCallbackOnClick, which does not read it.
        this.itemClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Country country = (Country) this.mItem;
        // 24 is bits 8 and 16, so the text is refreshed after setItem or a full invalidation. For
        // example, flags 8 gives 8 & 24 = 8, so the text changes, while 8 & 16 = 0 leaves the
        // listener alone.
        long itemChanged = flags & 24;
        String countryName = null;
        if (itemChanged != 0) {
            // A null country leaves countryName null, so setText empties the row's text.
            if (country != null) {
                countryName = country.getSupportCountryName();
            }
        }
        if ((flags & 16) != 0) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
        if (itemChanged != 0) {
            TextViewBindingAdapter.setText(this.text, countryName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops other pending bits; bit 16 alone drives both
            // the listener and the text.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    public final void setItem(Country country) {
        this.mItem = country;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public final void resetListener() {
        // The payload is cleared before bit 4 is set, so setVariable must store a new payload only
        // after calling this method.
        this.mPayload = null;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Variable 60 must be a non-null Integer because intValue() unboxes it. The value is
        // discarded and only bit 1 is set, which executeBindings never acts on.
        if (60 == variableId) {
            ((Integer) obj).intValue();
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(60);
            super.requestRebind();
        } else if (40 == variableId) {
            Boolean value = (Boolean) obj;
        } else if (8 == variableId) {
            BundleFactory.check(obj);
            resetListener();
            // The payload is stored after resetListener because that call sets mPayload to null.
            this.mPayload = obj;
        } else if (16 != variableId) {
            return false;
        } else {
            setItem((Country) obj);
        }
        return true;
    }

    @Override // app.databinding.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Only the stored payload is passed on; the source id and the clicked view are not used.
        BundleFactory.check(this.mPayload);
    }
}
