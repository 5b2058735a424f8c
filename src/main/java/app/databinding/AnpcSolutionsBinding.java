/*
 * Binds a fixed screen layout that has no bound variables. The constructor maps the inflated views
 * into slots, hands the four image and text views to the superclass, and schedules one rebind. No
 * variable or observable field is tracked, so later bind passes only clear the dirty flag and
 * never touch a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;

import ro.belrator.global.R;

public final class AnpcSolutionsBinding extends HeaderIconsBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    /**
     * Maps each listed view id to its slot in the array built by mapBindings. Slot 0 holds the
     * root ConstraintLayout, so these indices start at 1.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.ivBackFromForm, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.anpcTextView, 4);
        sViewsWithIds.put(R.id.anpcAlternativeSolutionImageView, 5);
        sViewsWithIds.put(R.id.anpcOnlineSolutionImageView, 6);
        sViewsWithIds.put(R.id.horizontalGuideline25, 7);
        sViewsWithIds.put(R.id.horizontalGuideline45, 8);
        sViewsWithIds.put(R.id.horizontalGuideline60, 9);
        sViewsWithIds.put(R.id.horizontalGuideline75, 10);
    }

    public AnpcSolutionsBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // map the layout's views first so they can be passed to the superclass
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private AnpcSolutionsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]);
        // These slots are only cast, not stored. Each cast still throws ClassCastException during
        // construction if the inflated view has a different type.
        LinearLayout appBarLayout = (LinearLayout) bindings[1];
        Guideline horizontalGuideline25 = (Guideline) bindings[7];
        Guideline horizontalGuideline45 = (Guideline) bindings[8];
        Guideline horizontalGuideline60 = (Guideline) bindings[9];
        Guideline horizontalGuideline75 = (Guideline) bindings[10];
        BaseTextViewBold textView2 = (BaseTextViewBold) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the single invalidate bit and queues the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as accepted while storing nothing, so a caller setting any
        // variable on this layout gets true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
