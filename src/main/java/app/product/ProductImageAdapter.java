/*
 * Shows a product's images in a ViewPager2, one item_product_image page per URL in images, each
 * bound with its URL and the label object. attachPageCallback registers a kind 0
 * ProductPageChangeListener, which writes the current page into swipingValue. It keeps that
 * callback in the pager's tag so that a later call can remove it first.
 */
package app.product;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.SingleLayoutAdapter;
import app.core2.BindingViewHolder;
import app.databinding.ImageCardBinding;
import logging.ProductItem;

import com.belrator.android.network.model.product.ViewPagerInfinitySwipingValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class ProductImageAdapter extends SingleLayoutAdapter {

    public final List images;

    public final LabelModel listener;

    public final ViewPager2 viewPager;

    /**
     * Shared position holder; the page callback writes each scrolled or selected page index into
     * it.
     */
    public final ViewPagerInfinitySwipingValue swipingValue;

    public ProductImageAdapter(ViewPager2 viewPager, ArrayList images, ViewPagerInfinitySwipingValue swipingValue, ProductItem productItem) {
        super(R.layout.item_product_image);
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");
        Intrinsics.checkNotNullParameter(swipingValue, "swipingValue");
        this.viewPager = viewPager;
        this.images = images;
        this.swipingValue = swipingValue;
        this.listener = productItem;
    }

    /**
     * Each call unregisters the callback stored in the pager's tag, then stores and registers a
     * new one. Repeated calls therefore leave one of these callbacks active, as long as nothing
     * else replaces the tag.
     */
    public final void attachPageCallback() {
        ProductPageChangeListener productPageChangeListener = new ProductPageChangeListener(this, 0);
        final ViewPager2 pager = this.viewPager;
        Object tag = pager.getTag();
        Object currentTag = pager.getTag();
        ViewPager2.OnPageChangeCallback onPageChangeCallback = currentTag instanceof ViewPager2.OnPageChangeCallback ? (ViewPager2.OnPageChangeCallback) currentTag : null;
        if (tag != null && onPageChangeCallback != null) {
            pager.unregisterOnPageChangeCallback(onPageChangeCallback);
        }
        pager.setTag(productPageChangeListener);
        pager.registerOnPageChangeCallback(productPageChangeListener);
    }

    /**
     * The binding is cast to ImageCardBinding to match the item_product_image layout given to the
     * super constructor. Payloads are ignored, so partial updates rebind the whole page.
     */
    @Override // app.binding.SingleLayoutAdapter
    public final void bindItem(BindingViewHolder holder, int i, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        ViewDataBinding viewDataBinding = holder.binding;
        ((ImageCardBinding) viewDataBinding).setImageUrl((String) this.images.get(i));
        ((ImageCardBinding) viewDataBinding).setLabel(this.listener);
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }
}
