/*
 * Binds a screen that has no bound expressions: the constructor maps the inflated views, hands the
 * root layout from slot 0 and the back image from slot 2 to the parent binding, clears the root's
 * binding tag and schedules a bind. Executing that bind only zeroes pendingFlags, which every
 * method reads or writes under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.ui.profile.evaluations.EvaluationsFragment;

import ro.belrator.global.R;

public final class EvaluationsFragmentBinding extends ImageContainerBinding {

    /**
     * Ids fill slots 1 to 5; slot 0, the root, is found by its binding tag, which is why that tag
     * is cleared below.
     */
    public static final SparseIntArray viewIndexes;
    public long pendingFlags = -1;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.appBarLayout, 1);
        viewIndexes.put(R.id.ivBack, 2);
        viewIndexes.put(R.id.textView2, 3);
        viewIndexes.put(R.id.tabEvaluation, 4);
        viewIndexes.put(R.id.evaluationViewPager, 5);
    }

    public EvaluationsFragmentBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIndexes));
    }

    // Views are mapped once and handed over as an array.
    private EvaluationsFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to apply; zeroing the mask is what lets hasPendingBindings turn false after
            // the first bind.
            pendingFlags = 0;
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
        // Only variable id 31 is reported as handled; any other id returns false.
        if (31 != variableId) {
            return false;
        }
        EvaluationsFragment fragment = (EvaluationsFragment) variable;
        return true;
    }
}
