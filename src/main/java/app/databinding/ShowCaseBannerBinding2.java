/*
 * Declares a binding that holds a showcase banner and an analytics tracker; subclasses must
 * implement both setters, which receive those values for binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.AnalyticsTracker;

import com.belrator.android.network.model.banner.ShowCaseBanner;

public abstract class ShowCaseBannerBinding2 extends ViewDataBinding {

    public ShowCaseBanner banner;
    public AnalyticsTracker viewModel;

    public ShowCaseBannerBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setBanner(ShowCaseBanner banner);

    public abstract void setViewModel(AnalyticsTracker viewModel);
}
