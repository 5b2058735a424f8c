/*
 * Binds one city row: the city's name goes into a text view, and a tap on the row reports the city
 * to the region listener. Setters record which inputs changed as bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views that depend on them. Bit 0x1 means city, 0x2 means region and 0x4 means a full
 * invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import selection.CitySelectionListener;

import click.ClickHandler;
import click.ClickListener;

import com.belrator.android.base.CitySelectionHandler;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.address.City;

public final class CityItemBinding extends CitySelectionBinding implements ClickHandler {

    // Fields
    public long dirtyFlags = -1;

    // Views
    public final RelativeLayout rootLayout;
    public final BaseTextViewRegular cityNameText;

    // Listeners
    public final ClickListener cityClickListener;

    /**
     * Maps the layout's two views, the root layout and the name text, into a two-slot array with
     * no include layouts and no id table.
     */
    public CityItemBinding(@androidx.annotation.NonNull View view,
                           @androidx.annotation.NonNull DataBindingComponent component) {
        // Map views
        this(component, view, ViewDataBinding.mapBindings(component, view, 2,
                null, null));
    }

    private CityItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);

        this.cityNameText = (BaseTextViewRegular) bindings[1];
        this.cityNameText.setTag(null);

        setRootTag(view);
        // Listeners
        cityClickListener = new ClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }

    /**
     * Reads city and region when the click happens, so a region set after the last rebind still
     * receives the tap. With no region the click does nothing. The region must be a
     * CitySelectionHandler for the cast to succeed.
     */
    @Override
    public final void _internalCallbackOnClick(int source, View view) {
        // Region selected
        City city = this.city;
        CitySelectionListener citySelectionListener = this.region;

        boolean regionListener = citySelectionListener != null;
        if (regionListener) {
            ((CitySelectionHandler) citySelectionListener).onCitySelected(city);
        }
    }

    // City
    @Override
    public final void setCity(@Nullable City city) {
        this.city = city;
        synchronized (this) {
            // Bit 0x1 alone refreshes the name text on the next rebind but leaves the click
            // listener as it was.
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    // Region
    @Override
    public final void setRegion(@Nullable CitySelectionListener region) {
        this.region = region;
        synchronized (this) {
            // Bit 0x2 is not part of any mask in executeBindings, so a new region changes no view;
            // the click handler reads it directly instead.
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    // Execute
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Models
        final City city = this.city;

        // Mask 0x5 covers a city change or a full invalidation. For example, after setCity(null)
        // the flags are 0x1, the name stays null and the text view is given null text.
        boolean itemCityVal = (dirtyFlags & 0x5L) != 0 && city != null;
        String getItemCityName = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if (itemCityVal) {
                getItemCityName = city.getName();
            }
        }


        // Process views
        ////////////////////////////////////
        // 0x4L, Click
        ////////////////////////////////////
        if ((dirtyFlags & 0x4L) != 0) {
            // Views
            this.rootLayout.setOnClickListener(this.cityClickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.cityNameText, getItemCityName);
        }
    }

    // Dirty flag
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // Dirty flag
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending city or region bits; 0x4 still
            // rebinds both the name text and the click listener, so no city change is lost.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Variable
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 10 and 12 are accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 10 -> {
                setCity((City) variable);
                return true;
            }
            case 12 -> {
                setRegion((CitySelectionListener) variable);
                return true;
            }
            default ->
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
