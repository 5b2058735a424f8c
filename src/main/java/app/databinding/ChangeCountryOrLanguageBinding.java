/*
 * Binds a screen whose only dynamic work is upper-casing the submit button's text. The constructor
 * maps the inflated views, hands the button to the parent binding, clears binding tags and
 * schedules a first bind. pendingFlags is the dirty mask, read and written under the binding's own
 * lock: invalidateAll sets it to 2, executeBindings snapshots and zeroes it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.ui.profile.language.ChangeCountryOrLanguageFragment;

import app.media.MediaUtils;
import ro.belrator.global.R;

public final class ChangeCountryOrLanguageBinding extends SubmitButtonBinding {

    /**
     * Layout ids listed here fill slots 2 to 5 of the bindings array; slots 0 and 1 come from the
     * views' own binding tags.
     */
    public static final SparseIntArray viewIndexes;
    public long pendingFlags = -1;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.appBarLayout, 2);
        viewIndexes.put(R.id.ivBack, 3);
        viewIndexes.put(R.id.tvTitle, 4);
        viewIndexes.put(R.id.rvLanguages, 5);
    }

    public ChangeCountryOrLanguageBinding(View view, DataBindingComponent dataBindingComponent) {
        // Six slots, one past the highest index 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIndexes));
    }

    // Views are mapped once and handed over as an array.
    private ChangeCountryOrLanguageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view,
                (BaseAppCompatButton) bindings[1]);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a flag set while bindings run is kept for
            // the next pass instead of being wiped.
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so the text is re-cased on full rebinds alone.
        if ((j & 2) != 0) {
            MediaUtils.setButtonTextUpperCase(this.button);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (31 != variableId) {
            return false;
        }
        ChangeCountryOrLanguageFragment fragment = (ChangeCountryOrLanguageFragment) variable;
        return true;
    }
}
