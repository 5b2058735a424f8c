/*
 * Binds a cargo tracking layout that declares no variables. The constructor locates fourteen views
 * and hands five of them to the superclass. Every rebind only clears the dirty flag without
 * touching a view.
 */
package app.databinding;

import ro.belrator.global.R;

public final class CargoTrackingBinding extends CargoTrackingBindingBase {

    /**
     * Indices 1 to 13 for the listed ids, plus index 0 for the root, give the fourteen slots
     * requested from mapBindings below. Slots 1, 2, 5, 6, 8, 9, 10 and 11 are located but not
     * passed on.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.cargoTrackingTitleView, 2);
        sViewsWithIds.put(R.id.closeCargoTrackingDialogView, 3);
        sViewsWithIds.put(R.id.cargoLogoImageView, 4);
        sViewsWithIds.put(R.id.cargoTrackingNumberTitleView, 5);
        sViewsWithIds.put(R.id.cargoTrackingNumberLayout, 6);
        sViewsWithIds.put(R.id.cardTrackingNumberView, 7);
        sViewsWithIds.put(R.id.estimatedDeliveryDateTitleView, 8);
        sViewsWithIds.put(R.id.estimatedDeliveryDateView, 9);
        sViewsWithIds.put(R.id.deliveredTitleView, 10);
        sViewsWithIds.put(R.id.deliveredView, 11);
        sViewsWithIds.put(R.id.recyclerCargo, 12);
        sViewsWithIds.put(R.id.cargoTrackingLinkTextView, 13);
    }

    public CargoTrackingBinding(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private CargoTrackingBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 
            (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it marks that one binding pass is still due, and
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id, including unknown ones, without storing the value, because the
        // layout has no variables to receive it.
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings turns false after the
            // first rebind and stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
