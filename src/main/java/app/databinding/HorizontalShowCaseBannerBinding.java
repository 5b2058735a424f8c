/*
 * Binds a horizontal showcase banner: an image loaded from the banner's image URL, and a container
 * that opens the banner's product list in the home fragment when clicked. An index, a handler and
 * a banner arrive through setVariable or the typed setters. Each one sets its own dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock, reloads the image
 * when the banner or a full invalidation is pending, and attaches the click listener only on full
 * invalidation. The click callback reads the handler and banner fields at click time, not at bind
 * time.
 */
package app.databinding;

import app.media.MediaUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.BannerHandler;
import app.home.data.HomeFragmentHandler;

import com.belrator.android.network.model.banner.HorizontalShowCaseBanner;
import com.belrator.android.ui.home.HomeFragment;

import app.databinding.ClickCallback;
import click.ClickListener;
import util.ViewUtils;

public final class HorizontalShowCaseBannerBinding extends ShowCaseBannerBinding implements ClickCallback {

    /**
     * Dirty bits: 0x1 is the index, 0x2 the handler, 0x4 the banner and 0x8 a full invalidation.
     * The initial -1 keeps everything pending until the constructor narrows it.
     */
    public long mDirtyFlags = -1L;

    // Listener Stubs
    public final ClickListener mCallback1;


    public HorizontalShowCaseBannerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No ID map is passed, because both views, the container in slot 0 and the image in slot
        // 1, are found by tag.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private HorizontalShowCaseBannerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (ConstraintLayout) bindings[0],
            (AppCompatImageView) bindings[1]
        );
        this.container.setTag(null);
        this.imageView.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // mCallback1 must exist before this call, since the full-invalidation pass attaches it to
        // the container.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 makes the next executeBindings both wire the click listener and reload the
            // image.
            mDirtyFlags = 0x8L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 60 takes an Integer, and a null value throws at the unboxing. Only dirty bit 0x1 is
        // raised.
        if (60 == variableId) {
            // the index is only unboxed, not stored
            ((Integer) variable).intValue();
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(60);
            super.requestRebind();
        }
        else if (8 == variableId) {
            // Ids 8 and 16 go through the typed setters, so the flag and notification steps are
            // the same whether a value is set by id or directly.
            setHandler((BannerHandler) variable);
        }
        else if (16 == variableId) {
            setBanner((HorizontalShowCaseBanner) variable);
        }
        else {
            // Unknown ids return false, telling the caller that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable BannerHandler Handler) {
        // Bit 0x2 is not tested in executeBindings, because the handler is only read when the
        // container is clicked.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setBanner(@Nullable HorizontalShowCaseBanner Banner) {
        // Bit 0x4 falls inside the 0xc mask, so a new banner reloads the image on the next pass.
        this.banner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // handler
        BannerHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // banner
        HorizontalShowCaseBanner banner = this.banner;

        // With no handler set, a click does nothing. A handler that is not a HomeFragmentHandler
        // throws ClassCastException at the cast below.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            HomeFragment fragment = ((HomeFragmentHandler) handler).fragment;
            banner.getName();
            // The URL is read from the banner held at click time, so a banner set after binding is
            // the one opened.
            fragment.openProductList(banner.getUrl());
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // banner
        HorizontalShowCaseBanner banner = this.banner;
        // banner.imageUrl
        java.lang.String bannerImageUrl = null;

        // Mask 0xc covers the banner bit 0x4 and the full bit 0x8. For example, flags 0x4 after
        // setBanner give 0x4 & 0xc = 0x4 and reload the image, while 0x2 from setHandler gives 0
        // and skips it.
        if ((dirtyFlags & 0xcL) != 0) {
                // banner != null
                boolean bannerJavaLangObjectNull = (banner) != (null);
                // banner.imageUrl
                bannerImageUrl = bannerJavaLangObjectNull ? banner.getImageUrl() : null;

        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidation.
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            MediaUtils.loadRoundedImage(this.imageView, bannerImageUrl);
        }
    }
}
