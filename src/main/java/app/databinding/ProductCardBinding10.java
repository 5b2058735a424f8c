/*
 * Binds a product card showing the title, prices, discount text, five rating stars, rating and
 * color counts, top and bottom tag lists, a mix-and-match label, and an image pager with a page
 * indicator. Three inputs drive it: a selection callback, a product and an indicator-visible flag.
 * Each setter marks its own dirty bit and requests a rebind. executeBindings takes a snapshot of
 * those bits and clears them, derives display values from the product, then applies only the
 * groups whose masks match: product text and visibility, indicator visibility, and the image
 * slider. A null product gives empty values and an invisible indicator.
 */
package app.databinding;

import app.media.MediaUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.media.MediaUtils;
import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewLight;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.model.product.ProductBasketDiscountInfo;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import ro.belrator.global.R;

public final class ProductCardBinding10 extends ItemProductWithDiscountWithBasketDiscountV2Binding {

    /**
     * Views that have IDs but no binding expressions are mapped to array slots 20 to 26, so the
     * constructor can pick them up by index.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit layout: 1 is the selection callback, 2 the product, 8 the indicator flag and 16
     * invalidate-all; the masks in executeBindings are sums of these.
     */
    public long mDirtyFlags;
    /**
     * The five star views come from slots 8 to 12 for stars 1 to 5, and executeBindings fills each
     * one using its star number.
     */
    public final AppCompatImageView ratingStar3;
    public final AppCompatImageView ratingStar4;
    public final AppCompatImageView ratingStar5;
    public final BaseTextViewRegular totalRateCountText;
    public final BaseTextViewRegular colorCountText;
    public final BaseTextViewLight mixAndMatchText;
    public final AppCompatImageView ratingStar1;
    public final AppCompatImageView ratingStar2;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.cardViewProduct, 20);
        sparseArray.put(R.id.cardViewProductImage, 21);
        sparseArray.put(R.id.quick_look_icon, 22);
        sparseArray.put(R.id.productPriceLayout, 23);
        sparseArray.put(R.id.discountPriceLayout, 24);
        sparseArray.put(R.id.basketBadgeLayout, 25);
        sparseArray.put(R.id.colorAndRateLayout, 26);
    }

    public ProductCardBinding10(View view, DataBindingComponent bindingComponent) {
        // The 27 slots cover the tagged views at indices 0 to 19 plus the seven ID-mapped ones at
        // 20 to 26; the layout has no includes, so null is passed for them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, null, sViewsWithIds));
    }

    private ProductCardBinding10(DataBindingComponent bindingComponent, View view, Object[] args) {
        // Arguments follow the superclass parameter order rather than slot order, so changing the
        // layout's view tags means updating these indices.
        super(bindingComponent, view, (BaseTextViewBold) args[17], (BaseTextViewSemiBold) args[16], (CardView) args[20], (AppCompatImageView) args[21], (IndicatorView) args[4], (LinearLayout) args[18], (BaseTextViewRegular) args[6], (ViewPager2) args[1], (AppCompatTextView) args[14], (AppCompatTextView) args[15], (AppCompatImageView) args[22], (LinearLayout) args[7], (RecyclerView) args[2], (RecyclerView) args[5]);
        LinearLayout basketBadgeLayout = (LinearLayout) args[25];
        LinearLayout colorAndRateLayout = (LinearLayout) args[26];
        LinearLayout discountPriceLayout = (LinearLayout) args[24];
        RelativeLayout productPriceLayout = (RelativeLayout) args[23];
        // This all-ones value does not last, because invalidateAll at the end of the constructor
        // overwrites it with 16.
        this.mDirtyFlags = -1L;
        // Clearing these tags removes the markers left on bound views by the mapping step.
        this.discountedPriceText.setTag(null);
        this.discountDescriptionText.setTag(null);
        this.indicator.setTag(null);
        ((ConstraintLayout) args[0]).setTag(null);
        this.ratingStar3 = (AppCompatImageView) args[10];
        this.ratingStar3.setTag(null);
        this.ratingStar4 = (AppCompatImageView) args[11];
        this.ratingStar4.setTag(null);
        this.ratingStar5 = (AppCompatImageView) args[12];
        this.ratingStar5.setTag(null);
        this.totalRateCountText = (BaseTextViewRegular) args[13];
        this.totalRateCountText.setTag(null);
        this.colorCountText = (BaseTextViewRegular) args[19];
        this.colorCountText.setTag(null);
        this.mixAndMatchText = (BaseTextViewLight) args[3];
        this.mixAndMatchText.setTag(null);
        this.ratingStar1 = (AppCompatImageView) args[8];
        this.ratingStar1.setTag(null);
        this.ratingStar2 = (AppCompatImageView) args[9];
        this.ratingStar2.setTag(null);
        this.optionColorLayout.setTag(null);
        this.titleText.setTag(null);
        this.imagePager.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        this.ratingLayout.setTag(null);
        this.topTagsRecycler.setTag(null);
        this.bottomTagsRecycler.setTag(null);
        setRootTag(view);
        // Schedules the first full bind with only bit 16 set.
        invalidateAll();
    }

    public final void setIndicatorVisible(Boolean b) {
        // The value is stored before the bit is set under the lock, so the pass triggered by that
        // bit reads the new value.
        this.indicatorVisible = b;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // 42 is the same variable ID that setVariable routes to this setter.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public final void setProduct(Product product) {
        // A product change sets bit 2, which falls inside all three apply masks: text (18),
        // indicator (26) and slider (19).
        this.product = product;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called while binding
            // marks a fresh pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Inputs are read into locals once, so the whole pass works on one consistent set of
        // values.
        ProductSelectionCallback productSelectionCallback = this.selectionCallback;
        Product product = this.product;
        Boolean bool = this.indicatorVisible;
        ArrayList<ProductTag> bottomTags;
        int optionColorLayoutBottomMargin;
        int ratingVisibility;
        int mixAndMatchVisibility;
        String discountedPriceString;
        Float starCount;
        Integer totalRateCount;
        String optionColorCountText;
        String oldPriceString;
        String titleString;
        int oldPriceVisibility;
        ArrayList<ProductTag> topTags;
        String priceString;
        String discountDescription;
        // 27 covers every input bit. For example, calling only setIndicatorVisible gives 8, which
        // passes here but fails the product test below, so the defaults are used and only the
        // indicator block applies anything.
        if ((dirtyFlags & 27) != 0) {
            // 18 is the product bit 2 plus invalidate-all 16, the only cases in which
            // product-derived values are recomputed.
            long productDirtyFlags = dirtyFlags & 18;
            if (productDirtyFlags != 0) {
                boolean mixAndMatchActiveFlag;
                ProductBasketDiscountInfo discountInfo;
                String oldPriceValue;
                boolean hasRatingStars;
                String title;
                String oldPrice;
                String price;
                if (product != null) {
                    bottomTags = product.getBottomTags();
                    mixAndMatchActiveFlag = product.getMixAndMatchActiveFlag();
                    discountInfo = product.getDiscountInfo();
                    starCount = product.getStarCount();
                    totalRateCount = product.getTotalRateCount();
                    optionColorCountText = product.getOptionColorCountText();
                    oldPriceValue = product.getOldPriceValue();
                    hasRatingStars = product.hasRatingStars();
                    title = product.getTitle();
                    optionColorLayoutBottomMargin = product.optionColorLayoutBottomMargin();
                    topTags = product.getTopTags();
                    oldPrice = product.getOldPrice();
                    price = product.getPrice();
                } else {
                    bottomTags = null;
                    mixAndMatchActiveFlag = false;
                    discountInfo = null;
                    starCount = null;
                    totalRateCount = null;
                    optionColorCountText = null;
                    oldPriceValue = null;
                    hasRatingStars = false;
                    title = null;
                    optionColorLayoutBottomMargin = 0;
                    topTags = null;
                    oldPrice = null;
                    price = null;
                }
                if (productDirtyFlags != 0) {
                    dirtyFlags |= mixAndMatchActiveFlag ? 4096L : 2048L;
                }
                if ((dirtyFlags & 18) != 0) {
                    dirtyFlags |= hasRatingStars ? 256L : 128L;
                }
                // Visibility codes follow View: 0 is VISIBLE, 4 INVISIBLE and 8 GONE. The rating
                // row and mix-and-match label disappear entirely when off, while the old price and
                // the indicator keep their space.
                ratingVisibility = 8;
                mixAndMatchVisibility = mixAndMatchActiveFlag ? 0 : 8;
                oldPriceString = String.valueOf(oldPriceValue);
                if (hasRatingStars) {
                    ratingVisibility = 0;
                }
                titleString = String.valueOf(title);
                // Whether the old price shows depends on getOldPrice being non-null, while its
                // text comes from getOldPriceValue.
                boolean hasOldPrice = oldPrice != null;
                priceString = String.valueOf(price);
                if ((dirtyFlags & 18) != 0) {
                    dirtyFlags |= hasOldPrice ? 64L : 32L;
                }
                String discountedPrice;
                // Without basket discount info, both the discounted price and its description are
                // null.
                if (discountInfo != null) {
                    discountDescription = discountInfo.getDiscountDescription();
                    discountedPrice = discountInfo.getDiscountedPrice();
                } else {
                    discountedPrice = null;
                    discountDescription = null;
                }
                oldPriceVisibility = hasOldPrice ? 0 : 4;
                discountedPriceString = discountedPrice;
            } else {
                // This branch runs when only the callback or indicator bits are dirty; its
                // placeholders are never applied, because the text block needs mask 18.
                ratingVisibility = 0;
                bottomTags = null;
                mixAndMatchVisibility = 0;
                discountedPriceString = null;
                starCount = null;
                totalRateCount = null;
                optionColorCountText = null;
                oldPriceString = null;
                titleString = null;
                oldPriceVisibility = 0;
                optionColorLayoutBottomMargin = 0;
                topTags = null;
                priceString = null;
                discountDescription = null;
            }
        } else {
            // This branch runs when no input bit is dirty, and in that case none of the blocks
            // below applies anything.
            ratingVisibility = 0;
            discountedPriceString = null;
            discountDescription = null;
            mixAndMatchVisibility = 0;
            starCount = null;
            bottomTags = null;
            optionColorLayoutBottomMargin = 0;
            totalRateCount = null;
            optionColorCountText = null;
            oldPriceString = null;
            titleString = null;
            oldPriceVisibility = 0;
            topTags = null;
            priceString = null;
        }
        long indicatorDirtyFlags = dirtyFlags & 26;
        int indicatorVisibility;
        if (indicatorDirtyFlags != 0) {
            // safeUnbox turns a null flag into false.
            boolean indicatorRequested = ViewDataBinding.safeUnbox(bool);
            boolean isIndicatorVisible;
            if (product != null) {
                // The product decides the final visibility from the requested flag; with no
                // product the indicator becomes INVISIBLE.
                isIndicatorVisible = product.indicatorVisibility(indicatorRequested);
            } else {
                isIndicatorVisible = false;
            }
            if (indicatorDirtyFlags != 0) {
                dirtyFlags |= isIndicatorVisible ? 1024L : 512L;
            }
            indicatorVisibility = isIndicatorVisible ? 0 : 4;
        } else {
            indicatorVisibility = 0;
        }
        // Product-derived views update only on a product change or a full invalidation.
        if ((dirtyFlags & 18) != 0) {
            TextViewBindingAdapter.setText(this.discountedPriceText, discountedPriceString);
            TextViewBindingAdapter.setText(this.discountDescriptionText, discountDescription);
            // Each star is passed its own position from 1 to 5, so setRatingStar can decide its
            // fill from the shared starCount.
            CommonViewUtils.setRatingStar(this.ratingStar3, starCount, 3);
            CommonViewUtils.setRatingStar(this.ratingStar4, starCount, 4);
            CommonViewUtils.setRatingStar(this.ratingStar5, starCount, 5);
            MediaUtils.setFormattedText(this.totalRateCountText, "wordInParentheses_android", totalRateCount, null);
            MediaUtils.setFormattedText(this.colorCountText, "colorCount_android", optionColorCountText, null);
            this.mixAndMatchText.setVisibility(mixAndMatchVisibility);
            CommonViewUtils.setRatingStar(this.ratingStar1, starCount, 1);
            CommonViewUtils.setRatingStar(this.ratingStar2, starCount, 2);
            // The bottom margin of the color row comes from the product and is 0 when there is no
            // product.
            CommonViewUtils.setBottomMargin(this.optionColorLayout, optionColorLayoutBottomMargin);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            TextViewBindingAdapter.setText(this.oldPriceText, oldPriceString);
            this.oldPriceText.setVisibility(oldPriceVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            this.ratingLayout.setVisibility(ratingVisibility);
            // The tag lists are handed to their recyclers and are null when there is no product.
            CommonViewUtils.setTags(this.topTagsRecycler, topTags);
            CommonViewUtils.setTags(this.bottomTagsRecycler, bottomTags);
        }
        // Mask 26 covers the indicator flag, the product and invalidate-all.
        if ((dirtyFlags & 26) != 0) {
            this.indicator.setVisibility(indicatorVisibility);
        }
        // Mask 19 covers the callback, the product and invalidate-all, so a change to the
        // indicator flag alone does not rebind the slider.
        if ((dirtyFlags & 19) != 0) {
            MediaUtils.bindImageSliderWithIndicator(this.imagePager, product, this.indicator, productSelectionCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns 16 rather than ORing it in; since every mask includes 16, the next pass
            // reruns all three groups.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable objects are registered, so no field change is ever handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // ID 8 stores the callback directly and sets bit 1. IDs 16 and 42 go through their
        // setters. ID 80 is cast and reported as handled. Any other ID returns false.
        if (8 == variableId) {
            this.selectionCallback = (ProductSelectionCallback) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (16 == variableId) {
            setProduct((Product) variable);
        } else if (80 == variableId) {
            ProductTag tag = (ProductTag) variable;
        } else if (42 != variableId) {
            return false;
        } else {
            setIndicatorVisible((Boolean) variable);
        }
        return true;
    }
}
