/*
 * Binds one banner to a rounded image and turns taps on it into navigation. Setters OR a bit into
 * pendingFlags and request a rebind; executeBindings snapshots and clears the bits, reloads the
 * image when the banner or a full refresh is pending, and attaches the click handler only on a
 * full refresh. Taps reach _internalCallbackOnClick, which reads the banner and view model at that
 * moment, so a view-model change needs no view update.
 */
package app.databinding;

import app.media.MediaUtils;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import app.analytics.AnalyticsEvents;
import app.callbacks.BannerCallback;
import app.databinding.ClickCallback;
import click.ClickListener;
import app.common.AppUtils;
import config.ConfigHelper;
import app.home.data.HomeListCallback;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.model.banner.Banner;
import com.belrator.android.ui.home.HomeFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import ro.belrator.global.R;

public final class BannerItemBinding extends BannerBinding implements ClickCallback {
    public final ClickListener clickHandler;
    /**
     * Bit 1 is the banner, 2 the view model and 4 a full refresh; the initial -1 lasts only until
     * the constructor's invalidateAll sets 4.
     */
    public long pendingFlags = -1;

    public BannerItemBinding(View rootView, DataBindingComponent bindings) {
        this(bindings, rootView, ViewDataBinding.mapBindings(bindings, rootView, 2, null, null));
    }

    private BannerItemBinding(DataBindingComponent bindings, View rootView, Object[] boundViews) {
        super(bindings, rootView, (ConstraintLayout) boundViews[0], (AppCompatImageView) boundViews[1]);
        this.rootLayout.setTag(null);
        this.bannerImage.setTag(null);
        setRootTag(rootView);
        // The handler is given this binding, which implements ClickCallback, and source id 1; the
        // click method below ignores the id.
        this.clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 5 selects the banner and 8 the view model; other ids return false, and a wrongly
        // typed value fails its cast.
        if (5 == variableId) {
            setBanner((Banner) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setViewModel((BannerCallback) variable);
        }
        return true;
    }

    @Override
    public void setBanner(Banner Banner) {
        this.banner = Banner;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BannerCallback ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        String bannerImageUrl;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter called during this pass marks a
            // new rebind instead of being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        Banner Banner = this.banner;
        String bannerTitle = null;
        // Mask 5 means banner or full refresh; after only setBanner the flags are 1, so the image
        // reloads while 1 & 4 is 0 and the listener stays as it was. A null banner loads a null
        // URL, carried in bannerTitle.
        if ((dirtyFlags & 5) != 0) {
            if (!(Banner == null)) {
                bannerImageUrl = Banner.getImageUrl();
            } else {
                bannerImageUrl = null;
            }
            bannerTitle = bannerImageUrl;
        }
        if ((dirtyFlags & 4) != 0) {
            this.bannerImage.setOnClickListener(this.clickHandler);
        }
        if ((dirtyFlags & 5) != 0) {
            MediaUtils.loadRoundedImage(this.bannerImage, bannerTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        Banner Banner = this.banner;
        BannerCallback viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // With no view model a tap does nothing; a non-null one must be a HomeListCallback or the
        // cast throws, and the banner must already be set since it is dereferenced without a
        // check.
        if ((viewModel != null ? 1 : 0) != 0) {
            HomeListCallback viewmodel = (HomeListCallback) viewModel;
            HomeFragment fragment = viewmodel.fragment;
            if (fragment.isActive) {
                // Intrinsics.areEqual is null-safe, so a banner without a type falls through to
                // the product-list branch.
                if (kotlin.jvm.internal.Intrinsics.areEqual(Banner.getInstanceType(), "IDEATHON_BANNER")) {
                    Bundle args = new Bundle();
                    Context requireContext = fragment.requireContext();
                    GetConfigEntity config = ConfigHelper.getConfig(requireContext);
                    args.putString("spanType", config != null ? config.getIdeathonUrl() : null);
                    args.putString("toolbarTitle", AppUtils.getLocalizedStringFromFragment(fragment, R.string.lcwIdeathon));
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Navigation.findNavController(requireActivity, R.id.navHostFragment).navigate(R.id.action_global_policyFragment, args);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(Banner.getInstanceType(), "COMBINE_PRODUCTS_BANNER")) {
                    HomeFragment.navigateToCombineList(fragment, Banner.getName());
                } else {
                    Banner.getName();
                    fragment.openProductList(Banner.getUrl());
                    // indexOf yields -1 when the banner is absent from the list, and -1 is then
                    // logged.
                    int pos = viewmodel.list.indexOf(Banner);
                    Context context = fragment.getContext();
                    String str = "Story";
                    String imageUrl = Banner.getImageUrl();
                    Integer num = pos;
                    // The fragment's context must be a FragmentContextWrapper here, otherwise the
                    // cast throws.
                    AnalyticsEvents.logSelectPromotion((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) context, Banner.getName(), str, num, imageUrl);
                }
            } else {
                // While the fragment is inactive only combine-products banners navigate, and only
                // when both type and name are non-null, which is what viewModelJavaLangObjectNull
                // records; other taps are dropped.
                String instanceType = Banner.getInstanceType();
                String bannerName = Banner.getName();
                if (!(instanceType == null || bannerName == null)) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull && kotlin.jvm.internal.Intrinsics.areEqual(instanceType, "COMBINE_PRODUCTS_BANNER")) {
                    HomeFragment.navigateToCombineList(fragment, bannerName);
                }
            }
        }
    }
}
