/*
 * Binds the favorite list screen. The view tree is resolved once into numbered slots, and five of
 * them are handed to BaseFavoriteListBinding. The only runtime work is upper-casing the button
 * text each time a full invalidation is executed. In every method here, the dirty flags are read
 * and written under this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.GetBasketEntity;
import com.belrator.android.ui.favorite.FavoriteFragment;

import app.media.MediaUtils;
import ro.belrator.global.R;

public final class FavoriteListBinding extends BaseFavoriteListBinding {
    @NonNull
    public static final SparseIntArray sViewIds;

    static {
        // Slots 2 to 13 come from these ids. Slot 0 is the root, and slot 1, the button, is found
        // through its binding tag instead.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar_top, 2);
        sViewIds.put(R.id.toolbarTitle, 3);
        sViewIds.put(R.id.ivSearch, 4);
        sViewIds.put(R.id.noFavoriteList, 5);
        sViewIds.put(R.id.ivNoFavoriteList, 6);
        sViewIds.put(R.id.tvNoFavoriteListTitle, 7);
        sViewIds.put(R.id.txtvNoFavoriteListDetail, 8);
        sViewIds.put(R.id.share_favorite_list, 9);
        sViewIds.put(R.id.filter_image, 10);
        sViewIds.put(R.id.filter_text, 11);
        sViewIds.put(R.id.guideline, 12);
        sViewIds.put(R.id.recyclerFavoriteList, 13);
    }

    public long mDirtyFlags = -1L;

    public FavoriteListBinding(@NonNull View root,
                               @Nullable DataBindingComponent bindingComponent) {
        // Fourteen slots, 0 through 13.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 14, null, sViewIds));
    }

    @SuppressWarnings({"unchecked", "cast"})
    private FavoriteListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Passes slots 1, 4, 13, 7 and 8: the button, the search icon, the list and the two
        // empty-state texts.
        super(bindingComponent, root, (BaseAppCompatButton) bindings[1],
                (AppCompatImageView) bindings[4], (RecyclerView) bindings[13],
                (BaseTextViewSemiBold) bindings[7], (BaseTextViewSemiBold) bindings[8]);
        // Clears the binding tags that mapBindings read once the views are resolved.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Bit 0x4 is set only by invalidateAll, so the text is upper-cased on the first bind and
        // after each full invalidation, not on other rebinds.
        if ((dirtyFlags & 0x4L) != 0) {
            MediaUtils.setButtonTextUpperCase(this.button);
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
            // Replaces any pending flags with the full-invalidation bit rather than adding to
            // them.
            mDirtyFlags = 0x4L;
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
        // Ids 31 and 16 are accepted after a cast, so a value of the wrong type throws
        // ClassCastException. Neither value is stored or marks the binding dirty, and any other id
        // returns false.
        if (31 == variableId) {
            FavoriteFragment fragment = (FavoriteFragment) variable;
        } else if (16 == variableId) {
            GetBasketEntity basketEntity = (GetBasketEntity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
