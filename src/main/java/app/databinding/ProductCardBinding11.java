/*
 * Concrete binding for a product card that turns a Product, a selection callback and an indicator
 * flag into star icons, rating count, title, price text and color, tag lists, indicator visibility
 * and an image slider. Each setter stores its value, sets one bit in mDirtyFlags (0x1 handler, 0x2
 * product, 0x4 indicator flag, 0x8 full refresh) and requests a rebind. executeBindings then
 * clears the flags and runs only the view groups whose mask overlaps them. The variables and the
 * views passed to super live in ItemFavoriteBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;
import app.media.MediaUtils;
import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

public final class ProductCardBinding11 extends ItemFavoriteBinding  {

    /**
     * Views without binding expressions are mapped to slots 13 to 18 of the 19-slot bindings
     * array; slots 0 to 12 hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 13);
        sViewsWithIds.put(R.id.cardViewProduct, 14);
        sViewsWithIds.put(R.id.cardViewProductIcon, 15);
        sViewsWithIds.put(R.id.ratingStarsLayout, 16);
        sViewsWithIds.put(R.id.priceContainerLayout, 17);
        sViewsWithIds.put(R.id.basketFromFavorite, 18);
    }

    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces the value with
     * 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    public final AppCompatImageView imageViewStar5;
    public final BaseTextViewRegular textCommentCount;
    public final RelativeLayout indicatorLayout;
    public final AppCompatImageView imageViewStar1;
    public final AppCompatImageView imageViewStar2;
    public final AppCompatImageView imageViewStar3;
    public final AppCompatImageView imageViewStar4;

    public ProductCardBinding11(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ProductCardBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BaseAppCompatButton) bindings[18]
            , (CardView) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (CircleIndicator3) bindings[13]
            , (BaseTextViewRegular) bindings[5]
            , (ViewPager2) bindings[1]
            , (BaseTextViewBold) bindings[12]
            , (LinearLayout) bindings[16]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageViewStar5 = (AppCompatImageView) bindings[10];
        this.imageViewStar5.setTag(null);
        this.textCommentCount = (BaseTextViewRegular) bindings[11];
        this.textCommentCount.setTag(null);
        this.indicatorLayout = (RelativeLayout) bindings[2];
        this.indicatorLayout.setTag(null);
        this.imageViewStar1 = (AppCompatImageView) bindings[6];
        this.imageViewStar1.setTag(null);
        this.imageViewStar2 = (AppCompatImageView) bindings[7];
        this.imageViewStar2.setTag(null);
        this.imageViewStar3 = (AppCompatImageView) bindings[8];
        this.imageViewStar3.setTag(null);
        this.imageViewStar4 = (AppCompatImageView) bindings[9];
        this.imageViewStar4.setTag(null);
        // super.textCommentCount is the inherited field hidden by this class's own
        // textCommentCount (slot 11), and executeBindings writes the product title into it.
        super.textCommentCount.setTag(null);
        this.productImagePager.setTag(null);
        this.productPriceText.setTag(null);
        this.topTagsRecyclerView.setTag(null);
        this.bottomTagsRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of every mask used in executeBindings
                // (0xf, 0xa, 0xe, 0xb), so the first pass updates all view groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // binding ids: 8 selection handler, 16 product, 42 indicator enabled
        if (8 == variableId) {
            // The handler has no dedicated setter; this branch sets bit 0x1, which only the image
            // slider mask 0xb reads.
            this.productSelectionHandler = (ProductSelectionCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (16 == variableId) {
            setProduct((Product) variable);
        }
        else if (42 == variableId) {
            setIndicatorEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 reaches every product-derived group. With dirtyFlags 0x2, the masks 0xa, 0xe and 0xb
     * all match, so ratings, text, tags, indicator and slider are all rebound.
     */
    public final void setProduct(Product product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is matched only by mask 0xe, so changing the flag alone recomputes indicator
     * visibility and nothing else.
     */
    public final void setIndicatorEnabled(Boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductSelectionCallback productSelectionHandler = (ProductSelectionCallback) this.productSelectionHandler;
        Product product = this.product;
        Boolean indicatorEnabled = this.indicatorEnabled;
        ArrayList<ProductTag> bottomTags = null;
        ArrayList<ProductTag> topTags = null;
        Float starCount = null;
        Integer ratingCount = null;
        String titleString = null;
        String priceString = null;
        int ratingCountVisibility = 0;
        int priceTextColor = 0;
        int indicatorVisibility = 0;

        // 0xf covers all four input bits; the nested 0xa check limits product reads to a product
        // change or a full refresh.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                Boolean discounted = null;
                String title = null;
                String price = null;
                // With a null product all reads are skipped, which leaves tags, stars and rating
                // count null and discounted false after safeUnbox.
                if (product != null) {
                    // read product.bottomTags
                    bottomTags = product.getBottomTags();
                    // read product.starCount
                    starCount = product.getStarCount();
                    // read product.totalRateCount
                    ratingCount = product.getTotalRateCount();
                    // read product.discounted
                    discounted = product.getDiscounted();
                    // read product.title
                    title = product.getTitle();
                    // read product.topTags
                    topTags = product.getTopTags();
                    // read product.price
                    price = product.getPrice();
                }
                boolean hasRatingCount = ratingCount != null;
                boolean isDiscounted = ViewDataBinding.safeUnbox(discounted);
                // String.valueOf turns a null title or price into the literal text null rather
                // than leaving the view empty.
                titleString = String.valueOf(title);
                priceString = String.valueOf(price);
                if ((dirtyFlags & 0xaL) != 0) {
                    // These branch bits are set only on the local copy after mDirtyFlags was
                    // cleared, so they never carry over to the next pass.
                    dirtyFlags |= hasRatingCount ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= isDiscounted ? 0x20L : 0x10L;
                }
                // the rating count keeps its space when missing (View.INVISIBLE)
                ratingCountVisibility = hasRatingCount ? 0 : 4;
                // Discounted products take the discount color resource and all others the regular
                // one; both are resolved through the price view's context.
                priceTextColor = isDiscounted
                        ? ViewDataBinding.getColorFromResource(productPriceText, R.color.lcwLightRed)
                        : ViewDataBinding.getColorFromResource(productPriceText, R.color.lcw_6b778d);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null indicatorEnabled unboxes to false, and a null product keeps the indicator
            // hidden. If the product is present and indicatorVisibility returns true, the result
            // is View.VISIBLE (0); otherwise it is View.GONE (8).
            boolean indicatorEnabledValue = ViewDataBinding.safeUnbox(indicatorEnabled);
            boolean showIndicator = false;
            if (product != null) {
                // read product.indicatorVisibility(indicatorEnabled)
                showIndicator = product.indicatorVisibility(indicatorEnabledValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= showIndicator ? 0x80L : 0x40L;
            }
            // View.VISIBLE or View.GONE
            indicatorVisibility = showIndicator ? 0 : 8;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Each star view is passed the shared starCount and its own position from 1 to 5.
            CommonViewUtils.setRatingStar(this.imageViewStar5, starCount, 5);
            this.textCommentCount.setVisibility(ratingCountVisibility);
            // The rating count is formatted with the given key and shown only when present;
            // otherwise the view is INVISIBLE and keeps its space.
            MediaUtils.setFormattedText(this.textCommentCount, "wordInParentheses_android", ratingCount, null);
            CommonViewUtils.setRatingStar(this.imageViewStar1, starCount, 1);
            CommonViewUtils.setRatingStar(this.imageViewStar2, starCount, 2);
            CommonViewUtils.setRatingStar(this.imageViewStar3, starCount, 3);
            CommonViewUtils.setRatingStar(this.imageViewStar4, starCount, 4);
            TextViewBindingAdapter.setText(super.textCommentCount, titleString);
            TextViewBindingAdapter.setText(this.productPriceText, priceString);
            this.productPriceText.setTextColor(priceTextColor);
            CommonViewUtils.setTags(this.topTagsRecyclerView, topTags);
            CommonViewUtils.setTags(this.bottomTagsRecyclerView, bottomTags);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.indicatorLayout.setVisibility(indicatorVisibility);
        }
        // Mask 0xb ties the slider to the handler, the product or a full refresh, so an indicator
        // flag change alone does not rebind the images.
        if ((dirtyFlags & 0xbL) != 0) {
            MediaUtils.bindImageSlider(this.productImagePager, product, this.indicator, productSelectionHandler);
        }
    }
}
