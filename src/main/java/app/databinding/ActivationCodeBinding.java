/*
 * Binds an activation-code dialog layout by finding its views with ViewDataBinding.mapBindings and
 * handing the tagged button to the ButtonOnlyBinding base. It keeps one dirty bit. The constructor
 * calls invalidateAll, which sets that bit and requests a rebind. The next executeBindings clears
 * the flags and upper-cases the button text. No variable or observable field drives an update, so
 * after that first pass only another invalidateAll call sets the bit again.
 */
package app.databinding;

import app.media.MediaUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;

import ro.belrator.global.R;

public final class ActivationCodeBinding extends ButtonOnlyBinding
{

    /**
     * Maps view ids to slots of the bindings array. Slots 0 and 1 hold the tagged root and button,
     * so the id entries start at 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds.put(R.id.closeDialog, 2);
        sViewsWithIds.put(R.id.dialogTitleText, 3);
        sViewsWithIds.put(R.id.dialogDescription, 4);
        sViewsWithIds.put(R.id.timeErrorText, 5);
        sViewsWithIds.put(R.id.activationCode, 6);
        sViewsWithIds.put(R.id.errorActivationCode, 7);
        sViewsWithIds.put(R.id.codeLayout, 8);
        sViewsWithIds.put(R.id.sendCodeAgain, 9);
        sViewsWithIds.put(R.id.codeReleaseCounter, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }

    public ActivationCodeBinding(View view, DataBindingComponent dataBindingComponent)
    {
        // 12 is the array size: the root, the button and the ten id entries.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds));
    }

    private ActivationCodeBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        super(dataBindingComponent, view, (BaseButton) bindings[1]);
        button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long l;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a bit set from another thread
            // during this pass is kept for the next pass instead of being lost.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if((l & 1L) != 0L)
            MediaUtils.setButtonTextUpperCase(button);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        return true;
    }
}
