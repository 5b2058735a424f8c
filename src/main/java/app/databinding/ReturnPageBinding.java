/*
 * Binds a layout with a combo box, a product list and a message view, and its only dynamic step is
 * uppercasing the title text. The public constructor has mapBindings collect twelve views into an
 * array, and the private one casts them into the base class fields. It then calls invalidateAll,
 * which sets bit 1 and requests a rebind. executeBindings later clears the flags under the lock
 * and uppercases the title if bit 1 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.ui.component.BaseComboBox;
import com.belrator.android.ui.component.SlideDownMessageView;

import app.media.MediaUtils;
import ro.belrator.global.R;

public final class ReturnPageBinding extends ReturnBaseBinding {
    private static final ViewDataBinding.IncludedLayouts mIncludes;
    /**
     * Maps view ids to slots 2 to 11 of the array mapBindings fills. Slots 0 and 1, the root
     * layout and title view, are found by their tags, which the constructor then clears.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll replaces it with 1. In
     * this class it is read and reset only inside synchronized blocks.
     */
    public long dirtyFlags = -1L;

    static {
        mIncludes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 2);
        viewIds.put(R.id.slideDownMessageView, 3);
        viewIds.put(R.id.linearLayout1, 4);
        viewIds.put(R.id.ivBack, 5);
        viewIds.put(R.id.returnLayout, 6);
        viewIds.put(R.id.returnTextView, 7);
        viewIds.put(R.id.returnComboBox, 8);
        viewIds.put(R.id.rvProduct, 9);
        viewIds.put(R.id.linearLayout2, 10);
        viewIds.put(R.id.tvSelectedCount, 11);
    }

    public ReturnPageBinding(View root, DataBindingComponent bindingComponent) {
        // 12 is the array size, slots 0 to 11, matching the highest slot listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, mIncludes, viewIds));
    }

    private ReturnPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BaseTextViewBold) bindings[1],
                (ImageView) bindings[5], (BaseComboBox) bindings[8], (ConstraintLayout) bindings[6],
                (BaseTextView) bindings[7], (RecyclerView) bindings[9],
                (SlideDownMessageView) bindings[3], (BaseTextViewBold) bindings[11]);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Copies and zeroes the flags in one locked step, so a flag set after the copy triggers a
     * later rebind instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            MediaUtils.setTextUpperCase(this.titleView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPendingBindings;
            hasPendingBindings = this.dirtyFlags != 0L;
            return hasPendingBindings;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id and keeps no value; executeBindings reads no variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
