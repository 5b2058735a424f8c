/*
 * Binds a county-selection dialog layout. The constructor resolves eleven view slots from the
 * inflated root and hands six of them to CountyDialogBinding. It then invalidates everything so a
 * first binding pass is requested. No variables or listeners are declared, so the dirty flag is
 * the only state: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears
 * it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class CountySelectionBinding extends CountyDialogBinding  {

    /**
     * Maps each layout ID to its slot in the array that mapBindings fills. Slot 0 is the root,
     * which is why numbering starts at 1 and the array size passed to mapBindings is 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.closeDialogButton, 2);
        sViewsWithIds.put(R.id.bodyLayout, 3);
        sViewsWithIds.put(R.id.searchLayout, 4);
        sViewsWithIds.put(R.id.searchEditText, 5);
        sViewsWithIds.put(R.id.searchImageView, 6);
        sViewsWithIds.put(R.id.selectAllLayout, 7);
        sViewsWithIds.put(R.id.removeSelectionsButton, 8);
        sViewsWithIds.put(R.id.recyclerCounty, 9);
        sViewsWithIds.put(R.id.completeTheSelectionButton, 10);
    }

    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the constructor's
     * invalidateAll narrows it to one bit.
     */
    public long mDirtyFlags = -1L;

    public CountySelectionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CountySelectionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1, 3, 4 and 6 are resolved by mapBindings but not kept as superclass fields.
        super(bindingComponent, root,
            (BaseTextViewRegular) bindings[2],
            (BaseTextViewBold) bindings[10],
            (RecyclerView) bindings[9],
            (BaseTextViewRegular) bindings[8],
            (BaseEditText) bindings[5],
            (RelativeLayout) bindings[7]
        );
        ((RelativeLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // With no variables, the single bit 0x1 stands for a full refresh.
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
         // Nothing is stored, and every id is reported as handled.
         return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
