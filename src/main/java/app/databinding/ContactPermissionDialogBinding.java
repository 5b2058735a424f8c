/*
 * Binds a dialog layout whose root is a CardView, passing an ImageView and a regular text view to
 * the base binding and keeping a bold title view only as a local. No data is bound, so each pass
 * just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class ContactPermissionDialogBinding extends ItemHeaderBinding {

    /**
     * Fills slots 1 to 3 from view ids, and slot 0 is the CardView root, which gives the count of
     * 4 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.ic_close_order_status, 1);
        viewIds.put(R.id.contactPermissionTitleText, 2);
        viewIds.put(R.id.contactPermissionsDialogText, 3);
    }

    public long dirtyFlags;

    public ContactPermissionDialogBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ContactPermissionDialogBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 3 is passed before slot 1 because the arguments follow the base constructor's
        // parameter order; a view type that doesn't match throws ClassCastException.
        super(component, view, (BaseTextViewRegular) bindings[3], (ImageView) bindings[1]);
        // View that has an id but no field in the base binding.
        BaseTextViewBold contactPermissionTitleText = (BaseTextViewBold) bindings[2];
        this.dirtyFlags = -1;

        ((CardView) bindings[0]).setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        this.setRootTag(view);
        // Replaces the -1 set above with bit 1 and requests a rebind.
        this.invalidateAll();
    }

    /**
     * Nothing is registered for observation, so no change can dirty this binding and the result is
     * always false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit is the only work a pass does, and afterwards hasPendingBindings reports
        // false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
