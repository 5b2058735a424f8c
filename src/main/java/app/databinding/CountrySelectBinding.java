/*
 * Binds a country selection layout that has no binding expressions, so it only resolves its views
 * once and keeps the dirty-flag bookkeeping the data binding runtime expects. The public
 * constructor maps the view tree into a slot array. The private constructor hands four of those
 * slots to IndicatorPagerBinding and schedules a first rebind, and later rebinds just clear the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class CountrySelectBinding extends IndicatorPagerBinding {
    @NonNull
    public static final SparseIntArray sViewIds;

    static {
        // Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is the
        // root layout.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.text_title, 1);
        sViewIds.put(R.id.text_header_message, 2);
        sViewIds.put(R.id.recycler_country_list, 3);
        sViewIds.put(R.id.button_start_shopping, 4);
    }

    public long mDirtyFlags = -1L;

    public CountrySelectBinding(@NonNull View root,
                                @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root at 0 plus the four views mapped above.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    @SuppressWarnings({"unchecked", "cast"})
    private CountrySelectBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so a layout whose view types
        // differ fails here with a ClassCastException.
        super(bindingComponent, root, (BaseAppCompatButton) bindings[4], (RecyclerView) bindings[3],
                (BaseTextViewRegular) bindings[2], (BaseTextViewBold) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, running the bindings only marks them clean, which makes
            // hasPendingBindings return false.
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
            // Any nonzero value marks the binding pending; 0x1 is the only bit this class ever
            // sets.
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
        // Reports every id as accepted and does not store the value.
        return true;
    }
}
