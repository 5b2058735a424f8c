/*
 * Binds a dialog layout with an image, a title, a description and an action button, passing the
 * button and the two text views found by mapBindings to the ButtonTextsBinding base. The
 * constructor marks bit 1 dirty through invalidateAll and requests a rebind. executeBindings then
 * takes and zeroes the flags and, when bit 1 was set, upper-cases the action button's text.
 * setVariable stores nothing, so no variable changes the views.
 */
package app.databinding;

import app.media.MediaUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class AnimatedDialogBinding extends ButtonTextsBinding
{

    /**
     * Slots 2 to 4 hold the image, title and description ids; slot 0 is the root and slot 1 the
     * tagged button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds.put(R.id.dialogImage, 2);
        sViewsWithIds.put(R.id.dialogTitleText, 3);
        sViewsWithIds.put(R.id.dialogDescription, 4);
    }

    public AnimatedDialogBinding(View view, DataBindingComponent dataBindingComponent)
    {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private AnimatedDialogBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        // The order matters: the base takes the button first, then the description from slot 4,
        // then the title from slot 3.
        super(dataBindingComponent, view, (BaseButton) bindings[1], (BaseTextViewRegular) bindings[4], (BaseTextViewBold) bindings[3]);
        actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long l;
        synchronized(this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if((l & 1L) != 0L)
            MediaUtils.setButtonTextUpperCase(actionButton);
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
