/*
 * Binds a dialog layout whose only binding work is to upper-case the button text. It has no
 * variables and never reacts to field changes, so only invalidateAll sets its single dirty bit,
 * and the constructor calls it. executeBindings clears the flag under the lock and, when bit 0x1
 * was set, hands the button to MediaUtils.setButtonTextUpperCase.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.MediaUtils;

import com.belrator.android.base.view.button.BaseButton;

public final class DialogBinding2 extends ViewBaseBinding {
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 1.
     */
    public long dirtyFlagsField = -1L;

    public DialogBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Fills a six-slot bindings array, and viewIndexMap places the image, title, scroll view
        // and description by id. The private constructor then passes slots 1, 5, 3 and 4 to the
        // base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private DialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (com.belrator.android.base.view.button.BaseButton) bindings[1],
                (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[5],
                (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[3],
                (android.widget.ScrollView) bindings[4]
        );

        ((BaseButton) this.buttonView).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit this binding uses, and executeBindings tests it with mask 0x1.
                dirtyFlagsField = 1  ;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlagsField != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so there is never a field change to act on.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = dirtyFlagsField;
            dirtyFlagsField = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // This runs only on a full invalidate pass, so button text set later is not
                // upper-cased again by this binding.
                MediaUtils.setButtonTextUpperCase((BaseButton) this.buttonView);
        }
    }

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();

    static{
        // These ids put the dialog's image, title, scroll view and description into slots 2 to 5.
        viewIndexMap.put(ro.belrator.global.R.id.dialogImage, 2);
        viewIndexMap.put(ro.belrator.global.R.id.dialogTitleText, 3);
        viewIndexMap.put(ro.belrator.global.R.id.svdialogDescription, 4);
        viewIndexMap.put(ro.belrator.global.R.id.dialogDescription, 5);
    }
 
}
