/*
 * Binds the bottom tab item layout, made of an icon, a label and a notification badge, to
 * IndicatorPagerBinding through a four-slot view array filled by mapBindings. It holds no
 * variables, so the only binding work is clearing the dirty flag that invalidateAll sets, and the
 * constructor calls invalidateAll last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class BottomTabItemBinding extends IndicatorPagerBinding {

    /**
     * Gives the ids for slots 1 to 3; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        BottomTabItemBinding.sViewsWithIds.put(R.id.imageItemTab, 1);
        BottomTabItemBinding.sViewsWithIds.put(R.id.textItemTab, 2);
        BottomTabItemBinding.sViewsWithIds.put(R.id.notificationsBadgeTextView, 3);
    }

    public long mDirtyFlags = -1L;

    public BottomTabItemBinding(@NonNull final View root, @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, BottomTabItemBinding.sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private BottomTabItemBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The array is not passed in slot order: slot 3, the badge, comes second, and slot 2, the
        // label, comes fourth.
        super(bindingComponent, root, (ImageView) bindings[1], (BaseTextViewRegular) bindings[3], (ConstraintLayout) bindings[0], (BaseTextViewRegular) bindings[2]);
        ((View) this.thirdView).setTag((Object) null);
        this.setRootTag(root);
        // Sets the flag to 1 and requests the first rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object o) {
        // Reports any variable id as set, though nothing is kept.
        return true;
    }
}
