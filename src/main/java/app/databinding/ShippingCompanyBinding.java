/*
 * Binds a shipping company layout with no variables or expressions: the constructor maps nine
 * slots, passes only the root ConstraintLayout to BaseConstraintBinding and marks the binding
 * dirty, and every bind pass just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.belrator.global.R;

public final class ShippingCompanyBinding extends BaseConstraintBinding {

    /**
     * Eight child ids map to slots 1 to 8; slot 0 is the root, found through its tag, and is the
     * only slot passed on.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.shippingCompanyTitle, 1);
        VIEWS_WITH_IDS.put(R.id.shippingCompanyTitleLayout, 2);
        VIEWS_WITH_IDS.put(R.id.shippingCompanyTitleGroup, 3);
        VIEWS_WITH_IDS.put(R.id.shippingCompanyTitleText, 4);
        VIEWS_WITH_IDS.put(R.id.shippingCompanyImage, 5);
        VIEWS_WITH_IDS.put(R.id.shippingCompanyContent, 6);
        VIEWS_WITH_IDS.put(R.id.titleShippingOptions, 7);
        VIEWS_WITH_IDS.put(R.id.recyclerShippingCompany, 8);
    }

    public ShippingCompanyBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private ShippingCompanyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Declared after the constructor but set before its body runs, since field initializers run
     * right after the super call; invalidateAll then replaces it with 0x1.
     */
    public long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1l;
        }
        requestRebind();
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole pass and hasPendingBindings reports
        // false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
