/*
 * Binds a product card: title and prices, discount text, five rating stars with a review count,
 * colour options, top and bottom tag lists, and an image slider with its page indicator. Three
 * variables feed it, the action handler, the product and the showIndicator flag, and each setter
 * records its own dirty bit and requests a rebind. executeBindings reads all product values in one
 * pass when the product or a full rebind is pending, derives visibilities from them, and updates
 * each group of views only under the bits that affect it. No observable is registered, so changes
 * inside a product already set appear only after it is set again or invalidateAll runs.
 */
package app.databinding;

import app.media.MediaUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.CommonViewUtils;
import app.callbacks.ProductSelectionCallback;
import util.ViewUtils;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.model.product.ProductBasketDiscountInfo;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import ro.belrator.global.R;

public final class ProductItemBinding2 extends AbstractProductItemBinding {

    /**
     * Slots 18 to 25 are views found by id that have no expression. Slots 0 to 17 are the tagged
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardViewProduct, 18);
        sViewsWithIds.put(R.id.cardViewProductIcon, 19);
        sViewsWithIds.put(R.id.ratingStarsLayout, 20);
        sViewsWithIds.put(R.id.productPriceLayout, 21);
        sViewsWithIds.put(R.id.discountPriceLayout, 22);
        sViewsWithIds.put(R.id.basketBadgeLayout, 23);
        sViewsWithIds.put(R.id.optionColorLayout, 24);
        sViewsWithIds.put(R.id.basketFromFavorite, 25);
    }
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final AppCompatImageView star5;
    public final BaseTextViewRegular reviewCountText;
    public final BaseTextViewRegular colorCountText;
    public final AppCompatImageView star1;
    public final AppCompatImageView star2;
    public final AppCompatImageView star3;
    public final AppCompatImageView star4;

    /**
     * mapBindings fills a 26-slot array, one slot per bound or id-mapped view.
     */
    public ProductItemBinding2(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 26, null, sViewsWithIds));
    }

    private ProductItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
            ,(BaseTextViewBold) bindings[15]
            ,(BaseTextViewSemiBold) bindings[14]
            ,(BaseAppCompatButton) bindings[25]
            ,(CardView) bindings[18]
            ,(AppCompatImageView) bindings[19]
            ,(LinearLayout) bindings[16]
            ,(IndicatorView) bindings[2]
            ,(BaseTextViewRegular) bindings[5]
            ,(ViewPager2) bindings[1]
            ,(BaseTextViewRegular) bindings[12]
            ,(BaseTextViewRegular) bindings[13]
            ,(LinearLayout) bindings[20]
            ,(RecyclerView) bindings[3]
            ,(RecyclerView) bindings[4]
        );
        this.discountedPriceText.setTag(null);
        this.discountDescriptionText.setTag(null);
        this.colorOptionsLayout.setTag(null);
        this.indicatorView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.star5 = (AppCompatImageView) bindings[10];
        this.star5.setTag(null);
        this.reviewCountText = (BaseTextViewRegular) bindings[11];
        this.reviewCountText.setTag(null);
        this.colorCountText = (BaseTextViewRegular) bindings[17];
        this.colorCountText.setTag(null);
        this.star1 = (AppCompatImageView) bindings[6];
        this.star1.setTag(null);
        this.star2 = (AppCompatImageView) bindings[7];
        this.star2.setTag(null);
        this.star3 = (AppCompatImageView) bindings[8];
        this.star3.setTag(null);
        this.star4 = (AppCompatImageView) bindings[9];
        this.star4.setTag(null);
        this.titleText.setTag(null);
        this.sliderPager.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        this.topTagsList.setTag(null);
        this.bottomTagsList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Bit 0x2 drives every product-derived view, and also the indicator and the slider.
     */
    public final void setProduct(Product product) {
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 0x4 affects only the indicator's visibility; the slider is not rebound for it.
     */
    public final void setShowIndicator(Boolean showIndicator) {
        this.showIndicator = showIndicator;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Takes and clears the pending bits under the lock, so changes that arrive during the pass
     * start a new pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductSelectionCallback productActionHandler = this.productActionHandler;
        Product product = this.product;
        // The three variables are read into locals once, so the whole pass works from one
        // consistent set of values.
        Boolean showIndicator = this.showIndicator;
        ArrayList<ProductTag> bottomTags;
        String discountedPriceString;
        int colorOptionsVisibility;
        int rateCountVisibility;
        Float starCount;
        Integer totalRateCount;
        String optionColorCountText;
        String titleString;
        ArrayList<ProductTag> topTags;
        String oldPriceString;
        String priceString;
        String discountDescription;
        // 0xf is any pending bit. Within it, 0xa (product 0x2 or full rebind 0x8) decides whether
        // product values are read.
        if ((dirtyFlags & 0xfL) != 0L) {
            long productDirty = dirtyFlags & 0xaL;
            if (productDirty != 0L) {
                ProductBasketDiscountInfo discountInfo;
                String title;
                String oldPrice;
                String price;
                Integer optionColorCount;
                // A null product leaves every derived value null, and those nulls are what the
                // texts, tags and stars are bound with.
                if (product != null) {
                    bottomTags = product.getBottomTags();
                    discountInfo = product.getDiscountInfo();
                    starCount = product.getStarCount();
                    totalRateCount = product.getTotalRateCount();
                    optionColorCountText = product.getOptionColorCountText();
                    title = product.getTitle();
                    topTags = product.getTopTags();
                    oldPrice = product.getOldPrice();
                    price = product.getPrice();
                    optionColorCount = product.getOptionColorCount();
                } else {
                    bottomTags = null;
                    discountInfo = null;
                    starCount = null;
                    totalRateCount = null;
                    optionColorCountText = null;
                    title = null;
                    topTags = null;
                    oldPrice = null;
                    price = null;
                    optionColorCount = null;
                }
                String discountedPrice;
                if (discountInfo != null) {
                    discountDescription = discountInfo.getDiscountDescription();
                    discountedPrice = discountInfo.getDiscountedPrice();
                } else {
                    discountedPrice = null;
                    discountDescription = null;
                }
                boolean hasRateCount = totalRateCount != null;
                // String.valueOf turns a null title, old price or price into the four-letter text
                // null. The discount strings are not passed through it and stay null.
                titleString = String.valueOf(title);
                oldPriceString = String.valueOf(oldPrice);
                priceString = String.valueOf(price);
                // safeUnbox gives 0 for a null colour count.
                int colorCount = ViewDataBinding.safeUnbox(optionColorCount);
                if (productDirty != 0L) {
                    // Records the branch taken as extra bits in the local copy only. Nothing later
                    // tests 0x100 and 0x200, nor the 0x40/0x80 and 0x10/0x20 pairs set below.
                    dirtyFlags |= hasRateCount ? 0x200L : 0x100L;
                }
                discountedPriceString = discountedPrice;
                // The review count is shown whenever a rate count exists, even 0; only a null
                // count makes it INVISIBLE.
                rateCountVisibility = hasRateCount ? View.VISIBLE : View.INVISIBLE;
                // Colour options appear only for more than one colour. A count of 3 gives VISIBLE,
                // while a count of 1, 0 or null (unboxed to 0) gives INVISIBLE, which still keeps
                // the layout's space.
                boolean hasColorOptions = colorCount > 1;
                if ((dirtyFlags & 0xaL) != 0L) {
                    dirtyFlags |= hasColorOptions ? 0x80L : 0x40L;
                }
                colorOptionsVisibility = hasColorOptions ? View.VISIBLE : View.INVISIBLE;
            } else {
                // These defaults apply when no product bit is pending. They are never shown,
                // because the views that use them are updated only under the same 0xa mask.
                discountedPriceString = null;
                colorOptionsVisibility = 0;
                bottomTags = null;
                rateCountVisibility = 0;
                starCount = null;
                totalRateCount = null;
                optionColorCountText = null;
                titleString = null;
                topTags = null;
                oldPriceString = null;
                priceString = null;
                discountDescription = null;
            }
        } else {
            discountedPriceString = null;
            starCount = null;
            rateCountVisibility = 0;
            colorOptionsVisibility = 0;
            discountDescription = null;
            bottomTags = null;
            totalRateCount = null;
            optionColorCountText = null;
            titleString = null;
            topTags = null;
            oldPriceString = null;
            priceString = null;
        }
        // 0xe covers product, showIndicator or a full rebind. The product decides visibility from
        // the unboxed flag: a null flag counts as false, and a null product hides the indicator.
        long indicatorDirty = dirtyFlags & 0xeL;
        int indicatorViewVisibility;
        if (indicatorDirty != 0L) {
            boolean showIndicatorValue = ViewDataBinding.safeUnbox(showIndicator);
            boolean indicatorVisible;
            if (product != null) {
                indicatorVisible = product.indicatorVisibility(showIndicatorValue);
            } else {
                indicatorVisible = false;
            }
            if (indicatorDirty != 0L) {
                dirtyFlags |= indicatorVisible ? 0x20L : 0x10L;
            }
            indicatorViewVisibility = indicatorVisible ? View.VISIBLE : View.INVISIBLE;
        } else {
            indicatorViewVisibility = 0;
        }
        // Updates the product-derived views. Each star gets the same starCount together with its
        // position, 1 to 5, and the review and colour counts are formatted through MediaUtils with
        // their own string keys.
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.discountedPriceText, discountedPriceString);
            TextViewBindingAdapter.setText(this.discountDescriptionText, discountDescription);
            this.colorOptionsLayout.setVisibility(colorOptionsVisibility);
            CommonViewUtils.setRatingStar(this.star5, starCount, 5);
            this.reviewCountText.setVisibility(rateCountVisibility);
            MediaUtils.setFormattedText(this.reviewCountText, "wordInParentheses_android", totalRateCount, null);
            MediaUtils.setFormattedText(this.colorCountText, "colorCount_android", optionColorCountText, null);
            CommonViewUtils.setRatingStar(this.star1, starCount, 1);
            CommonViewUtils.setRatingStar(this.star2, starCount, 2);
            CommonViewUtils.setRatingStar(this.star3, starCount, 3);
            CommonViewUtils.setRatingStar(this.star4, starCount, 4);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            TextViewBindingAdapter.setText(this.oldPriceText, oldPriceString);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            CommonViewUtils.setTags(this.topTagsList, topTags);
            CommonViewUtils.setTags(this.bottomTagsList, bottomTags);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.indicatorView.setVisibility(indicatorViewVisibility);
        }
        // 0xb covers handler, product or a full rebind. The slider is rebound whenever the handler
        // or product changes, but not when only showIndicator does.
        if ((dirtyFlags & 0xbL) != 0L) {
            app.media.MediaUtils.bindImageSliderWithIndicator(this.sliderPager, product, this.indicatorView, productActionHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only bit 0x8, which is in every mask executeBindings tests (0xf, 0xa, 0xe, 0xb), so a
     * full pass updates every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Id 8 stores the action handler with bit 0x1, so the next pass rebinds only the slider. Ids
     * 16 and 42 go through their setters, and other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            this.productActionHandler = (ProductSelectionCallback) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (16 == variableId) {
            setProduct((Product) variable);
        } else if (42 == variableId) {
            setShowIndicator((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable is registered, so no field change applies.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
            flag 0 (0x1L): productActionHandler
            flag 1 (0x2L): product
            flag 2 (0x4L): showIndicator
            flag 3 (0x8L): null
    flag mapping end*/
}
