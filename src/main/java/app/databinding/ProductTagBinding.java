/*
 * Shows a product tag as an image. setVariable stores a ProductTag in label, sets bit 1 and
 * requests a rebind. executeBindings then uses Glide to load the tag's image URL into the
 * ImageView held in button, with 3 dp rounded corners and a custom transition. invalidateAll sets
 * bit 2, which also triggers a load. A null tag, a null URL or a view without a context leaves the
 * image untouched.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.model.product.ProductTag;

import util.ViewUtils;

public final class ProductTagBinding extends ActionBinding2 {
    /**
     * Bits: 1 when a tag is set, 2 for a full invalidation.
     */
    public long dirtyFlags;

    public ProductTagBinding(View view, DataBindingComponent component) {
        // No id map is passed, so both views are found by binding tags: slot 0 is the root layout
        // and slot 1 is the image.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    // Receives the views found by a single mapBindings call.
    private ProductTagBinding(DataBindingComponent component, View view, Object[] mapBindings) {
        super(component, view, (ImageView) mapBindings[1]);
        // invalidateAll below replaces this with exactly bit 2.
        this.dirtyFlags = -1;
        ((ImageView) this.button).setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String str;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductTag productTag = (ProductTag) this.label;
        // Mask 3 covers both bits, so either a new tag or a full invalidation reloads the image.
        // For example, flags 1 gives 1 & 3 = 1 and reads the URL.
        if ((flags & 3) == 0 || productTag == null) {
            str = null;
        } else {
            str = productTag.getTagImageUrl();
        }
        if ((flags & 3) != 0) {
            ImageView imageView = (ImageView) this.button;
            Context context = imageView.getContext();
            // When there is no URL, no Glide request is made, so the view keeps whatever image it
            // already shows.
            if (!(str == null || context == null)) {
                com.bumptech.glide.Glide.with(context).load(str)
                        .transition(com.bumptech.glide.GenericTransitionOptions.with(new transitions.ImageTransition()))
                        .apply(new com.bumptech.glide.request.RequestOptions().transform(
                                new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(3))))
                        .into(imageView);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        if (16 != variableId) {
            return false;
        }
        // Variable 16 is the only one accepted; obj must be a ProductTag or null, or the cast
        // throws.
        this.label = (ProductTag) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
        return true;
    }
}
