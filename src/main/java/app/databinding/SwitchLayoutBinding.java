/*
 * Binds a switch layout whose only bound expression upper-cases totalText. The views are mapped
 * into a 5-slot array and three of them go to the parent. The upper-casing runs when
 * executeBindings finds the flag that invalidateAll set.
 */
package app.databinding;

import app.media.MediaUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class SwitchLayoutBinding extends PriceSummaryBinding {
    /**
     * Holds ids for slots 2 to 4. Slot 1, totalText, and slot 0, the root, are found through their
     * binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.textWareHouseSwitch, 2);
        VIEW_IDS.put(R.id.layoutSwitchButton, 3);
        VIEW_IDS.put(R.id.buttonNegative, 4);
    }

    public SwitchLayoutBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }

    private SwitchLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Passes slots 4, 1 and 2 in the parent constructor's order; slot 1 becomes totalText.
        super(component, view, (BaseTextViewBold) bindings[4], (BaseTextViewBold) bindings[1], (BaseTextViewRegular) bindings[2]);
        LinearLayout linearLayout = (LinearLayout) bindings[3];
        // Clears the binding tags; setRootTag then stores this binding on the root view.
        this.totalText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets bit 1, so the first pass upper-cases the text.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Copies and clears under the lock, so a concurrent invalidateAll is kept for the next
            // pass.
            this.dirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            MediaUtils.setTextUpperCase(this.totalText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, because this layout has no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }
}
