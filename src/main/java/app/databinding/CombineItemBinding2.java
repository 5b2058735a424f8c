/*
 * Binds a combine item to a card: the item's image URL is loaded into the main image, and tapping
 * either the root layout or the inner layout opens the item through a navigator. Each setter
 * records its value, sets a dirty bit under a lock and requests a rebind. executeBindings takes
 * and clears the bits in one step and acts only on the matching masks. Bit 1 is the navigator, bit
 * 2 the item, and bit 4 a full rebind from invalidateAll. The navigator and item are read at click
 * time, so changing them needs no listener work.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.combine.CombineItemNavigator;
import app.media.MediaUtils;
import click.ClickHandler;
import click.ClickListener;

import com.belrator.android.network.model.combine.CombineItem;
import com.santalu.aspectratioimageview.AspectRatioImageView;

public final class CombineItemBinding2 extends CombineItemBinding implements ClickHandler {

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public final ClickListener topClickListener;
    public final ClickListener bottomClickListener;

    public CombineItemBinding2(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    /**
     * mapBindings fills three slots: 0 is the root ConstraintLayout, 1 the image and 2 the
     * RelativeLayout, which the base keeps as mainImage and mainLayout.
     */
    private CombineItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AspectRatioImageView) bindings[1], (RelativeLayout) bindings[2]);
        this.mainImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(view);

        // The ids 1 and 2 come back as i in _internalCallbackOnClick and tell the two tapped views
        // apart.
        this.topClickListener = new ClickListener(this, 1);
        this.bottomClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        CombineItemNavigator state;
        // Both ids lead to the same action: with a non-null navigator, the current item, which may
        // be null, goes to openBelneTo; with no navigator the tap is ignored.
        switch (i) {
            case 1:
                state = this.mItemState;
                if ((state != null ? true : false)) {
                    state.openBelneTo(this.mCombineItem);
                    return;
                }
                return;
            case 2:
                state = this.mItemState;
                if ((state != null ? true : false)) {
                    state.openBelneTo(this.mCombineItem);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void setItemState(CombineItemNavigator combineItemNavigator) {
        this.mItemState = combineItemNavigator;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setCombineItem(CombineItem combineItem) {
        this.mCombineItem = combineItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CombineItem combineItem = this.mCombineItem;
        String imageUrl = null;

        // Mask 6 reloads the image when the item changes or on a full rebind; a null item passes a
        // null URL to the loader.
        if ((6 & j) != 0) {
            if (combineItem != null) {

                imageUrl = combineItem.getImageUrl();
            }

            MediaUtils.loadSmallRoundedImage(this.mainImage, imageUrl);
        }

        // The listeners never change, so they are attached only on a full rebind.
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.topClickListener);
            this.mainLayout.setOnClickListener(this.bottomClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids other than 8 and 16 return false, reporting that this layout has no such variable.
        if (8 == i) {
            setItemState((CombineItemNavigator) obj);
            return true;
        }
        if (16 == i) {
            setCombineItem((CombineItem) obj);
            return true;
        }
        return false;
    }
}
