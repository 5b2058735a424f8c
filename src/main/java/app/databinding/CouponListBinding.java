/*
 * Binds a coupon list layout that has no variables. Its views are mapped into a 10-slot array,
 * four of them are handed to the parent, and a single dirty flag is set on invalidation.
 * executeBindings clears that flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.component.SlideDownMessageView;

import ro.belrator.global.R;

public final class CouponListBinding extends ProductListBinding {
    /**
     * Maps layout ids to array slots 1 to 9, with slot 0 as the root. The static block runs before
     * any constructor, so the table is filled before mapBindings reads it.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.noDiscountList, 1);
        VIEW_IDS.put(R.id.ivNoFavoriteList, 2);
        VIEW_IDS.put(R.id.tvNoFavoriteListTitle, 3);
        VIEW_IDS.put(R.id.tvKeepFollowing, 4);
        VIEW_IDS.put(R.id.appBarLayout, 5);
        VIEW_IDS.put(R.id.slideDownMessageView, 6);
        VIEW_IDS.put(R.id.ivBack, 7);
        VIEW_IDS.put(R.id.textView2, 8);
        VIEW_IDS.put(R.id.recyclerCouponList, 9);
    }

    private CouponListBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Passes slots 7, 1, 9 and 6 to the parent in the order its constructor takes them.
        super(component, view, (ImageView) objArr[7], (ConstraintLayout) objArr[1], (RecyclerView) objArr[9], (SlideDownMessageView) objArr[6]);
        AppBarLayout appBarLayout = (AppBarLayout) objArr[5];
        LottieAnimationView lottieAnimationView = (LottieAnimationView) objArr[2];
        BaseTextViewBold baseTextViewBold = (BaseTextViewBold) objArr[8];
        BaseTextViewSemiBold baseTextViewSemiBold = (BaseTextViewSemiBold) objArr[4];
        BaseTextViewSemiBold baseTextViewSemiBold2 = (BaseTextViewSemiBold) objArr[3];
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Sets the flag to 1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    public CouponListBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, (IncludedLayouts) null, VIEW_IDS));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the only work is clearing the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Accepts every variable id and ignores it, because this class stores no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing observable is registered, so a field change never requests a rebind.
        return false;
    }
}
