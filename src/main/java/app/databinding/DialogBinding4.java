/*
 * Concrete binding for a dialog layout with a title, a description, a close icon, a complete area,
 * a phone-number text and a call-now view. The constructor collects the views into an array, hands
 * five of them to the parent and marks everything dirty. No variables are bound, so
 * executeBindings only clears that flag and a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class DialogBinding4 extends FragmentPassiveAccountDialogBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is the root, so the ids
     * use slots 1 to 7.
     */
    public static final SparseIntArray $sViewsWithIds = new SparseIntArray();

    public long $dirty = -1L;

    static {
        $sViewsWithIds.put(R.id.dialogTitleText, 1);
        $sViewsWithIds.put(R.id.closeDialog, 2);
        $sViewsWithIds.put(R.id.dialogDescription, 3);
        $sViewsWithIds.put(R.id.lcwPhoneNumber, 4);
        $sViewsWithIds.put(R.id.completeButton, 5);
        $sViewsWithIds.put(R.id.completeLogo, 6);
        $sViewsWithIds.put(R.id.call_now, 7);
    }

    public DialogBinding4(View $root, DataBindingComponent $bindingComponent) {
        // Eight slots cover the root plus the seven ids registered above.
        this($bindingComponent, $root, ViewDataBinding.mapBindings($bindingComponent, $root, 8, null, $sViewsWithIds));
    }

    private DialogBinding4(DataBindingComponent $bindingComponent, View $root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor's parameters, not in index
        // order; slots 6 and 7 are mapped but not handed to the parent.
        super($bindingComponent, $root, (ImageView) bindings[2], (ConstraintLayout) bindings[5], (BaseTextViewRegular) bindings[3], (BaseTextViewBold) bindings[1], (BaseTextViewBold) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag($root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.$dirty = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.$dirty != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.$dirty = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int $localFieldId, Object object, int $fieldId) {
        return false;
    }
}
