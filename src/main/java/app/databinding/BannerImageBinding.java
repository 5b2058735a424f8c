/*
 * Binds a showcase banner to one rounded image and routes taps on it to the home screen. Each
 * setter ORs its bit into dirtyFlags (1 banner, 2 view model) and requests a rebind, and
 * invalidateAll sets bit 4. executeBindings takes and clears the flags under the lock, reloads the
 * image through Glide when bit 1 or 4 is set, and attaches the click listener only on bit 4. The
 * view model is bound to no view; _internalCallbackOnClick reads it at tap time, casts it to
 * HomeListAction and navigates through its fragment.
 */
package app.databinding;

import tracking.AdjustTracker;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.AnalyticsEvents;
import app.callbacks.AnalyticsTracker;
import app.home.data.HomeListAction;


import click.ClickHandler;
import click.ClickListener;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrator.android.network.model.banner.ShowCaseBanner;
import com.belrator.android.ui.home.HomeFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlin.jvm.internal.Intrinsics;




import transitions.ImageTransition;

import util.ViewUtils;

public final class BannerImageBinding extends ShowCaseBannerBinding2 implements ClickHandler {
    public final AppCompatImageView bannerImage;
    public final ClickListener clickListener;
    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with 4
     * before any binding pass.
     */
    public long dirtyFlags = -1;

    @Override // click.ClickHandler
    public final void _internalCallbackOnClick(int flag, View view) {
        ShowCaseBanner showCaseBanner = this.banner;
        AnalyticsTracker analyticsTracker = this.viewModel;
        if (analyticsTracker != null) {
            // Any non-null view model is taken to be a HomeListAction, so another AnalyticsTracker
            // type throws ClassCastException here. A null view model makes the tap do nothing.
            HomeListAction homeListAction = (HomeListAction) analyticsTracker;
            homeListAction.getClass();
            // Throws if no banner has been set, so a tap before setBanner fails here.
            Intrinsics.checkNotNullParameter(showCaseBanner, "banner");
            HomeFragment homeFragment = homeListAction.fragment;
            // A ready fragment sends combine banners to the combine list and returns without
            // logging. Every other banner opens the product list for its URL and logs a
            // select-promotion event.
            if (homeFragment.isReady) {
                if (Intrinsics.areEqual(showCaseBanner.getInstanceType(), "COMBINE_PRODUCTS_BANNER")) {
                    HomeFragment.navigateToCombineList(homeFragment, showCaseBanner.getName());
                    return;
                }
                showCaseBanner.getName();
                homeFragment.openProductList(showCaseBanner.getUrl());
                // Gives -1 if the list does not hold this banner, and that value goes into the
                // event unchanged.
                int indexOf = homeListAction.list.indexOf(showCaseBanner);
                AnalyticsEvents.logSelectPromotion((ViewComponentManager.FragmentContextWrapper) homeFragment.getContext(), showCaseBanner.getName(), "Vitrin", Integer.valueOf(indexOf), showCaseBanner.getImageUrl());
                return;
            }
            // When the fragment is not ready, only a combine banner with a non-null type and name
            // navigates; any other tap is ignored.
            String instanceType = showCaseBanner.getInstanceType();
            String name = showCaseBanner.getName();
            if (instanceType != null && name != null && Intrinsics.areEqual(instanceType, "COMBINE_PRODUCTS_BANNER")) {
                HomeFragment.navigateToCombineList(homeFragment, name);
            }
        }
    }

    public BannerImageBinding(View view, DataBindingComponent bindingComponent) {
        // Two slots: index 0 is the ConstraintLayout root and index 1 is the banner image.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private BannerImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.bannerImage = appCompatImageView;
        appCompatImageView.setTag((Object) null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Sets the flags to 4, so the first pass loads the image and attaches the click listener.
        invalidateAll();
    }

    @Override // app.databinding.ShowCaseBannerBinding2
    public final void setBanner(ShowCaseBanner showCaseBanner) {
        this.banner = showCaseBanner;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 5 is the id that setVariable routes to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override // app.databinding.ShowCaseBannerBinding2
    public final void setViewModel(AnalyticsTracker analyticsTracker) {
        this.viewModel = analyticsTracker;
        synchronized (this) {
            // No binding reads bit 2, so a new view model changes only what later taps do.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        String str;
        long dirtyFlags2;
        synchronized (this) {
            // Reading and clearing under the setters' lock keeps any bit set after this point for
            // the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShowCaseBanner showCaseBanner = this.banner;
        // The URL is read only when bit 1 or 4 is set. For example, flags 2 give 2 & 5 = 0, so
        // nothing is reloaded.
        if ((dirtyFlags2 & 5) == 0 || showCaseBanner == null) {
            str = null;
        } else {
            str = showCaseBanner.getImageUrl();
        }
        if ((dirtyFlags2 & 5) != 0) {
            AppCompatImageView bannerImage = this.bannerImage;
            Intrinsics.checkNotNullParameter(bannerImage, "view");
            // A null URL or an invalid context skips the load and leaves the view as it was.
            // Otherwise the image gets the ImageTransition, a darker gray placeholder and 5 dp
            // rounded corners.
            Context context = bannerImage.getContext();
            // loads the banner image with rounded corners while the context is still usable
            if (str != null && context != null && AdjustTracker.isContextValid(context)) {
                RequestBuilder requestBuilder = Glide.with(context).load(str);
                requestBuilder.transition(GenericTransitionOptions.with(new ImageTransition()));
                ((RequestBuilder) requestBuilder.placeholder(android.R.color.darker_gray))
                        .apply(new RequestOptions().transform(new MultiTransformation(new RoundedCorners(ViewUtils.dpToPx(5))))).into(bannerImage);
            }
        }
        // Bit 4 comes only from invalidateAll, so the listener is set on a full invalidation and
        // not on each banner change.
        if ((dirtyFlags2 & 4) != 0) {
            this.bannerImage.setOnClickListener(this.clickListener);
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
            // Assigns rather than ORs, which drops pending setter bits. Bit 4 alone still triggers
            // the image load, because mask 5 includes it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 5 and 8 are the property ids of setBanner and setViewModel. Any other id returns
        // false, which tells the caller it was not handled.
        if (5 == variableId) {
            setBanner((ShowCaseBanner) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setViewModel((AnalyticsTracker) variable);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
