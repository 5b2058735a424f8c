/*
 * Shows an empty-comments message built from a section title. The SectionTitle arrives through
 * setVariable with id 16, which stores it in the base's thirdView, sets dirty bit 1, notifies the
 * property change and requests a rebind; invalidateAll sets bit 2 instead. executeBindings updates
 * the text when either bit is pending. It formats the title into a string resource, parses the
 * result as HTML and sets it on the text view.
 */
package app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.comments.SectionTitle;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class NoCommentBinding extends MultiViewBinding
{

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static
    {
        // Only the image needs an id entry; slots 0 and 1 are the tagged root and the message
        // text.
        sViewsWithIds.put(R.id.dialogImage, 2);
    }

    public NoCommentBinding(View view, DataBindingComponent dataBindingComponent)
    {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private NoCommentBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        // The image from slot 2 is passed before the text view from slot 1, matching the base
        // constructor's parameter order.
        super(dataBindingComponent, view, (AppCompatImageView) bindings[2], (BaseTextViewRegular) bindings[1]);
        ((BaseTextViewRegular) secondView).setTag(null);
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
        SectionTitle sectiontitle = (SectionTitle) thirdView;
        // Mask 3 covers bit 1 (title set) and bit 2 (full rebind), so the constructor's
        // invalidateAll also produces the message.
        long l1 = l & 3L;
        CharSequence charsequence = null;
        if(l1 != 0L)
        {
            // With no SectionTitle set, null goes into String.format in place of the title.
            if(sectiontitle != null)
                charsequence = sectiontitle.title;
            // the section title is inserted into the html message template
            charsequence = Html.fromHtml(String.format(((BaseTextViewRegular) secondView).getResources()
                    .getString(R.string.noCommentFound_android), charsequence));
        }
        if(l1 != 0L)
            TextViewBindingAdapter.setText((BaseTextViewRegular) secondView, charsequence);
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
        if(16 == i)
        {
            thirdView = (SectionTitle)obj;
            synchronized(this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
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
