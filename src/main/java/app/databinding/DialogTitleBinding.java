/*
 * Binds a dialog-title layout holding a button and a title text, both passed to ButtonTextBinding.
 * Its only binding work is upper-casing the button text through ViewUtils. That runs on the first
 * executeBindings after construction or after invalidateAll, because invalidateAll sets the only
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;
import util.ViewUtils;

public final class DialogTitleBinding extends ButtonTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title has an ID entry. The button in slot 1 and the root in slot 0 are found by
        // mapBindings through their view tags, and the constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.dialogTitleText, 2);
    }

    /**
     * Starts with all bits set and is narrowed to 0x1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DialogTitleBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogTitleBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (Button) bindings[1],
            (BaseTextViewRegular) bindings[2]
        );
        // Clears the tag that was used to find the button, since the lookup is done.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
         return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside the lock keeps any invalidateAll that arrives during
            // the view work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the upper-casing runs once per full
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
        ViewUtils.setTextUpperCase(this.button);
        }
    }
}
