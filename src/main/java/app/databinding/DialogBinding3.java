/*
 * Forces the text of two bold text views in a dialog layout to upper case, and does nothing else
 * dynamic. The constructor maps the inflated view tree into a six-slot array, hands the typed
 * views to the shared base binding and schedules a first pass through invalidateAll.
 * executeBindings then consumes the single dirty bit. Within this class only invalidateAll sets
 * that bit, so no variable or field change triggers another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import app.media.MediaUtils;
import ro.belrator.global.R;

public final class DialogBinding3 extends ViewBaseBinding {
    /**
     * Places the three views found by id at indices 3 to 5 of the array mapBindings returns;
     * mapBindings fills the other indices from the layout itself.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.imageViewClose, 3);
        viewIdMap.put(R.id.dialogTitleText, 4);
        viewIdMap.put(R.id.tvMessage, 5);
    }

    public DialogBinding3(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private DialogBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (BaseTextViewBold) bindings[1],
                (BaseTextViewBold) bindings[2],
                (ImageView) bindings[3],
                (BaseTextViewRegular) bindings[5]
        );
        // All bits start set, but invalidateAll at the end assigns 0x1 rather than OR-ing, so the
        // first pass starts from that single bit.
        this.dirtyFlags = -1L;

        ((BaseTextViewBold) buttonView).setTag(null);
        ((BaseTextViewBold) titleText).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under one lock, so a request made while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1) != 0) {
            MediaUtils.setTextUpperCase((BaseTextViewBold) buttonView);
            MediaUtils.setTextUpperCase((BaseTextViewBold) titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value; nothing in this binding reads a
        // variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
