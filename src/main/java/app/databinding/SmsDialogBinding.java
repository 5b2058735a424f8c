/*
 * Connects an SMS code dialog layout to its typed views. The dialog's views are located by id and
 * handed to the superclass. The single variable, a view model, is accepted but never stored.
 * executeBindings only clears the dirty flags, so a rebind pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.ui.dialogfragment.SmsViewModel;

import ro.belrator.global.R;

public final class SmsDialogBinding extends SmsDialogBindingBase {

    /**
     * All eleven dialog views are found by layout id into slots 1 to 11, and slot 0 holds the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.closeDialog, 1);
        sViewIds.put(R.id.dialogTitleText, 2);
        sViewIds.put(R.id.dialogDescription, 3);
        sViewIds.put(R.id.timeErrorText, 4);
        sViewIds.put(R.id.activationCode, 5);
        sViewIds.put(R.id.errorActivationCode, 6);
        sViewIds.put(R.id.completeButton, 7);
        sViewIds.put(R.id.codeLayout, 8);
        sViewIds.put(R.id.sendCodeAgain, 9);
        sViewIds.put(R.id.codeReleaseCounter, 10);
        sViewIds.put(R.id.progressBar, 11);
    }


    public SmsDialogBinding(View root, DataBindingComponent bindingComponent) {
        // 12 is the slot count: the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewIds));
    }


    private SmsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the superclass in its parameter order, which is not slot order: the
        // code input is slot 5, and close is slot 1.
        super(bindingComponent, root, (BaseEditText) bindings[5],
                (ImageView) bindings[1], (LinearLayout) bindings[8]
                , (BaseTextViewBold) bindings[10],
                (BaseButton) bindings[7]
                , (BaseTextViewRegular) bindings[3],
                (BaseTextViewBold) bindings[2]
                , (BaseTextViewRegular) bindings[6],
                (ProgressBar) bindings[11]
                , (BaseTextViewRegular) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit ever set. executeBindings clears it without reading it, so its
            // value only affects hasPendingBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 86 returns true even though the value is dropped. No dirty bit is raised and no
        // rebind is requested.
        if (86 == variableId) {
            // the view model is accepted but not bound to any view
            SmsViewModel vm = (SmsViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bits is the whole pass: hasPendingBindings turns false, and every view
        // keeps the state the layout gave it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
