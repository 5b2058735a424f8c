/*
 * Binds a product card: title, old and current price, discount text, five rating-star images, the
 * rating count, the color-option count, the top and bottom tag lists, and an image pager with its
 * indicator. Three inputs drive it, each with its own dirty bit: the selection callback (0x1), the
 * product (0x2) and a favorite flag (0x4), plus 0x8 for a full refresh. executeBindings takes the
 * bits under the lock and recomputes only the values whose inputs changed. Text and tag views
 * depend on the product alone, the indicator's visibility on the product and the favorite flag,
 * and the pager on the product and the callback.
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

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.PercentDiscountInfo;
import com.belrator.android.network.model.product.Product;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;
import app.media.MediaUtils;
import app.util.BundleFactory;
import ro.belrator.global.R;

public final class ProductCardBinding8 extends app.databinding.ProductCardBindingBase {
    /**
     * Maps eight layout ids to slots 18 to 25. The lower slots are read directly by index in the
     * private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so pending work is reported until invalidateAll replaces the bits
     * with 0x8.
     */
    public long dirtyFlags = -1L;
    public final AppCompatImageView mboundView10;
    public final BaseTextViewRegular mboundView11;
    public final BaseTextViewRegular mboundView17;
    /**
     * Slots 6 to 10 are the star images. executeBindings calls setRatingStar on them with
     * positions 1 to 4 for slots 6 to 9 and position 5 for slot 10.
     */
    public final AppCompatImageView mboundView6;
    public final AppCompatImageView mboundView7;
    public final AppCompatImageView mboundView8;
    public final AppCompatImageView mboundView9;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewProduct, 18);
        sViewsWithIds.put(R.id.cardViewProductIcon, 19);
        sViewsWithIds.put(R.id.ratingStarsLayout, 20);
        sViewsWithIds.put(R.id.productPriceLayout, 21);
        sViewsWithIds.put(R.id.discountPriceLayout, 22);
        sViewsWithIds.put(R.id.basketBadgeLayout, 23);
        sViewsWithIds.put(R.id.optionColorLayout, 24);
        sViewsWithIds.put(R.id.basketFromFavorite, 25);
    }

    public ProductCardBinding8(View root, DataBindingComponent bindingComponent) {
        // Asks for 26 slots, covering indices 0 to 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    // the looked-up views are handed to the base binding before the own fields are set
    private ProductCardBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BaseTextViewMedium) bindings[15], (BaseTextViewSemiBold) bindings[14],
                (BaseAppCompatButton) bindings[25], (CardView) bindings[18], (AppCompatImageView) bindings[19],
                (LinearLayout) bindings[16], (IndicatorView) bindings[2], (BaseTextViewRegular) bindings[5],
                (ViewPager2) bindings[1], (BaseTextViewRegular) bindings[12], (BaseTextViewRegular) bindings[13],
                (LinearLayout) bindings[20], (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        // These fields are inherited and were just filled by the base constructor, so their tags
        // can be cleared at this point.
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView16.setTag(null);
        this.mboundView3.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 6 to 11 and 17 are kept in this class's own fields because only executeBindings
        // writes to them.
        this.mboundView10 = (AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (BaseTextViewRegular) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView17 = (BaseTextViewRegular) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mTitle.setTag(null);
        this.pager.setTag(null);
        this.mboundView12.setTag(null);
        this.mboundView13.setTag(null);
        this.recyclerTopTags.setTag(null);
        this.recyclerBottomTags.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in every mask checked in executeBindings (0xf, 0xa, 0xe and
                // 0xb), so a full refresh recomputes and rewrites every bound view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The callback is stored directly and sets bit 0x1, while ids 16 and 42 go through their
        // setters. Any other id returns false.
        if (8 == variableId) {
            this.mCallback = (ProductSelectionCallback) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (16 == variableId) {
            setProduct((com.belrator.android.network.model.product.Product) variable);
        }
        else if (42 == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which is part of every mask checked in executeBindings, so a new product
     * refreshes texts, stars, tags, the indicator and the pager.
     */
    public final void setProduct(com.belrator.android.network.model.product.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which is part of the 0xe mask only, so a favorite change alone re-evaluates
     * just the indicator's visibility. A null flag is unboxed to false.
     */
    public final void setFavorite(java.lang.Boolean Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never lead to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during the pass
        // marks a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.ArrayList<com.belrator.android.model.product.ProductTag> productBottomTags = null;
        java.lang.Float productStarCount = null;
        java.lang.String productOptionColorCountText = null;
        java.util.ArrayList<com.belrator.android.model.product.ProductTag> productTopTags = null;
        java.lang.String productTitle = null;
        java.lang.Integer productTotalRateCount = null;
        int productPriceVisibility1 = 0;
        java.lang.String productDiscountedRatioRatePercent = null;
        java.lang.String productOldPriceProductPrice = null;
        java.lang.String productDiscountedRatioDescription = null;
        int productTotalRateCountInt0 = 0;
        java.lang.String productPrPrice = null;
        // The three inputs are read once into locals so the whole pass works on one consistent set
        // of values.
        ProductSelectionCallback callback = mCallback;
        com.belrator.android.network.model.product.Product product = mProduct;
        java.lang.Boolean favorite = mFavorite;

        int favoriteInt02 = 0;

        // The 0xf mask covers all four bits, but the only work inside it is guarded by 0xa, which
        // means product or full refresh. A callback-only change (0x1) therefore skips this block.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                java.lang.String title = null;
                java.lang.String oldPrice = null;
                java.lang.String price = null;
                PercentDiscountInfo productPercentDiscountInfo = null;
                java.lang.Integer productOptionColorCount = null;
                // With a null product every read stays null. The rate count then counts as absent
                // and the color count unboxes to zero.
                if(product != null) {
                    // read product.bottomTags
                    productBottomTags = product.getBottomTags();
                    // read product.starCount
                    productStarCount = product.getStarCount();
                    // read product.totalRateCount
                    productTotalRateCount = product.getTotalRateCount();
                    // read product.optionColorCountText
                    productOptionColorCountText = product.getOptionColorCountText();
                    // read product.title
                    title = product.getTitle();
                    // read product.topTags
                    productTopTags = product.getTopTags();
                    // read product.oldPrice
                    oldPrice = product.getOldPrice();
                    // read product.price
                    price = product.getPrice();
                    // read product.percentDiscountInfo
                    productPercentDiscountInfo = product.getPercentDiscountInfo();
                    // read product.optionColorCount
                    productOptionColorCount = product.getOptionColorCount();
                }

                // read product.totalRateCount != null
                boolean productTotalRateCountNull = (productTotalRateCount) != (null);
                // String.valueOf on a null String yields the text "null", so with no title or
                // price these views show that word rather than being empty.
                productTitle = String.valueOf(title);
                productOldPriceProductPrice = String.valueOf(oldPrice);
                productPrPrice = String.valueOf(price);
                // read safeUnbox(product.optionColorCount)
                int productOptionColorCountInt = androidx.databinding.ViewDataBinding.safeUnbox(productOptionColorCount);
                if((dirtyFlags & 0xaL) != 0) {
                    if(productTotalRateCountNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                java.lang.String productDiscountedRatioPrice = null;
                java.lang.String discountedRatioDescription = null;
                // A missing discount-info object leaves the price and description null before they
                // are joined and assigned.
                if (productPercentDiscountInfo != null) {
                    productDiscountedRatioPrice = productPercentDiscountInfo.getDiscountedRatioPrice();
                    discountedRatioDescription = productPercentDiscountInfo.getDiscountedRatioDescription();
                }
                    // read (product.totalRateCount != null) ? View.VISIBLE : View.INVISIBLE
                    productTotalRateCountInt0 = ((productTotalRateCountNull) ? (0) : (4));
                // read product.optionColorCount > 1
                boolean productOptionColorCountInt1Boolean = productOptionColorCountInt > 1;
                    // The discount label is built by BundleFactory.concat from "%" and the
                    // discounted-ratio price.
                    productDiscountedRatioRatePercent = BundleFactory.concat("%", productDiscountedRatioPrice);
                    productDiscountedRatioDescription = discountedRatioDescription;
                if((dirtyFlags & 0xaL) != 0) {
                    if(productOptionColorCountInt1Boolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read product.optionColorCount > 1 ? View.VISIBLE : View.INVISIBLE
                    productPriceVisibility1 = ((productOptionColorCountInt1Boolean) ? (0) : (4));
            }
        }
        // The 0xe mask means product, favorite or full refresh. A favorite change with dirtyFlags
        // 0x4 enters here but skips the 0xa blocks above and below.
        if ((dirtyFlags & 0xeL) != 0) {
                boolean favoriteSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(favorite);
                boolean productIndicatorVisibilityFavorite01 = false;
                if(product != null) {
                    // read product.indicatorVisibility(safeUnbox(favorite))
                    productIndicatorVisibilityFavorite01 = product.indicatorVisibility(favoriteSafeUnbox);
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(productIndicatorVisibilityFavorite01) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read (product.indicatorVisibility(safeUnbox(favorite))) ? View.VISIBLE : View.INVISIBLE
                favoriteInt02 = ((productIndicatorVisibilityFavorite01) ? (0) : (4));
        }
        // Every product-only view is written in this block, so a pass for a favorite or callback
        // change alone leaves these views untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productDiscountedRatioDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productDiscountedRatioRatePercent);
            this.mboundView16.setVisibility(productPriceVisibility1);
            // Each star image gets the same star count with its own position from 1 to 5.
            CommonViewUtils.setRatingStar(this.mboundView10, productStarCount, 5);
            this.mboundView11.setVisibility(productTotalRateCountInt0);
                // The rating-count view gets its visibility first and then its formatted text
                // under the "wordInParentheses_android" key. The color-count view gets text under
                // the "colorCount_android" key.
                MediaUtils.setFormattedText(this.mboundView11, ("wordInParentheses_android"), productTotalRateCount, null);
                MediaUtils.setFormattedText(this.mboundView17, ("colorCount_android"), productOptionColorCountText, null);
            CommonViewUtils.setRatingStar(this.mboundView6, productStarCount, 1);
            CommonViewUtils.setRatingStar(this.mboundView7, productStarCount, 2);
            CommonViewUtils.setRatingStar(this.mboundView8, productStarCount, 3);
            CommonViewUtils.setRatingStar(this.mboundView9, productStarCount, 4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, productTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, productOldPriceProductPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, productPrPrice);
            CommonViewUtils.setTags(this.recyclerTopTags, productTopTags);
            CommonViewUtils.setTags(this.recyclerBottomTags, productBottomTags);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Reuses the visibility computed in the 0xe block above, which holds 0 or 4.
            this.mboundView3.setVisibility(favoriteInt02);
        }
        // The 0xb mask means callback, product or full refresh. A callback-only change (dirtyFlags
        // 0x1) skips every block above and only rebinds the pager, the indicator and the callback.
        if ((dirtyFlags & 0xbL) != 0) {
                MediaUtils.bindImageSliderWithIndicator(this.pager, product, this.mboundView3, callback);
        }
    }

}
