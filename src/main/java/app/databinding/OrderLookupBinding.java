/*
 * Concrete binding for an order lookup form that carries no bound variables. The static table
 * assigns eleven view ids to slots 1–11 of a 12-slot array, and mapBindings fills that array from
 * the inflated root. The private constructor passes six of those views to
 * FragmentOrderTrackBinding, clears the root tag and marks the binding dirty. executeBindings then
 * only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class OrderLookupBinding extends FragmentOrderTrackBinding  {

    /**
     * Slot 0 belongs to the root ConstraintLayout, so id slots start at 1. The table is filled
     * once in the static initializer and shared by every instance.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    static {
        indexByViewId.put(R.id.appBarLayout, 1);
        indexByViewId.put(R.id.ivBack, 2);
        indexByViewId.put(R.id.textView2, 3);
        indexByViewId.put(R.id.title, 4);
        indexByViewId.put(R.id.tvEmail, 5);
        indexByViewId.put(R.id.errortextEmail, 6);
        indexByViewId.put(R.id.edtEmail, 7);
        indexByViewId.put(R.id.tvOrderNo, 8);
        indexByViewId.put(R.id.errortextOrderNo, 9);
        indexByViewId.put(R.id.edtOrderNo, 10);
        indexByViewId.put(R.id.btnSend, 11);
    }

    // variables
    public long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    public OrderLookupBinding(View root, DataBindingComponent bindingComponent) {
        // The 12 slots are the root plus the eleven id-mapped views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, indexByViewId));
    }

    private OrderLookupBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {

        // Superclass arguments by slot: 11 (btnSend, cast to BaseTextViewBold), 7 and 10 (the two
        // edit texts), 6 and 9 (their error texts), then 2 (ivBack).
        super(bindingComponent, root
            , (BaseTextViewBold) bindings[11]
        , (BaseEditText) bindings[7]
        , (BaseEditText) bindings[10]
        , (BaseTextViewRegular) bindings[6]
        , (BaseTextViewRegular) bindings[9]
        , (ImageView) bindings[2]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until the first executeBindings pass that
        // requestRebind schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
