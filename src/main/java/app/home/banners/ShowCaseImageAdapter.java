/*
 * Binds ShowCaseBanner items into item_show_case_image rows, giving each its banner and the shared
 * AnalyticsTracker as the view model.
 */
package app.home.banners;

import androidx.databinding.ViewDataBinding;

import app.callbacks.AnalyticsTracker;

import com.belrator.android.network.model.banner.ShowCaseBanner;

import java.util.ArrayList;
import java.util.List;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;

import ro.belrator.global.R;

import app.databinding.ShowCaseBannerBinding2;

public final class ShowCaseImageAdapter extends SingleLayoutAdapter {
    public ArrayList banners;
    public AnalyticsTracker listener;

    /**
     * Unlike BannerAdapter and the other banner adapters here, this one does not enable stable ids
     * and does not override getItemId.
     */
    public ShowCaseImageAdapter() {
        super(R.layout.item_show_case_image);
    }

    /**
     * Fills the list that bindItem and getItemCount index by position; the no-argument constructor
     * leaves it unset.
     */
    public ShowCaseImageAdapter(ArrayList items, AnalyticsTracker listener) {
        this();
        banners = items;
        this.listener = listener;
    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List payloads)  {
        ViewDataBinding binding = holder.binding;
        ShowCaseBannerBinding2 showCaseBinding = (ShowCaseBannerBinding2) binding;
        showCaseBinding.setBanner((ShowCaseBanner) banners.get(position));
        showCaseBinding = (ShowCaseBannerBinding2) binding;
        showCaseBinding.setViewModel(listener);

    }

    @Override
    public final int getItemCount() {
        return banners.size();
    }
}
