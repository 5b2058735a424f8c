/*
 * Binds a BelneToHeaderItem to its layout: it loads the item's image, shows its product count,
 * sets the title to upper case and forwards taps on the close image to an ICloseBelneToClick
 * listener. Setters store a variable, raise its dirty bit and request a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views whose inputs changed.
 * Bit 0x1 is the close listener, 0x2 the item and 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.MediaUtils;
import app.databinding.ClickCallback;
import click.ClickListener;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.combine.BelneToHeaderItem;
import com.belrator.android.network.model.product.ICloseBelneToClick;
import com.santalu.aspectratioimageview.AspectRatioImageView;

import ro.belrator.global.R;

/**
 * Combine detay header item
 */
public final class BelneToHeaderBinding3 extends BelneToHeaderBinding2 implements ClickCallback {

    /**
     * Maps view ids that have no binding tag to slots of the array that mapBindings fills; slot 5
     * goes to the base class, while slots 6 and 7 are found but not kept.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shareCombineLayout, 5);
        sViewsWithIds.put(R.id.combineShareImageView, 6);
        sViewsWithIds.put(R.id.deliveryStoreText, 7);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final BaseTextViewBold productCountText;
    public final AppCompatImageView closeImage;

    // callback
    public final ClickListener mCallback1;
    // Callback Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // closeClickListener
        ICloseBelneToClick closeClickListener = mCloseClickListener;

        // The listener is read at tap time rather than bound to a view, so a listener replaced
        // through setVariable takes effect on the next tap; with no listener set the tap does
        // nothing.
        if (closeClickListener != null) {
            closeClickListener.onCloseBelneToClicked();
        }
    }

    public BelneToHeaderBinding3(View root, DataBindingComponent bindingComponent) {
        // The eight slots are 0 to 4 from the layout's binding tags and 5 to 7 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private BelneToHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BaseTextViewBold) bindings[2]
            , (AspectRatioImageView) bindings[1]
            , (ConstraintLayout) bindings[5]
            );
        this.titleText.setTag(null);
        this.combineImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.productCountText = (BaseTextViewBold) bindings[3];
        this.productCountText.setTag(null);
        this.closeImage = (AppCompatImageView) bindings[4];
        this.closeImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 already selects every view
                // update in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            mCloseClickListener = (ICloseBelneToClick) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            // Bit 0x1 drives no view in executeBindings, so this rebind leaves the screen as it
            // is.
            super.requestRebind();
        }
        else if (16 == variableId) {
            setItem((BelneToHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setItem(BelneToHeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during a
            // binding pass raises its bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        BelneToHeaderItem item = mItem;
        // Mask 0x6 is the item bit or the full-invalidation bit. Example: after setItem alone the
        // flags are 0x2, so the image and count refresh and the 0x4 block below is skipped.
        long itemDirtyFlags = dirtyFlags & 0x6L;
        // item.getImageUrl()
        String itemImageUrl;
        // item.getCombineProductItemCount()
        Integer itemCombineProductItemCount;

        if (itemDirtyFlags != 0 && item != null) {
            itemImageUrl = item.getImageUrl();
            itemCombineProductItemCount = item.getCombineProductItemCount();
        } else {
            // A null item still reaches the two view calls below, with a null URL and a null
            // count, whenever its bit is set.
            itemCombineProductItemCount = null;
            itemImageUrl = null;
        }
        // The title case and the click listener depend on no variable, so they are applied only on
        // a full invalidation, which the constructor requests once.
        if ((dirtyFlags & 0x4L) != 0) {
            MediaUtils.setTextUpperCase(this.titleText);
            this.closeImage.setOnClickListener(mCallback1);
        }
        if (itemDirtyFlags != 0) {
            MediaUtils.loadSmallRoundedImage(this.combineImage, itemImageUrl);
            MediaUtils.setFormattedText(this.productCountText, "combineProductCount", itemCombineProductItemCount, null);
        }
    }
}
