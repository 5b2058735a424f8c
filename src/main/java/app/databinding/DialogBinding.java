/*
 * Binds a dialog layout whose only bound expression upper-cases the action button text. Views are
 * mapped into a 6-slot array, and the button and a close image go to the parent. A full
 * invalidation sets bit 1, so the next executeBindings applies the upper-casing once.
 */
package app.databinding;

import app.media.MediaUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class DialogBinding extends ActionBinding {
    /**
     * Holds ids for slots 2 to 5. Slot 1, the action button, and slot 0, the root, are found
     * through their binding tags instead.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    public DialogBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, VIEW_IDS));
    }

    private DialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is the action button; slot 3 is the view that VIEW_IDS maps from
        // dialogCloseButton.
        super(component, view, (Button) bindings[1], (AppCompatImageView) bindings[3]);
        BaseTextViewRegular baseTextViewRegular = (BaseTextViewRegular) bindings[5];
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[2];
        ScrollView scrollView = (ScrollView) bindings[4];
        // Clears the tags used to find these views; setRootTag then stores this binding on the
        // root.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 1, so the text is upper-cased on the first pass and after
        // each full invalidation.
        if ((j & 1) != 0) {
            MediaUtils.setButtonTextUpperCase(this.actionButton);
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
        // Accepts any id and stores nothing, because this layout has no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }

    static {
        VIEW_IDS.put(R.id.dialogImage, 2);
        VIEW_IDS.put(R.id.dialogCloseButton, 3);
        VIEW_IDS.put(R.id.svdialogDescription, 4);
        VIEW_IDS.put(R.id.dialogDescription, 5);
    }
}
