/*
 * Binds Banner items into item_banner rows of a horizontal strip, padding the first and last rows
 * on the edge sides that match the layout direction. Each bind hands the banner and the
 * BannerCallback to the generated binding and logs a view-promotion event once per Banner object,
 * using a flag kept on the model. Item ids come from the banner ids, with stable ids enabled.
 */
package app.home.banners;

import android.view.View;

import util.ViewUtils;

import com.belrator.android.network.model.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsEvents;
import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;
import app.callbacks.BannerCallback;

import ro.belrator.global.R;

import app.databinding.BannerBinding;

public final class BannerAdapter extends SingleLayoutAdapter {
    public ArrayList banners;
    public BannerCallback listener;

    public BannerAdapter() {
        super(R.layout.item_banner);
        setHasStableIds(true);
    }

    public BannerAdapter(ArrayList items,BannerCallback listener) {
        this();
        banners = items;
        this.listener=listener;

    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List payloads) {
        BannerBinding binding = (BannerBinding) holder.binding;

        int rasl = binding.rootLayout.getResources().getConfiguration().getLayoutDirection();
        // Padding is cleared first because rows are recycled, so a view that last showed position
        // 0 does not keep its inset at a middle position. Example in LTR with three banners:
        // position 0 gets 16dp left, position 2 gets 10dp right and position 1 gets none; a single
        // banner takes only the position 0 branch.
        binding.rootLayout.setPadding(0, 0, 0, 0);
        if (rasl == View.LAYOUT_DIRECTION_RTL) {
            // First item is padded on the right, last item on the left
            if (position == 0) {
                binding.rootLayout.setPadding(0,0,ViewUtils.dpToPx(16),0);
            }else if(banners.size()-1==position){
                binding.rootLayout.setPadding(ViewUtils.dpToPx(10), 0, 0, 0);

            }


        } else {
            // First item is padded on the left, last item on the right
            if (position == 0) {
                binding.rootLayout.setPadding(ViewUtils.dpToPx(16),0,0,0);

            }else if(banners.size()-1==position){
                binding.rootLayout.setPadding(0, 0, ViewUtils.dpToPx(10), 0);



            }
        }

        Banner banner = (Banner) banners.get(position);
        binding.setBanner(banner);
        binding.setViewModel(listener);

        if (!banner.isEventSent()) {
            AnalyticsEvents.logViewPromotion(
                    holder.itemView.getContext(),
                    banner.getName(),
                    "Story",
                    position,
                    banner.getImageUrl()
            );
            banner.setEventSent(true);
        }
    }

    @Override
    public final long getItemId(int position) {
        return ((Banner) banners.get(position)).getId();
    }

    @Override
    public final int getItemCount() {
        return banners.size();
    }


}
