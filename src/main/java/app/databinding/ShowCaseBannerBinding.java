/*
 * Declares the binding for a horizontal showcase banner: the container and image view are fixed at
 * construction, while the banner and its handler are variables whose setters a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.BannerHandler;
import com.belrator.android.network.model.banner.HorizontalShowCaseBanner;

public abstract class ShowCaseBannerBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public HorizontalShowCaseBanner banner;
    public BannerHandler handler;
    public final AppCompatImageView imageView;

    public ShowCaseBannerBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView) {
        // Zero: this binding tracks no observable local fields.
        super(obj, view, 0);
        this.container = constraintLayout;
        this.imageView = appCompatImageView;
    }

    public abstract void setBanner(HorizontalShowCaseBanner horizontalShowCaseBanner);

    public abstract void setHandler(BannerHandler bannerHandler);
}
