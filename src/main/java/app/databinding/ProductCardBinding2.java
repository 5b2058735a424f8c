/*
 * Binds a product card from three inputs: a ProductSelectionCallback (bit 0x1), a Product (0x2)
 * and an indicator flag (0x8). Bit 0x10 is the full rebind set by invalidateAll. The card shows an
 * image pager with a page indicator, a title, a price colored by discount state, five rating stars
 * with a review count, a color count, a mix-and-match badge and top and bottom tag lists.
 * executeBindings reads every product value in one null-safe pass, then writes the views in groups
 * by mask: 0x12 for product-derived views, 0x1a for the indicator and 0x13 for the image slider,
 * which also receives the callback.
 */
package app.databinding;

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

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewLight;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import app.common.CommonViewUtils;
import app.callbacks.ProductSelectionCallback;
import app.media.MediaUtils;
import ro.belrator.global.R;

public final class ProductCardBinding2 extends ItemProductV2Binding {

    /**
     * Views that take no binding expression are found by ID and placed in slots 17 to 21. The
     * constructor passes slots 17, 18 and 19 to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardViewProduct, 17);
        sViewsWithIds.put(R.id.cardViewProductImage, 18);
        sViewsWithIds.put(R.id.quick_look_icon, 19);
        sViewsWithIds.put(R.id.priceContainerLayout, 20);
        sViewsWithIds.put(R.id.colorAndRateLayout, 21);
    }

    /**
     * Dirty bits: 0x1 callback, 0x2 product, 0x8 indicator flag and 0x10 full rebind. Bits from
     * 0x20 upward are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * The five star icons each go through CommonViewUtils.setRatingStar with the product's star
     * count and their own position from 1 to 5.
     */
    public final AppCompatImageView starIconThree;

    public final AppCompatImageView starIconFour;

    public final AppCompatImageView starIconFive;

    public final BaseTextViewRegular reviewCountText;

    public final BaseTextViewRegular colorCountText;

    public final BaseTextViewLight mixAndMatchBadge;

    public final AppCompatImageView starIconOne;

    public final AppCompatImageView starIconTwo;

