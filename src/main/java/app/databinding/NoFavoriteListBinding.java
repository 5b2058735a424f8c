/*
 * Binds an empty favorites screen layout whose views carry no data expressions. The constructor
 * maps ten views, passes the back button, the empty-state container, the recycler and the
 * slide-down message view to the superclass, and type-checks the rest. executeBindings only clears
 * dirtyFlags, so an invalidate has no visible effect beyond one rebind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.component.SlideDownMessageView;

import ro.belrator.global.R;

public final class NoFavoriteListBinding extends MessageListBinding{

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts fully set so the binding reports pending work until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.noDiscountList, 1);
                viewIndexMap.put(R.id.ivNoFavoriteList, 2);
                viewIndexMap.put(R.id.tvNoFavoriteListTitle, 3);
                viewIndexMap.put(R.id.tvKeepFollowing, 4);
                viewIndexMap.put(R.id.appBarLayout, 5);
                viewIndexMap.put(R.id.ivBack, 6);
                viewIndexMap.put(R.id.textView2, 7);
                viewIndexMap.put(R.id.recyclerQuaroVio, 8);
                viewIndexMap.put(R.id.slideDownMessageView, 9);
            }

    public NoFavoriteListBinding(View root, DataBindingComponent bindingComponent) {
        // 10 slots: index 0 is the root, and 1 to 9 come from viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    private NoFavoriteListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[6], (ConstraintLayout) bindings[1], (RecyclerView) bindings[8], (SlideDownMessageView) bindings[9]);
        // views bound only by id are still type-checked
        AppBarLayout appBarLayout = (AppBarLayout) bindings[5];
        LottieAnimationView ivNoFavoriteList = (LottieAnimationView) bindings[2];
        BaseTextViewBold textView2 = (BaseTextViewBold) bindings[7];
        BaseTextViewSemiBold tvKeepFollowing = (BaseTextViewSemiBold) bindings[4];
        BaseTextViewSemiBold tvNoFavoriteListTitle = (BaseTextViewSemiBold) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and schedules one rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is written into views; clearing the flags is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing can be dirtied this way.
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object object) {
        // Every variable id is reported as set and its value ignored, so callers setting any
        // variable see success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
