/*
 * Connects the address list screen's views to a binding object. The public constructor finds the
 * views through the id table, the private one hands them to AddressBindingBase, and then a rebind
 * is requested. The layout has no variables and no observed fields, so binding only clears the
 * dirty flag that invalidateAll raises.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.component.SlideDownMessageView;

import ro.belrator.global.R;

public final class AddressListBinding extends AddressBindingBase {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
     * layout, so the table uses 1 to 10 and the array has 11 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        AddressListBinding.sViewsWithIds.put(R.id.appBarLayout, 1);
        AddressListBinding.sViewsWithIds.put(R.id.slideDownMessageView, 2);
        AddressListBinding.sViewsWithIds.put(R.id.ivBack, 3);
        AddressListBinding.sViewsWithIds.put(R.id.textView2, 4);
        AddressListBinding.sViewsWithIds.put(R.id.btnAddAdress, 5);
        AddressListBinding.sViewsWithIds.put(R.id.button, 6);
        AddressListBinding.sViewsWithIds.put(R.id.recyclerAddress, 7);
        AddressListBinding.sViewsWithIds.put(R.id.lottieViewNoAddress, 8);
        AddressListBinding.sViewsWithIds.put(R.id.tvNoAddress, 9);
        AddressListBinding.sViewsWithIds.put(R.id.tvNoAddressDescription, 10);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll then sets it to 1, executeBindings
     * clears it, and hasPendingBindings reports whether it is nonzero.
     */
    public long mDirtyFlags = -1L;

    public AddressListBinding(@NonNull final View root, @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, null, AddressListBinding.sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private AddressListBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (LottieAnimationView) bindings[8], (RecyclerView) bindings[7], (SlideDownMessageView) bindings[2], (BaseTextViewSemiBold) bindings[9], (BaseTextViewRegular) bindings[10]);
        // Clears the tag on the root layout once its slot has been found.
        this.rootLayout.setTag((Object) null);
        // Stores this binding on the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int sdkInt) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object o) {
        // Returns true for any id without storing anything.
        return true;
    }
}