    public ProductCardBinding2(View root, DataBindingComponent bindingComponent) {
        // 22 slots in all: 0 to 16 hold the bound views and 17 to 21 the ID-mapped views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ProductCardBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base class takes the views in its own parameter order, not slot order. For example,
        // slot 17 (the card) comes first and slot 1 (the image pager) sixth.
        super(bindingComponent, root, (CardView) bindings[17], (AppCompatImageView) bindings[18],
                (IndicatorView) bindings[4], (LinearLayout) bindings[15], (BaseTextViewRegular) bindings[6],
                (ViewPager2) bindings[1], (BaseTextViewBold) bindings[14], (AppCompatImageView) bindings[19],
                (LinearLayout) bindings[7], (RecyclerView) bindings[2], (RecyclerView) bindings[5]);
        this.indicatorView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These final fields hold views the base class does not keep. They must all be assigned
        // here, before invalidateAll asks for the first binding pass.
        this.starIconThree = ((AppCompatImageView) bindings[10]);
        this.starIconThree.setTag(null);
        this.starIconFour = ((AppCompatImageView) bindings[11]);
        this.starIconFour.setTag(null);
        this.starIconFive = ((AppCompatImageView) bindings[12]);
        this.starIconFive.setTag(null);
        this.reviewCountText = ((BaseTextViewRegular) bindings[13]);
        this.reviewCountText.setTag(null);
        this.colorCountText = ((BaseTextViewRegular) bindings[16]);
        this.colorCountText.setTag(null);
        this.mixAndMatchBadge = ((BaseTextViewLight) bindings[3]);
        this.mixAndMatchBadge.setTag(null);
        this.starIconOne = ((AppCompatImageView) bindings[8]);
        this.starIconOne.setTag(null);
        this.starIconTwo = ((AppCompatImageView) bindings[9]);
        this.starIconTwo.setTag(null);
        this.optionColorLayout.setTag(null);
        this.productDescription.setTag(null);
        this.productImagePager.setTag(null);
        this.productListPrice.setTag(null);
        this.ratingLayout.setTag(null);
        this.productTopTag.setTag(null);
        this.productBottomTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, but every mask in executeBindings (0x1b, 0x12, 0x1a, 0x13)
            // contains 0x10, so every view is refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            // The callback is stored directly rather than through a setter. Its bit 0x1 only
            // affects the image slider block, whose mask is 0x13.
            this.productSelectionCallback = (ProductSelectionCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (16 == variableId) {
            // Each cast throws ClassCastException when the value passed for an id has the wrong
            // type.
            setProduct((Product) variable);
        } else if (80 == variableId) {
            // accepted, but not used by this layout
            ProductTag productTag = (ProductTag) variable;
        } else if (42 == variableId) {
            setCanShowIndicator((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Storing a product sets 0x2, which the product (0x12), indicator (0x1a) and slider (0x13)
     * masks all contain, so one call refreshes the whole card.
     */
    public final void setProduct(Product Product) {
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The flag sets 0x8, which only the indicator mask 0x1a contains. A null flag is later unboxed
     * to false.
     */
    public final void setCanShowIndicator(Boolean CanShowIndicator) {
        this.mCanShowIndicator = CanShowIndicator;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass keeps its bit for the next rebind.
            mDirtyFlags = 0L;
        }
        final ProductSelectionCallback productSelectionCallback = this.productSelectionCallback;
        final Product product = mProduct;
        Boolean canShowIndicator = mCanShowIndicator;

        // Values left at these defaults reach a view only when the product is null. They are
        // written under mask 0x12, which is the same condition under which they are filled.
        ArrayList<ProductTag> productBottomTag = null;
        Float productStarCount = null;
        int productOptionColorLayoutBottomMargin = 0;
        int productHasRatingStarsGoneVisible = 0;
        int productMixAndMatchActiveFlagGoneVisible = 0;
        int productDiscountedLcwLightRedLcw6b778d = 0;
        Integer productTotalRateCount = null;
        String productOptionColorCountText = null;
        String productTitleToString = null;
        String productPriceToString = null;
        ArrayList<ProductTag> productTopTag = null;

        // 0x1b is the union of every input bit (0x1, 0x2, 0x8 and 0x10). The product work inside
        // is narrowed again to 0x12.
        if ((dirtyFlags & 0x1bL) != 0) {
            long dirtyFlagsForProduct = dirtyFlags & 0x12L;
            if (dirtyFlagsForProduct != 0) {
                boolean productMixAndMatchActiveFlag;
                Boolean productDiscounted;
                boolean productHasRatingStars;
                String productTitle;
                String productPrice;
                if (product != null) {
                    productBottomTag = product.getBottomTags();
                    productMixAndMatchActiveFlag = product.getMixAndMatchActiveFlag();
                    productStarCount = product.getStarCount();
                    productTotalRateCount = product.getTotalRateCount();
                    productDiscounted = product.getDiscounted();
                    productOptionColorCountText = product.getOptionColorCountText();
                    productHasRatingStars = product.hasRatingStars();
                    productTitle = product.getTitle();
                    productOptionColorLayoutBottomMargin = product.optionColorLayoutBottomMargin();
                    productTopTag = product.getTopTags();
                    productPrice = product.getPrice();
                } else {
                    // With no product the flags fall back to false and the texts to null.
                    // String.valueOf below then turns a null title or price into the text "null".
                    productMixAndMatchActiveFlag = false;
                    productDiscounted = null;
                    productHasRatingStars = false;
                    productTitle = null;
                    productPrice = null;
                }
                if (dirtyFlagsForProduct != 0) {
                    dirtyFlags |= productMixAndMatchActiveFlag ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= productHasRatingStars ? 64L : 32L;
                }
                // The rating layout starts as GONE and switches to VISIBLE only when the product
                // reports rating stars. A null product therefore leaves it GONE.
                productHasRatingStarsGoneVisible = View.GONE;
                productMixAndMatchActiveFlagGoneVisible = productMixAndMatchActiveFlag ? View.VISIBLE : View.GONE;
                // A null discounted value unboxes to false, which selects the non-discount color.
                boolean productDiscountedBoolean = ViewDataBinding.safeUnbox(productDiscounted);
                if (productHasRatingStars) {
                    productHasRatingStarsGoneVisible = View.VISIBLE;
                }
                productTitleToString = String.valueOf(productTitle);
                productPriceToString = String.valueOf(productPrice);
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= productDiscountedBoolean ? 1024L : 512L;
                }
                // The color is resolved through the price view's context. Discounted prices get
                // the light-red resource and all others the second resource.
                productDiscountedLcwLightRedLcw6b778d = ViewDataBinding.getColorFromResource(this.productListPrice,
                        productDiscountedBoolean ? R.color.lcwLightRed : R.color.lcw_6b778d);
            }
        }

        // 0x1a combines the product, indicator-flag and full-rebind bits, because the indicator's
        // visibility depends on both the product and the flag.
        long dirtyFlagsTag0x1aL = dirtyFlags & 0x1aL;
        int canShowIndicatorProductIndicatorVisibilityInvisibleVisible;
        if (dirtyFlagsTag0x1aL != 0) {
            boolean canShowIndicatorBoolean = ViewDataBinding.safeUnbox(canShowIndicator);
            boolean productIndicatorVisibility;
            if (product != null) {
                // The product decides visibility from the flag. A null product or a false result
                // gives INVISIBLE rather than GONE, so the indicator keeps its space in the
                // layout.
                productIndicatorVisibility = product.indicatorVisibility(canShowIndicatorBoolean);
            } else {
                productIndicatorVisibility = false;
            }
            if (dirtyFlagsTag0x1aL != 0) {
                dirtyFlags |= productIndicatorVisibility ? 256L : 128L;
            }
            canShowIndicatorProductIndicatorVisibilityInvisibleVisible = productIndicatorVisibility ? View.VISIBLE : View.INVISIBLE;
        } else {
            // This 0 is never applied, because the indicator is written under the same 0x1a mask
            // and the bits added in between lie outside it.
            canShowIndicatorProductIndicatorVisibilityInvisibleVisible = 0;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            this.indicatorView.setVisibility(canShowIndicatorProductIndicatorVisibilityInvisibleVisible);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Every star receives the same count, and the third argument is its position, so
            // CommonViewUtils alone decides how each star is drawn. For example, star 3 is
            // compared with the same count as star 5.
            CommonViewUtils.setRatingStar(this.starIconThree, productStarCount, 3);
            CommonViewUtils.setRatingStar(this.starIconFour, productStarCount, 4);
            CommonViewUtils.setRatingStar(this.starIconFive, productStarCount, 5);
            // The review count and color count texts are built by MediaUtils from the given
            // template key and value. Either value can be null when there is no product.
            MediaUtils.setFormattedText(this.reviewCountText, "wordInParentheses_android", productTotalRateCount, null);
            MediaUtils.setFormattedText(this.colorCountText, "colorCount_android", productOptionColorCountText, null);

            this.mixAndMatchBadge.setVisibility(productMixAndMatchActiveFlagGoneVisible);
            CommonViewUtils.setRatingStar(this.starIconOne, productStarCount, 1);
            CommonViewUtils.setRatingStar(this.starIconTwo, productStarCount, 2);
            CommonViewUtils.setBottomMargin(this.optionColorLayout, productOptionColorLayoutBottomMargin);

            TextViewBindingAdapter.setText(this.productDescription, productTitleToString);
            TextViewBindingAdapter.setText(this.productListPrice, productPriceToString);

            this.productListPrice.setTextColor(productDiscountedLcwLightRedLcw6b778d);
            this.ratingLayout.setVisibility(productHasRatingStarsGoneVisible);
            CommonViewUtils.setTags(this.productTopTag, productTopTag);
            CommonViewUtils.setTags(this.productBottomTag, productBottomTag);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The slider is rebound under 0x13, which covers a product change, a callback change
            // or a full rebind. It is also given the indicator view and the current callback.
            MediaUtils.bindImageSliderWithIndicator(this.productImagePager, product, this.indicatorView, productSelectionCallback);
        }
    }
}
