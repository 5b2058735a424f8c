/*
 * Binds HorizontalShowCaseBanner items into item_horizontal_product_banner rows, handing each row
 * its banner and the shared BannerHandler, with stable ids derived from the banner ids.
 */
package app.home.banners;

import androidx.databinding.ViewDataBinding;

import app.callbacks.BannerHandler;

import com.belrator.android.network.model.banner.HorizontalShowCaseBanner;

import java.util.ArrayList;
import java.util.List;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;

import ro.belrator.global.R;

import app.databinding.ShowCaseBannerBinding;

public final class HorizontalProductBannerAdapter extends SingleLayoutAdapter {
    public ArrayList banners;

    public BannerHandler listener;

    public HorizontalProductBannerAdapter() {
        super(R.layout.item_horizontal_product_banner);
        this.setHasStableIds(true);
    }

    /**
     * Supplies the list that bindItem, getItemId and getItemCount read; the no-argument
     * constructor leaves it unset.
     */
    public HorizontalProductBannerAdapter(ArrayList items, BannerHandler listener) {
        this();
        this.banners = items;
        this.listener = listener;
    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List payloads) {
        Object binding = this.banners.get(position);
        HorizontalShowCaseBanner banner = (HorizontalShowCaseBanner) binding;

        ViewDataBinding itemBinding = holder.binding;
        ((ShowCaseBannerBinding) itemBinding).setBanner(banner);
        ShowCaseBannerBinding binding2 = (ShowCaseBannerBinding) itemBinding;
        binding2.setHandler(this.listener);
    }

    @Override
    public final long getItemId(int position) {
        HorizontalShowCaseBanner banner = (HorizontalShowCaseBanner) this.banners.get(position);
        Integer id = banner.getId();
        // Integer.hashCode is the int value itself, so id 42 gives item id 42; a null id maps to
        // 0, so all banners without ids share item id 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public final int getItemCount() {
        return this.banners.size();
    }
}
