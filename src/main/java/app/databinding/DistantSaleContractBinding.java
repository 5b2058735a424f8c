/*
 * Provides a DataBinding class for a layout that has twelve child views and no bound variables.
 * The static table gives mapBindings the array slot for each view, and slot 0 holds the root
 * ConstraintLayout. invalidateAll sets the dirty flags to 1 and requests a rebind, and
 * executeBindings only clears them, so no view is ever changed from data. setVariable accepts any
 * id without storing it, and field changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.belrator.global.R;

public final class DistantSaleContractBinding extends SingleViewBinding {

    /**
     * View ids map to slots 1–12, and slot 0 is kept for the root, which is why mapBindings is
     * asked for 13 slots.
     */
    public static final SparseIntArray VIEW_ID_INDICES;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDICES = sparseIntArray;
        sparseIntArray.put(R.id.codWarningTextConstraintLayout, 1);
        VIEW_ID_INDICES.put(R.id.codWireDescText, 2);
        VIEW_ID_INDICES.put(R.id.codWarningText, 3);
        VIEW_ID_INDICES.put(R.id.codWireDisc, 4);
        VIEW_ID_INDICES.put(R.id.preInformationConstraintLayout, 5);
        VIEW_ID_INDICES.put(R.id.preInformationFromWebView, 6);
        VIEW_ID_INDICES.put(R.id.distantSaleConstraintLayout, 7);
        VIEW_ID_INDICES.put(R.id.distantSaleContractWebView, 8);
        VIEW_ID_INDICES.put(R.id.contractCheckLayout, 9);
        VIEW_ID_INDICES.put(R.id.contractCheckBox, 10);
        VIEW_ID_INDICES.put(R.id.contractCheckBoxText, 11);
        VIEW_ID_INDICES.put(R.id.contractClarification, 12);
    }
    /**
     * Starting at -1 makes hasPendingBindings report pending work until the constructor's
     * invalidateAll narrows the flags to 1.
     */
    public long mDirtyFlags = -1L;

    public DistantSaleContractBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, VIEW_ID_INDICES));
    }

    private DistantSaleContractBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0]);
        // The root's tag is cleared before setRootTag attaches this binding to the view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expression is bound, so a binding pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
