/*
 * Shows OmniBanner entries as item_home_rview_getnow rows and picks one of two layouts per row
 * from the item count. A single banner fills an image-only container with its picture in
 * rightIcon, while several banners show the content layout with the picture in leftIcon. Two
 * instance types are handled, each with its own fallback mipmap when the banner has no image URL.
 * Remote images go through loadImage, which Glide loads with a gray placeholder.
 */
package app.home.banners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.callbacks.GetNowListener;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.belrator.android.network.model.banner.OmniBanner;

import java.util.ArrayList;
import java.util.List;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;

import ro.belrator.global.R;

import app.databinding.BannerItemBinding2;

import transitions.ImageTransition;

import com.bumptech.glide.request.RequestOptions;

public final class GetNowAdapter extends SingleLayoutAdapter {
    public final List items;

    public final GetNowListener listener;

    public GetNowAdapter(ArrayList items, GetNowListener listener) {
        super(R.layout.item_home_rview_getnow);
        this.items = items;
        this.listener = listener;
    }

    /**
     * Does nothing when the view or the URL is null; otherwise it loads the URL with
     * ImageTransition as the transition, darker_gray as the placeholder while loading, and a fixed
     * 600 by 200 pixel override for the decoded size.
     */
    public static void loadImage(AppCompatImageView imageView, String imageUrl) {
        Context context = imageView != null ? imageView.getContext() : null;
        if (imageUrl != null && context != null && imageView != null) {
          RequestBuilder requestBuilder = Glide.with(context).load(imageUrl);
            requestBuilder.transition(GenericTransitionOptions.with(new ImageTransition()));
         ((RequestBuilder)requestBuilder.placeholder(android.R.color.darker_gray)).apply(new RequestOptions().override(600, 200)).into(imageView);
        }

    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List payloads) {
        Object binding = holder.binding;
        BannerItemBinding2 binding2 = (BannerItemBinding2) binding;
        binding2.setBanner((OmniBanner) items.get(position));
        binding2.setItem(listener);
        // The binding's position variable receives the list size, not the row index; in a
        // two-banner list every row gets 2.
        binding2.setPosition(items.size());
        if (((OmniBanner) items.get(position)).getInstanceType().equals("CLICK_AND_COLLECT_BANNER")) {
            // A one-item list switches to the full-width image container; with two or more items
            // each row shows the content layout plus the small left icon.
            if (items.size() == 1) {
                binding2.contentLayout.setVisibility(View.GONE);
                binding2.imageContainer.setVisibility(View.VISIBLE);

                String imageUrl = ((OmniBanner) items.get(position)).getImageUrl();

                // A null or empty URL falls back to the bundled only_app_gelal image instead of
                // calling loadImage.
                if (imageUrl == null || imageUrl.length() == 0) {
                    binding2.rightIcon.setImageResource(R.mipmap.only_app_gelal);
                } else {
                    String imageUrl2 = ((OmniBanner)this.items.get(position)).getImageUrl();
                    loadImage(binding2.rightIcon, imageUrl2);
                }
            } else {
                binding2.contentLayout.setVisibility(View.VISIBLE);
                binding2.imageContainer.setVisibility(View.GONE);

                String imageUrl = ((OmniBanner) items.get(position)).getImageUrl();

                if (imageUrl != null && imageUrl.length() != 0) {
                    String imageUrl3 = ((OmniBanner)this.items.get(position)).getImageUrl();
                    loadImage(binding2.leftIcon, imageUrl3);
                } else {
                    binding2.leftIcon.setImageResource(R.mipmap.app_gelal);

                }
            }
        } else if (((OmniBanner) items.get(position)).getInstanceType().equals("FAST_DELIVERY_BANNER")) {
            if (items.size() == 1) {
                binding2.contentLayout.setVisibility(View.GONE);
                binding2.imageContainer.setVisibility(View.VISIBLE);

                String imageUrl = ((OmniBanner) items.get(position)).getImageUrl();
                if (imageUrl == null || imageUrl.length() == 0) {
                    binding2.rightIcon.setImageResource(R.mipmap.only_app_gelsin);
                } else {
                    String imageUr8 = ((OmniBanner)this.items.get(position)).getImageUrl();
                    loadImage(binding2.rightIcon, imageUr8);
                }
            } else {
                binding2.contentLayout.setVisibility(View.VISIBLE);
                binding2.imageContainer.setVisibility(View.GONE);

                String imageUrl = ((OmniBanner) items.get(position)).getImageUrl();
                if (imageUrl != null && imageUrl.length() != 0) {
                    String imageUrl2 = ((OmniBanner)this.items.get(position)).getImageUrl();
                    loadImage(binding2.leftIcon, imageUrl2);
                } else {
                    binding2.leftIcon.setImageResource(R.mipmap.app_hemengelsin);
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
