/*
 * Binds the splash layout, which has no binding expressions. The view tree is resolved once, the
 * progress bar is handed to ProgressBinding, and the dirty flags only track whether the initial
 * rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;

import ro.belrator.global.R;

public final class SplashBinding extends ProgressBinding {
    @NonNull
    public static final SparseIntArray sViewIds;

    static {
        // Slots 1 to 4 come from these ids and slot 0 is the root; only slot 4, the progress bar,
        // is kept.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.guideL, 1);
        sViewIds.put(R.id.guideR, 2);
        sViewIds.put(R.id.imageView7, 3);
        sViewIds.put(R.id.splashProgressBar, 4);
    }

    public long mDirtyFlags = -1L;

    public SplashBinding(@NonNull View root,
                         @Nullable DataBindingComponent bindingComponent) {
        // Five slots, 0 through 4.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    @SuppressWarnings({"unchecked", "cast"})
    private SplashBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ContentLoadingProgressBar) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing just clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending; 0x1 is the only bit this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted and the value is dropped.
        return true;
    }
}
