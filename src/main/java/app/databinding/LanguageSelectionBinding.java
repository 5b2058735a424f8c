/*
 * Binds a language-selection screen. A title, a language list and a start-shopping button are
 * resolved from the root by ID and handed to MultiViewBinding. No variables or listeners are
 * bound. The only state is the dirty flag, which invalidateAll sets to 0x1 and executeBindings
 * clears, and no binding pass changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;

import ro.belrator.global.R;

public final class LanguageSelectionBinding extends MultiViewBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 match the array size of 4 passed to mapBindings, with slot 0 taken by the
        // root ConstraintLayout.
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.recycler_language_list, 2);
        sViewsWithIds.put(R.id.button_start_shopping, 3);
    }

    /**
     * All bits are set at first, so the binding is pending until the constructor narrows the flag
     * to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LanguageSelectionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LanguageSelectionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The array order differs from the superclass parameter order: the button (3) comes first,
        // then the list (2), then the title (1).
        super(bindingComponent, root,
            (BaseAppCompatButton) bindings[3],
            (RecyclerView) bindings[2],
            (BaseTextViewBold) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings returns true until the first
        // executeBindings.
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
         // No variable is declared, so any id is ignored and reported as set.
         return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
