/*
 * Binds a home welcome block. The WelcomeText model set through variable id 16 is kept in the
 * inherited secondView field, and executeBindings copies its header into the bold text view held
 * in thirdView. setVariable marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings reacts
 * to either and reads the model at execution time, so the text reflects the last model set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.home.WelcomeText;

import ro.belrator.global.R;

public final class WelcomeTextBinding extends MultiViewBinding {
    @NonNull
    public static final SparseIntArray sViewIds;

    static {
        // Only slot 2 comes from an id. Slot 0 is the root, and slot 1, the bold view, is found by
        // its binding tag, which the constructor clears.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.welcomeMessage, 2);
    }

    public long mDirtyFlags = -1L;

    public WelcomeTextBinding(@NonNull View root,
                              @Nullable DataBindingComponent bindingComponent) {
        // Three slots, 0 through 2.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    @SuppressWarnings({"unchecked", "cast"})
    private WelcomeTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (BaseTextViewBold) bindings[1], (BaseTextViewRegular) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((BaseTextViewBold) this.thirdView).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read from secondView at execution time, so a model replaced before the
        // rebind runs is the one shown.
        WelcomeText Home = (WelcomeText) this.secondView;
        java.lang.String homeHeader = null;

        // Mask 0x3 covers both the variable bit 0x1 and the invalidation bit 0x2. For example,
        // setVariable(16, model) leaves 0x1, and 0x1 & 0x3 is nonzero, so the header is read.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves homeHeader null, and the text view is then given null text.
            if (Home != null) {
                homeHeader = Home.getHeader();
            }
        }
        // Uses the same mask as above, so the header read and the text update happen together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText((BaseTextViewBold) this.thirdView, homeHeader);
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
            // Sets bit 0x2, replacing any pending 0x1; either bit makes executeBindings refresh
            // the header.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted, and a value not of type WelcomeText throws ClassCastException.
        // Any other id returns false without a rebind.
        if (16 == variableId) {
            this.secondView = (WelcomeText) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
