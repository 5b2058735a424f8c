/*
 * Binds a stock-changed dialog layout that holds no variables, and its only binding work passes
 * the button to MediaUtils.setButtonTextUpperCase. The constructor locates the views, hands the
 * button and description text to the parent binding and calls invalidateAll, which sets the single
 * dirty bit that executeBindings consumes. No setter sets that bit, so the button is processed on
 * the first pass and after each later invalidateAll only.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

import app.media.MediaUtils;

public final class StockChangedDialogBindingImpl extends ButtonLabelBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Places the image, the scroll view and the description, which have ids but no
        // expressions, at indices 2 to 4 of the five-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stockChangedDialogImage, 2);
        sViewsWithIds.put(R.id.svStockChangedDialogDescription, 3);
        sViewsWithIds.put(R.id.dialogDescription, 4);
    }

    public long dirtyFlags = -1L;

    public StockChangedDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private StockChangedDialogBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 is the button found by its binding tag, slot 4 is the description text and slot 0
        // is the root.
        super(bindingComponent, root, (BaseButton) bindings[1]
                , (BaseTextViewRegular) bindings[4]);
        AppCompatImageView imageView = (AppCompatImageView) bindings[2];
        ScrollView scrollView = (ScrollView) bindings[3];
        this.button.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, and executeBindings checks for it alone.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here schedules a rebind apart from invalidateAll.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets an invalidateAll that runs during this pass
            // queue another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            MediaUtils.setButtonTextUpperCase(this.button);
        }
    }
}
