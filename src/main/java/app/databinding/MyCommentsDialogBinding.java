/*
 * Binds a dialog layout whose only binding work is turning its button's text upper case. Four
 * views found by id are placed in slots 2 to 5 of a six-slot array. The button in slot 1 and the
 * text in slot 5 go to the superclass. With no variables, the only dirty bit is 0x1, and it is set
 * by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.MediaUtils;

import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

import ro.belrator.global.R;

public final class MyCommentsDialogBinding extends ButtonTextBinding2 {

    // Variables
    public static final SparseIntArray VIEW_IDS;

    // Fields
    public long dirtyFlags = -1;

    static {
        // Maps each layout id to its slot in the bindings array, so mapBindings can place views
        // that carry ids rather than binding tags.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.dialogImage, 2);
        VIEW_IDS.put(R.id.svdialogDescription, 3);
        VIEW_IDS.put(R.id.dialogDescription, 4);
        VIEW_IDS.put(R.id.myCommentsButton, 5);
    }

    public MyCommentsDialogBinding(@androidx.annotation.NonNull View view,
                                   @androidx.annotation.NonNull DataBindingComponent component) {
        // Map views
        this(component, view, ViewDataBinding.mapBindings(component, view, 6,
                null, VIEW_IDS));
    }

    private MyCommentsDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[1], (BaseTextViewSemiBold) bindings[5]);

        this.button.setTag(null);

        final ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);

        setRootTag(view);
        // Invalidate all
        invalidateAll();
    }

    // Execute
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Runs once after each invalidateAll, including the one in the constructor, since nothing
        // else sets bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {
            MediaUtils.setButtonTextUpperCase(this.button);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // This layout declares no variables
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, as the layout has no variable to
        // set.
        return true;
    }
}
