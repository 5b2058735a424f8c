/*
 * Binds a product card in a list. It covers an image slider with a page indicator, the title,
 * current and old price, percent-discount text, rating stars and count, color count, top and
 * bottom tag lists, and an option layout shown according to the product and a show-indicator flag.
 * The callback, the product and the indicator flag each set their own dirty bit and request a
 * rebind. executeBindings reads the product once, derives the texts and visibilities, and pushes
 * them to the views in groups keyed by those bits. A new indicator flag therefore touches only the
 * option layout. The slider is rebound only after a product, callback or full invalidation.
 */
package app.databinding;

import app.media.MediaUtils;

import android.view.View;

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;

import ro.belrator.global.R;

public final class ProductItemBindingImpl extends app.databinding.ItemProductWithDiscountWithPercentDiscountBinding  {

    /**
     * Ids of views mapped to slots 19 to 25 that have no binding expression. Slots 19 to 21 are
     * passed to the superclass; 22 to 25 are located but not kept.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 19);
        sViewsWithIds.put(R.id.cardViewProduct, 20);
        sViewsWithIds.put(R.id.cardViewProductImage, 21);
        sViewsWithIds.put(R.id.productPriceLayout, 22);
        sViewsWithIds.put(R.id.discountPriceLayout, 23);
        sViewsWithIds.put(R.id.basketBadgeLayout, 24);
        sViewsWithIds.put(R.id.colorAndRateLayout, 25);
    }
    // views
    public final com.belrator.android.base.view.textview.BaseTextViewRegular ratingCountText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular colorCountText;
    public final android.widget.RelativeLayout optionLayout;
    public final androidx.appcompat.widget.AppCompatImageView ratingStar1;
    public final androidx.appcompat.widget.AppCompatImageView ratingStar2;
    public final androidx.appcompat.widget.AppCompatImageView colorSwatch1;
    public final androidx.appcompat.widget.AppCompatImageView colorSwatch2;
    public final androidx.appcompat.widget.AppCompatImageView colorSwatch3;

    public ProductItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // There are 26 slots: 0 is the root layout, 1 to 18 the bound views, and 19 to 25 the
        // views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.belrator.android.base.view.textview.BaseTextViewMedium) bindings[16]
            , (com.belrator.android.base.view.textview.BaseTextViewSemiBold) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (me.relex.circleindicator.CircleIndicator3) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (com.belrator.android.base.view.textview.BaseTextViewBoldWithLine) bindings[13]
            , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // initialize
        this.discountDescriptionView.setTag(null);
        this.discountPriceView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // ratingCountText, colorCountText, optionLayout and the five star and swatch image views
        // are kept as fields of this class rather than the superclass, and executeBindings reaches
        // them here.
        this.ratingCountText = (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[12];
        this.ratingCountText.setTag(null);
        this.colorCountText = (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[18];
        this.colorCountText.setTag(null);
        this.optionLayout = (android.widget.RelativeLayout) bindings[2];
        this.optionLayout.setTag(null);
        this.ratingStar1 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.ratingStar1.setTag(null);
        this.ratingStar2 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.ratingStar2.setTag(null);
        this.colorSwatch1 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.colorSwatch1.setTag(null);
        this.colorSwatch2 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.colorSwatch2.setTag(null);
        this.colorSwatch3 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.colorSwatch3.setTag(null);
        this.optionColorLayout.setTag(null);
        this.titleView.setTag(null);
        this.imagePager.setTag(null);
        this.oldPriceView.setTag(null);
        this.priceView.setTag(null);
        this.ratingLayout.setTag(null);
        this.topTagsView.setTag(null);
        this.bottomTagsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. It is part of every mask executeBindings tests
                // (0x1b, 0x12, 0x1a, 0x13), so the first pass fills every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            // The callback is stored directly rather than through a setter. Its bit 0x1 appears in
            // no apply mask except 0x13, so a new callback rebinds the image slider and nothing
            // else.
            this.productCallback = (ProductSelectionCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (16 == variableId) {
            setProduct((com.belrator.android.network.model.product.Product) variable);
        }
        else if (80 == variableId) {
            // the product tag variable is accepted but not bound in this layout
            com.belrator.android.model.product.ProductTag productTag = (com.belrator.android.model.product.ProductTag) variable;
        }
        else if (42 == variableId) {
            // The Boolean may be null. executeBindings unboxes it with safeUnbox, which treats
            // null as false.
            setShowIndicator((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setProduct(com.belrator.android.network.model.product.Product product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no apply mask except 0x1a, so a new flag changes only the option layout's
     * visibility.
     */
    public final void setShowIndicator(java.lang.Boolean showIndicator) {
        this.showIndicator = showIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductSelectionCallback productCallback = this.productCallback;
        com.belrator.android.network.model.product.Product product = this.product;
        java.lang.Boolean showIndicator = this.showIndicator;
        int productBottomMargin = 0;
        int productRatingStarsVisibility = 0;
        java.util.ArrayList<com.belrator.android.model.product.ProductTag> productBottomTags = null;
        java.lang.Float productStarCount = null;
        java.lang.Integer productTotalRateCount = null;
        java.lang.String productOptionColorCountText = null;
        java.lang.String productTitleText = null;
        java.lang.String productOldPriceText = null;
        java.util.ArrayList<com.belrator.android.model.product.ProductTag> productTopTags = null;
        int productOldPriceVisibility = 0;
        java.lang.String productPriceText = null;
        java.lang.String discountDescriptionText = null;
        java.lang.String discountedRatioPrice = null;
        int optionLayoutVisibility = 0;

        // The outer 0x1b test guards all derived values. Product fields are read only under 0x12
        // (new product or full invalidate). A change of only the callback or the flag leaves these
        // locals at their defaults but also skips every view that uses them.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {
                boolean productRatingStars = false;
                java.lang.String productTitle = null;
                java.lang.String productOldPrice = null;
                java.lang.String productPrice = null;
                com.belrator.android.network.model.product.PercentDiscountInfo percentDiscountInfo = null;
                java.lang.String discountedRatioDescription = null;

                // A null product leaves every read at null, false or 0. The rating layout is then
                // GONE and the old price INVISIBLE.
                if (product != null) {
                    // read product.bottomTags
                    productBottomTags = product.getBottomTags();
                    // read product.starCount
                    productStarCount = product.getStarCount();
                    // read product.totalRateCount
                    productTotalRateCount = product.getTotalRateCount();
                    // read product.optionColorCountText
                    productOptionColorCountText = product.getOptionColorCountText();
                    // read product.hasRatingStars
                    productRatingStars = product.hasRatingStars();
                    // read product.title
                    productTitle = product.getTitle();
                    // read product.optionColorLayoutBottomMargin
                    productBottomMargin = product.optionColorLayoutBottomMargin();
                    // read product.topTags
                    productTopTags = product.getTopTags();
                    // read product.oldPrice
                    productOldPrice = product.getOldPrice();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.percentDiscountInfo
                    percentDiscountInfo = product.getPercentDiscountInfo();
                }
                // Branch bits 0x80/0x100, 0x20/0x40 and 0x200/0x400 only record which side of each
                // condition was taken. No later test in this method reads them.
                if((dirtyFlags & 0x12L) != 0) {
                    if(productRatingStars) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read product.hasRatingStars ? View.VISIBLE : View.GONE
                productRatingStarsVisibility = ((productRatingStars) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // String.valueOf converts the title and prices for setText. The old-price
                // visibility is decided from the raw value, not from this text.
                productTitleText = java.lang.String.valueOf(productTitle);
                productOldPriceText = java.lang.String.valueOf(productOldPrice);
                // Example: any non-null old price makes oldPriceView VISIBLE. A null one makes it
                // INVISIBLE, which hides the text but keeps its space in the layout.
                boolean productHasOldPrice = productOldPrice != null;
                productPriceText = java.lang.String.valueOf(productPrice);
                if((dirtyFlags & 0x12L) != 0) {
                    if(productHasOldPrice) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Without percent discount info, both discount texts stay null and reach the views
                // that way.
                if (percentDiscountInfo != null) {
                    // read percentDiscountInfo.discountedRatioPrice
                    discountedRatioPrice = percentDiscountInfo.getDiscountedRatioPrice();
                    // read percentDiscountInfo.discountedRatioDescription
                    discountedRatioDescription = percentDiscountInfo.getDiscountedRatioDescription();
                }

                // read product.oldPrice != null ? View.VISIBLE : View.INVISIBLE
                productOldPriceVisibility = ((productHasOldPrice) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                discountDescriptionText = discountedRatioDescription;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // safeUnbox turns a null flag into false. The product then decides the visibility
                // through indicatorVisibility, and a null product yields false.
                boolean showIndicatorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showIndicator);
                boolean indicatorVisibilityShowIndicator = false;
                if (product != null) {
                    // read product.indicatorVisibility(showIndicator)
                    indicatorVisibilityShowIndicator = product.indicatorVisibility(showIndicatorUnboxed);
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(indicatorVisibilityShowIndicator) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // Example: a product whose indicatorVisibility returns true for the given flag
                // makes optionLayout VISIBLE; anything else gives GONE.
                optionLayoutVisibility = ((indicatorVisibilityShowIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every view fed from product fields is set in one pass under 0x12. This includes the
        // discount, rating count and color count texts, whose format keys are passed by name to
        // MediaUtils.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountDescriptionView, discountDescriptionText);
            MediaUtils.setFormattedText(this.discountPriceView, "percentFormat", discountedRatioPrice, null);
            // The star count goes to five views. ratingStar1 and ratingStar2 are drawn as stars 4
            // and 5, and the three views held as colorSwatch1 to colorSwatch3 as stars 1 to 3.
            CommonViewUtils.setRatingStar(this.ratingStar1, productStarCount, 4);
            CommonViewUtils.setRatingStar(this.ratingStar2, productStarCount, 5);
            MediaUtils.setFormattedText(this.ratingCountText, "wordInParentheses_android", productTotalRateCount, null);
            MediaUtils.setFormattedText(this.colorCountText, "colorCount_android", productOptionColorCountText, null);
            CommonViewUtils.setRatingStar(this.colorSwatch1, productStarCount, 1);
            CommonViewUtils.setRatingStar(this.colorSwatch2, productStarCount, 2);
            CommonViewUtils.setRatingStar(this.colorSwatch3, productStarCount, 3);
            // The bottom margin comes from the product and is 0 when no product is set.
            CommonViewUtils.setBottomMargin(this.optionColorLayout, productBottomMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceView, productOldPriceText);
            this.oldPriceView.setVisibility(productOldPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, productPriceText);
            this.ratingLayout.setVisibility(productRatingStarsVisibility);
            // Both tag rows receive the product's lists, which are null when no product is set.
            CommonViewUtils.setTags(this.topTagsView, productTopTags);
            CommonViewUtils.setTags(this.bottomTagsView, productBottomTags);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.optionLayout.setVisibility(optionLayoutVisibility);
        }
        // The slider takes the product, the page indicator and the callback together. It is
        // rebound when the callback (0x1), the product (0x2) or everything (0x10) changes, but not
        // for a new show-indicator flag.
        if ((dirtyFlags & 0x13L) != 0) {

            MediaUtils.bindImageSlider(this.imagePager, product, this.indicator, productCallback);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
