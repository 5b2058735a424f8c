/*
 * Binds a language list screen. mapBindings yields the root, a tagged button in slot 1, the title
 * text in slot 2 and the language RecyclerView in slot 3, and these go to the
 * IndicatorPagerBinding base. This class uses bit 2 of mDirtyFlags as its full-rebind marker.
 * invalidateAll sets it, and executeBindings upper-cases the button text only when that bit was
 * pending.
 */
package app.databinding;

import app.media.MediaUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.ChooseCountryAndLanguageFragment;
import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;

import ro.belrator.global.R;

public final class LanguageListBinding extends IndicatorPagerBinding
{

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds.put(R.id.tvScreenTitle, 2);
        sViewsWithIds.put(R.id.rvLanguages, 3);
    }

    public LanguageListBinding(View view, DataBindingComponent dataBindingComponent)
    {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private LanguageListBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        // The base receives the button, the list and the title in that order, so slot 3 is passed
        // before slot 2.
        super(dataBindingComponent, view, (BaseAppCompatButton) bindings[1], (RecyclerView) bindings[3], (BaseTextViewBold) bindings[2]);
        ((BaseAppCompatButton) firstView).setTag(null);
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
        if((l & 2L) != 0L)
            MediaUtils.setButtonTextUpperCase((BaseAppCompatButton) firstView);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        // Only variable id 31 is accepted. The object is cast to ChooseCountryAndLanguageFragment
        // and stored without marking a dirty bit or requesting a rebind, so setting it changes no
        // view. Any other id returns false.
        if(31 == i)
        {
            textView = (ChooseCountryAndLanguageFragment)obj;
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }
}
