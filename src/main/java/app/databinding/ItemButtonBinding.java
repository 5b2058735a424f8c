/*
 * Binds a layout with a button and a description text to ActionBinding2, and on a full bind makes
 * the button's text upper case through MediaUtils. There are no variables: invalidateAll sets the
 * only dirty bit and executeBindings consumes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.media.MediaUtils;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class ItemButtonBinding extends ActionBinding2 {

    /**
     * Only slot 2, the description, has an id entry; slot 0 is the root layout and slot 1 is the
     * button.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        ItemButtonBinding.sViewsWithIds.put(R.id.tvDescription, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemButtonBinding(@NonNull final View root, @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, ItemButtonBinding.sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ItemButtonBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (BaseButton) bindings[1], (BaseTextViewRegular) bindings[2]);
        // Clears the button's tag, and the next line clears the root's, once their slots are
        // found.
        this.button.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0x1 is set only by invalidateAll, so the upper-casing runs on full rebinds, not on
        // every executeBindings call.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            MediaUtils.setButtonTextUpperCase((BaseButton) this.button);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int sdkInt) {
        // No field is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object o) {
        // Accepts any id without storing it.
        return true;
    }
}
