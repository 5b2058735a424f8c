/*
 * Binds a product card: title, prices, discount text, rating stars, colour count, top and bottom
 * tag lists, and an image pager with its page indicator. The inputs are the click callback (bit
 * 0x1), the product (0x2) and the indicator flag (0x8); invalidateAll sets 0x10. executeBindings
 * copies and clears the flags under the lock. It derives display values from the product only when
 * the product or invalidation bit is set. Then it updates each group of views under the mask of
 * the inputs that group depends on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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

import com.belrator.android.base.view.textview.BaseTextViewLight;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.PercentDiscountInfo;
import com.belrator.android.network.model.product.Product;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import ro.belrator.global.R;

public final class ProductItemBinding5 extends ItemProductWithPercentDiscountWithBasketDiscountV2Binding {

    // Variables
    public static final SparseIntArray VIEW_IDS;

    // Fields
    public long dirtyFlags = -1;

    // Views
    public final AppCompatImageView ratingStar1;
    public final AppCompatImageView ratingStar2;
    public final AppCompatImageView ratingStar3;
    public final BaseTextViewRegular ratingCountText;
    public final BaseTextViewRegular optionColorCountText;
    public final BaseTextViewLight priceLabel;
    public final AppCompatImageView ratingStar4;
    public final AppCompatImageView ratingStar5;

    static {
        VIEW_IDS = new SparseIntArray();
        // These are ids for views that have no binding expression. mapBindings puts them in slots
        // 20 to 26 of the 27-slot array, and slots 20 to 22 are handed to the superclass.
        VIEW_IDS.put(R.id.cardViewProduct, 20);
        VIEW_IDS.put(R.id.cardViewProductImage, 21);
        VIEW_IDS.put(R.id.quick_look_icon, 22);
        VIEW_IDS.put(R.id.productPriceLayout, 23);
        VIEW_IDS.put(R.id.discountPriceLayout, 24);
        VIEW_IDS.put(R.id.basketBadgeLayout, 25);
        VIEW_IDS.put(R.id.colorAndRateLayout, 26);
    }

    public ProductItemBinding5(@androidx.annotation.NonNull View view,
                               @androidx.annotation.NonNull DataBindingComponent component) {
        // Map views
        this(component, view, ViewDataBinding.mapBindings(component, view, 27,
                null, VIEW_IDS));
    }

    private ProductItemBinding5(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 20, 21 and 22 come from the id table; the other views passed here are found
        // through their binding tags.
        super(component, view,
                (BaseTextViewMedium) bindings[17],
                (BaseTextViewSemiBold) bindings[16],
                (CardView) bindings[20],
                (AppCompatImageView) bindings[21],
                (IndicatorView) bindings[4],
                (LinearLayout) bindings[18],
                (BaseTextViewRegular) bindings[6],
                (ViewPager2) bindings[1],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[15],
                (AppCompatImageView) bindings[22],
                (LinearLayout) bindings[7],
                (RecyclerView) bindings[2],
                (RecyclerView) bindings[5]);

        this.discountDescriptionText.setTag(null);
        this.discountPercentText.setTag(null);
        this.indicatorView.setTag(null);

        final ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);

        this.ratingStar1 = (AppCompatImageView) bindings[10];
        this.ratingStar1.setTag(null);

        this.ratingStar2 = (AppCompatImageView) bindings[11];
        this.ratingStar2.setTag(null);

        this.ratingStar3 = (AppCompatImageView) bindings[12];
        this.ratingStar3.setTag(null);

        this.ratingCountText = (BaseTextViewRegular) bindings[13];
        this.ratingCountText.setTag(null);

        this.optionColorCountText = (BaseTextViewRegular) bindings[19];
        this.optionColorCountText.setTag(null);

        this.priceLabel = (BaseTextViewLight) bindings[3];
        this.priceLabel.setTag(null);

        this.ratingStar4 = (AppCompatImageView) bindings[8];
        this.ratingStar4.setTag(null);

        this.ratingStar5 = (AppCompatImageView) bindings[9];
        this.ratingStar5.setTag(null);

        this.optionColorLayout.setTag(null);
        this.titleText.setTag(null);
        this.imagePager.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        this.ratingLayout.setTag(null);
        this.topTagsRecycler.setTag(null);
        this.bottomTagsRecycler.setTag(null);

        setRootTag(view);
        // Invalidate all
        invalidateAll();
    }

    // Product
    @Override
    public final void setProduct(@Nullable Product product) {
        this.product = product;
        synchronized (this) {
            // Product is bit 0x2, which drives every text, visibility, tag and star update, as
            // well as the indicator and the image pager.
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    // ShowIndicator
    @Override
    public final void setShowIndicator(@Nullable Boolean showIndicator) {
        this.showIndicator = showIndicator;
        synchronized (this) {
            // Bit 0x8 reaches only the indicator block and its visibility; the views derived from
            // the product are left untouched.
            dirtyFlags |= 0b1000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    // Execute
    @Override
    public final void executeBindings() {
        // Kept non-final because the derived branches below OR extra bits into this local copy;
        // the field itself has already been cleared.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Models
        final ProductSelectionCallback productClickListener = this.productClickListener;
        final Product product = this.product;
        final Boolean showIndicator = this.showIndicator;

        ArrayList<ProductTag> bottomTags = null;
        Float starCount = null;
        Integer totalRateCount = null;
        String optionColorCountText = null;
        String discountedRatioPrice = null;
        ArrayList<ProductTag> topTags = null;

        // View variables
        boolean indicatorVisibility;
        int mixMatchViewVisibility = 0, priceLabelVisibility = 0, optionColorLayoutBottomMargin = 0;
        int discountPriceVisibility = 0, indicatorViewVisibility;

        String oldPriceValTxt = null, discountedRatioTxt = null;
        String productTitleTxt = null, priceTxt = null;

        // Mask 0b11010 means the product, the indicator flag or a full invalidation changed.
        // safeUnbox turns a null flag into false, and a null product also gives false. In that
        // case the indicator is made INVISIBLE, which keeps its space, rather than GONE.
        if ((dirtyFlags & 0b11010L) != 0) {
            indicatorVisibility = (product != null) ?
                    product.indicatorVisibility(ViewDataBinding.safeUnbox(showIndicator)) : false;

            if ((dirtyFlags & 0b11010L) != 0) {
                dirtyFlags |= indicatorVisibility ? 0x400L : 0x200L;
            }
            indicatorViewVisibility = indicatorVisibility ? View.VISIBLE : View.INVISIBLE;
        } else {
            // Without any of those bits this value is never applied, since the indicator view is
            // only touched under the same mask.
            indicatorViewVisibility = 0;
        }

        // The outer mask also includes the click-callback bit, but nothing is derived unless the
        // product or invalidation bit (0x12) is set. A change to the callback alone therefore
        // leaves every value at its null or zero default, and those views are not updated.
        if ((dirtyFlags & 0b11011L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                boolean mixMatchVisibility;
                String oldPriceValue;
                boolean hasRatingStarsVal;
                String productTitle;
                String oldPrice;
                String price;
                PercentDiscountInfo percentDiscountInfo;
                // The tag lists, star count, rate count and colour-count text are assigned only
                // here. With a null product they keep their null initial values, so the stars,
                // counts and tag lists are bound with null.
                if (product != null) {
                    bottomTags = product.getBottomTags();
                    mixMatchVisibility = product.getMixAndMatchActiveFlag();
                    starCount = product.getStarCount();
                    totalRateCount = product.getTotalRateCount();
                    optionColorCountText = product.getOptionColorCountText();
                    oldPriceValue = product.getOldPriceValue();
                    hasRatingStarsVal = product.hasRatingStars();
                    productTitle = product.getTitle();
                    optionColorLayoutBottomMargin = product.optionColorLayoutBottomMargin();
                    topTags = product.getTopTags();
                    oldPrice = product.getOldPrice();
                    price = product.getPrice();
                    percentDiscountInfo = product.getPercentDiscountInfo();
                } else {
                    // Empty values
                    mixMatchVisibility = false;
                    oldPriceValue = null;
                    hasRatingStarsVal = false;
                    productTitle = null;
                    optionColorLayoutBottomMargin = 0;
                    oldPrice = null;
                    price = null;
                    percentDiscountInfo = null;
                }

                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= mixMatchVisibility ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= hasRatingStarsVal ? 0x100L : 0x80L;
                }

                // GONE removes the price label and the rating row from the layout when their flags
                // are false.
                mixMatchViewVisibility = mixMatchVisibility ? View.VISIBLE : View.GONE;
                // Concatenating with an empty string turns a null into the text null; for example,
                // a null product yields the title null and the price null.
                oldPriceValTxt = oldPriceValue + "";
                priceLabelVisibility = hasRatingStarsVal ? View.VISIBLE : View.GONE;
                productTitleTxt = productTitle + "";
                // Whether the old-price line is shown depends on getOldPrice being non-null, while
                // its text comes from getOldPriceValue.
                boolean hasOldPriceVal = oldPrice != null;
                priceTxt = price + "";

                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= hasOldPriceVal ? 0x40L : 0x20L;
                }

                String discountedRatioText;
                // Without discount info, the discount percent stays null and the description
                // becomes the text null.
                if (percentDiscountInfo != null) {
                    discountedRatioPrice = percentDiscountInfo.getDiscountedRatioPrice();
                    discountedRatioText = percentDiscountInfo.getDiscountedRatioDescription();
                } else {
                    discountedRatioText = null;
                }

                // INVISIBLE, not GONE, so the old-price slot keeps its space when there is no old
                // price.
                discountPriceVisibility = hasOldPriceVal ? View.VISIBLE : View.INVISIBLE;
                discountedRatioTxt = discountedRatioText + "";
            }
        }

        // Process views
        ////////////////////////////////////
        // 0x12L, UI Updates
        ////////////////////////////////////
        if ((dirtyFlags & 0x12L) != 0) {
            // All product-derived views are written together under 0x12, so any product change
            // rewrites every one of them.
            TextViewBindingAdapter.setText(this.discountDescriptionText, discountedRatioTxt);
            MediaUtils.setFormattedText(this.discountPercentText,
                    "percentFormat", discountedRatioPrice, null);
            // The third argument is a star position: ratingStar4 and ratingStar5 get 1 and 2
            // below, while ratingStar1 to ratingStar3 get 3 to 5.
            CommonViewUtils.setRatingStar(this.ratingStar1, starCount, 3);
            CommonViewUtils.setRatingStar(this.ratingStar2, starCount, 4);
            CommonViewUtils.setRatingStar(this.ratingStar3, starCount, 5);
            MediaUtils.setFormattedText(this.ratingCountText,
                    "wordInParentheses_android", totalRateCount, null);
            MediaUtils.setFormattedText(this.optionColorCountText,
                    "colorCount_android", optionColorCountText, null);

            // priceLabel follows the mix-and-match flag; ratingLayout, further down, follows
            // hasRatingStars.
            this.priceLabel.setVisibility(mixMatchViewVisibility);
            CommonViewUtils.setRatingStar(this.ratingStar4, starCount, 1);
            CommonViewUtils.setRatingStar(this.ratingStar5, starCount, 2);
            // The bottom margin is 0 when there is no product.
            CommonViewUtils.setBottomMargin(this.optionColorLayout, optionColorLayoutBottomMargin);

            TextViewBindingAdapter.setText(this.titleText, productTitleTxt);

            TextViewBindingAdapter.setText(this.oldPriceText, oldPriceValTxt);
            this.oldPriceText.setVisibility(discountPriceVisibility);

            TextViewBindingAdapter.setText(this.priceText, priceTxt);

            this.ratingLayout.setVisibility(priceLabelVisibility);

            // Tags
            CommonViewUtils.setTags(this.topTagsRecycler, topTags);
            CommonViewUtils.setTags(this.bottomTagsRecycler, bottomTags);
        }

        ////////////////////////////////////
        // 0x1aL(BitMask), IndicatorVisibility
        ////////////////////////////////////
        if ((dirtyFlags & 0x1aL) != 0) {
            // Views
            this.indicatorView.setVisibility(indicatorViewVisibility);
        }

        // Listener, Models
        ////////////////////////////////////
        // 0x13L(BitMask), Click
        ////////////////////////////////////
        if ((dirtyFlags & 0x13L) != 0) {
            // Rebinds the pager whenever the callback, product or invalidation bit is set, so a
            // new callback alone rewires the slider with the current product and indicator.
            MediaUtils.bindImageSliderWithIndicator(this.imagePager, product, this.indicatorView, productClickListener);
        }
    }

    // Dirty flag
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // Dirty flag
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops the pending bits, but 0x10 is in every mask that executeBindings
            // uses, so a full pass still follows.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Variable
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The click callback has no setter of its own; its bit 0x1 only triggers the image
            // pager rebind.
            case 8 -> {
                this.productClickListener = (ProductSelectionCallback) variable;
                synchronized (this) {
                    dirtyFlags |= 0b1L;
                }
                notifyPropertyChanged(8);
                super.requestRebind();
                return true;
            }
            case 16 -> {
                setProduct((Product) variable);
                return true;
            }
            case 80 -> {
                // The tag variable is accepted but not used by any binding
                ProductTag tag = (ProductTag) variable;
                // Id 80 sets no bit and requests no rebind, so passing it leaves the views
                // unchanged.
                return true;
            }
            case 42 -> {
                setShowIndicator((Boolean) variable);
                return true;
            }
            default ->
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
