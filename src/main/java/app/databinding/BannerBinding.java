/*
 * Declares the abstract binding behind a banner layout. A subclass passes in the root
 * ConstraintLayout and the banner image view, which stay fixed for the binding's life. The Banner
 * data and the BannerCallback handler are public fields, meant to be filled through the abstract
 * setters that subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.BannerCallback;

import com.belrator.android.network.model.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {
    public Banner banner;
    public BannerCallback viewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView bannerImage;

    public BannerBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
                         AppCompatImageView bannerImage) {
        // Passes 0 as the local field count, so the base binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
    }

    public abstract void setBanner(@Nullable Banner banner);

    public abstract void setViewModel(@Nullable BannerCallback viewModel);
}
