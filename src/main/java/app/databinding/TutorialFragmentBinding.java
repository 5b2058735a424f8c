/*
 * Binds the tutorial screen's ViewPager2 to the adapter held by a TutorialViewModel. The
 * constructor passes the mapped views to the superclass and sets flag 0x2, and setVariable with id
 * 86 stores the view model and sets 0x1. Either bit makes executeBindings read the view model's
 * tracker and install it as the pager adapter. The tracker is read only during a bind pass, so a
 * tracker replaced inside the view model appears only after the view model is set again or the
 * binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.ui.tutorial.TutorialViewModel;

import app.language.LanguageListAdapter;
import ro.belrator.global.R;

public final class TutorialFragmentBinding extends FragmentTutorialBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the ViewPager2, is not in this id map. Together with the root in slot 0, it
        // brings the slot count passed to mapBindings to 9.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.subTitleTextView, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.contentTextView, 5);
        sViewsWithIds.put(R.id.tvNext, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
        sViewsWithIds.put(R.id.horizontalGuideline, 8);
    }

    public TutorialFragmentBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // map the layout's views first so they can be passed to the superclass
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TutorialFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (BaseMaterialButton) bindings[7]
                , (BaseTextViewRegular) bindings[5]
                , (BaseTextView) bindings[3]
                , (TabLayout) bindings[2]
                , (BaseTextViewBold) bindings[4]
                , (ViewPager2) bindings[1]
                , (BaseTextViewBold) bindings[6]);
        Guideline horizontalGuideline = (Guideline) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tutorialViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        if (86 == variableId) {
            // The cast accepts null, and a null view model makes the next pass set a null adapter.
            this.mViewModel = (com.belrator.android.ui.tutorial.TutorialViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change inside the view model triggers a rebind
        // here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        LanguageListAdapter viewModelTracker = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TutorialViewModel viewModel = (TutorialViewModel) mViewModel;

        // Bit 0x1 (new view model) and bit 0x2 (invalidation) both lead here. For example, right
        // after construction only 0x2 is set, so the first pass installs the tracker if a view
        // model was already set, and null otherwise.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.tracker
            viewModelTracker = ((viewModel) != (null)) ? viewModel.tracker : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tutorialViewPager.setAdapter(viewModelTracker);
        }
    }
}
