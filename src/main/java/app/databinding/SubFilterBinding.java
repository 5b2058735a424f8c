/*
 * Binds a sub-filter screen. Nineteen child slots are resolved from the root, fourteen are handed
 * to FilterBinding, and two views get click listeners that call applyFilters on the current
 * FilterSubFragment. The fragment arrives through setVariable id 31 or setFilterSubFragment and is
 * read from the field at click time, so it can be set or replaced after the listeners are
 * attached. Listeners and upper-cased text are applied only on a full invalidation (bit 0x2).
 * Setting the fragment raises bit 0x1, which requests a rebind but changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.ui.filter.FilterSubFragment;

import app.databinding.ClickCallback;
import click.ClickListener;
import ro.belrator.global.R;
import util.ViewUtils;

public final class SubFilterBinding extends FilterBinding implements ClickCallback {

    /**
     * IDs start at 3 because slots 1 and 2 hold the two clickable views, which mapBindings finds
     * by tag rather than by ID.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_top, 3);
        sViewsWithIds.put(R.id.toolbarTitle, 4);
        sViewsWithIds.put(R.id.allFilterAndClearButton, 5);
        sViewsWithIds.put(R.id.minMaxValueLayout, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.minValueLayout, 8);
        sViewsWithIds.put(R.id.minValueInputLayout, 9);
        sViewsWithIds.put(R.id.minValueEditText, 10);
        sViewsWithIds.put(R.id.maxValueLayout, 11);
        sViewsWithIds.put(R.id.maxValueInputLayout, 12);
        sViewsWithIds.put(R.id.maxValueEditText, 13);
        sViewsWithIds.put(R.id.searchFilterEditLayout, 14);
        sViewsWithIds.put(R.id.searchFilterImageView, 15);
        sViewsWithIds.put(R.id.searchFilterEditText, 16);
        sViewsWithIds.put(R.id.recyclerSubFilter, 17);
        sViewsWithIds.put(R.id.errorMessageLayout, 18);
        sViewsWithIds.put(R.id.newFilterButton, 19);
    }

    /**
     * Dirty bits: 0x1 is the fragment and 0x2 a full invalidation. The initial -1 keeps the
     * binding pending until the constructor narrows it.
     */
    public long mDirtyFlags = -1L;

    // Listener Stubs
    public final ClickListener mCallback1;


    public final ClickListener mCallback2;


    public SubFilterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 20 slots are the root at 0, the two tagged views at 1 and 2, and IDs at 3 to 19.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private SubFilterBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 3, 7, 9, 12 and 19 are resolved but not handed to the superclass.
        super(bindingComponent, root,
            (BaseTextViewMedium) bindings[5],
            (LinearLayout) bindings[18],
            (BaseEditText) bindings[13],
            (ConstraintLayout) bindings[11],
            (ConstraintLayout) bindings[6],
            (BaseEditText) bindings[10],
            (ConstraintLayout) bindings[8],
            (RecyclerView) bindings[17],
            (LinearLayout) bindings[14],
            (BaseEditText) bindings[16],
            (AppCompatImageView) bindings[15],
            (BaseTextViewBold) bindings[2],
            (AppCompatImageView) bindings[1],
            (BaseTextViewBold) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags used to find slots 1 and 2, since the lookup is done.
        this.view2.setTag(null);
        this.applyButton.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Ids 1 and 2 let _internalCallbackOnClick tell the two clicked views apart. Both
        // listeners exist before invalidateAll, so the first pass can attach them.
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit that executeBindings tests, so this is what triggers listener
            // wiring.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids other than 31 return false. A value for 31 that is not a FilterSubFragment
            // throws ClassCastException at the cast.
            if (31 == variableId) {
                setFilterSubFragment((FilterSubFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setFilterSubFragment(@Nullable FilterSubFragment FilterSubFragment) {
        // The field is written before the flag is raised, so a rebind or click that follows sees
        // the new fragment.
        this.mFilterSubFragment = FilterSubFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {

        // Both ids lead to applyFilters on the fragment held at click time. With no fragment set,
        // a click does nothing.
        switch(callbackId) {
            case 1: {
                FilterSubFragment filterSubFragment = mFilterSubFragment;
                // filterSubFragment != null
                boolean filterSubFragmentJavaLangObjectNull = false;

                filterSubFragmentJavaLangObjectNull = (filterSubFragment) != (null);
                if (filterSubFragmentJavaLangObjectNull) {
                    filterSubFragment.applyFilters();
                }
                break;
            }
            case 2: {
                FilterSubFragment filterSubFragment = mFilterSubFragment;
                // filterSubFragment != null
                boolean filterSubFragmentJavaLangObjectNull = (filterSubFragment) != (null);

                if (filterSubFragmentJavaLangObjectNull) {
                    filterSubFragment.applyFilters();
                }
                break;
            }
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside the lock keeps an invalidation that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags of 0x1 alone, from setFilterSubFragment, give 0x1 & 0x2 = 0 and skip this block.
        // Only invalidateAll's 0x2 reattaches the listeners and upper-cases view2.
        if ((dirtyFlags & 0x2L) != 0) {
        ViewUtils.setTextUpperCase(this.view2);
        this.view2.setOnClickListener(mCallback2);
        this.applyButton.setOnClickListener(mCallback1);
        }
    }

}
