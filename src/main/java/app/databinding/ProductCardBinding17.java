/*
 * Binds a product card from three variables: the selection handler (id 8), the product (id 16) and
 * the indicator flag (id 42). Each setter marks its dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the flags and clears them, reads every displayed value from
 * the product in one step, and then applies three groups of view updates. Each group is guarded by
 * the bits of its own inputs: texts, stars and tags change with the product; the indicator
 * container's visibility changes with the product or the flag; and the image slider changes with
 * the product or the handler. Views that the superclass does not hold are kept in mboundView
 * fields.
 */
package app.databinding;

import app.media.MediaUtils;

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

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewBoldWithLine;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;

import java.util.ArrayList;

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;
import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

public final class ProductCardBinding17 extends ItemWithDiscountOnlyBinding {

    /**
     * Maps six view ids to slots 14–19. Slot 0 is the root and slots 1–13 are not listed here, yet
     * the constructor reads all of them from the 20-slot array that mapBindings returns.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    static {
        VIEW_ID_INDICES.put(R.id.indicator, 14);
        VIEW_ID_INDICES.put(R.id.cardViewProduct, 15);
        VIEW_ID_INDICES.put(R.id.cardViewProductIcon, 16);
        VIEW_ID_INDICES.put(R.id.ratingStarsLayout, 17);
        VIEW_ID_INDICES.put(R.id.productPriceLayout, 18);
        VIEW_ID_INDICES.put(R.id.basketFromFavorite, 19);
    }
    // dirty flags: 0x1 productActionHandler, 0x2 product, 0x4 indicatorVisible, 0x8 invalidate all
    public long mDirtyFlags = -1L;
    // views
    public final AppCompatImageView mboundView10;
    /**
     * Shows the formatted total rating count. It is hidden with INVISIBLE when the product has no
     * count.
     */
    public final BaseTextViewRegular mboundView11;
    /**
     * Holds the indicator area, whose visibility comes from product.indicatorVisibility.
     */
    public final RelativeLayout mboundView2;
    /**
     * mboundView6–9 and mboundView10 show rating stars 1 to 5 in that order, all set from the same
     * star count.
     */
    public final AppCompatImageView mboundView6;
    public final AppCompatImageView mboundView7;
    public final AppCompatImageView mboundView8;
    public final AppCompatImageView mboundView9;

    public ProductCardBinding17(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_ID_INDICES));
    }

    private ProductCardBinding17(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so if the layout and these casts
        // disagree, a ClassCastException is thrown here.
        super(bindingComponent, root, (BaseAppCompatButton) bindings[19], (CardView) bindings[15],
                (AppCompatImageView) bindings[16], (CircleIndicator3) bindings[14], (BaseTextViewRegular) bindings[5],
                (ViewPager2) bindings[1], (BaseTextViewBoldWithLine) bindings[12], (BaseTextViewBold) bindings[13],
                (LinearLayout) bindings[17], (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These views are stored locally because the superclass constructor does not take them,
        // and executeBindings needs them.
        this.mboundView10 = (AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (BaseTextViewRegular) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.productTitle.setTag(null);
        this.view1.setTag(null);
        this.productTitleBrand.setTag(null);
        this.productNewBrand.setTag(null);
        this.rvTagsBottom.setTag(null);
        this.rvTagsTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8. Every guard mask in executeBindings (0xf, 0xa, 0xe, 0xb)
                // includes 0x8, so a full invalidate runs every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The handler is stored directly with bit 0x1. The product and indicator ids go through
        // their public setters, which set bits 0x2 and 0x4.
        if (8 == variableId) {
            this.mProductActionHandler = (ProductSelectionCallback) variable;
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
            // A non-Boolean value throws ClassCastException here. Null is accepted and later
            // unboxed to false.
            setIndicatorVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setProduct(Product Product) {
        // Calling this from outside setVariable marks the binding dirty in the same way.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public final void setIndicatorVisible(Boolean IndicatorVisible) {
        this.mIndicatorVisible = IndicatorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter that runs during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductSelectionCallback handler = (ProductSelectionCallback) mProductActionHandler;
        Product product = mProduct;
        Boolean indicatorVisible = mIndicatorVisible;
        ArrayList<ProductTag> productBottomTags;
        int mboundView11Visibility;
        Float productStarCount;
        Integer productTotalRateCount;
        String stringValueOfProductTitle;
        ArrayList<ProductTag> productTopTags;
        String stringValueOfProductOldPrice;
        String stringValueOfProductPrice;

        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xa is the product bit 0x2 plus invalidate-all 0x8. A change to only the handler
            // (0x1) or the flag (0x4) skips these reads.
            long productDirtyFlags = dirtyFlags & 0xaL;
            if (productDirtyFlags != 0L) {
                String title;
                String oldPrice;
                String price;
                if (product != null) {
                    // read product.bottomTags
                    productBottomTags = product.getBottomTags();
                    // read product.starCount
                    productStarCount = product.getStarCount();
                    // read product.totalRateCount
                    productTotalRateCount = product.getTotalRateCount();
                    // read product.title
                    title = product.getTitle();
                    // read product.topTags
                    productTopTags = product.getTopTags();
                    // read product.oldPrice
                    oldPrice = product.getOldPrice();
                    // read product.price
                    price = product.getPrice();
                } else {
                    productBottomTags = null;
                    productStarCount = null;
                    productTotalRateCount = null;
                    title = null;
                    productTopTags = null;
                    oldPrice = null;
                    price = null;
                }
                // read product.totalRateCount != null
                boolean productTotalRateCountNotNull = productTotalRateCount != null;
                // String.valueOf turns a null title or price into the text "null" rather than
                // null.
                stringValueOfProductTitle = String.valueOf(title);
                stringValueOfProductOldPrice = String.valueOf(oldPrice);
                stringValueOfProductPrice = String.valueOf(price);
                if (productDirtyFlags != 0L) {
                    dirtyFlags |= productTotalRateCountNotNull ? 0x80L : 0x40L;
                }
                // read product.totalRateCount != null ? View.VISIBLE : View.INVISIBLE
                mboundView11Visibility = productTotalRateCountNotNull ? View.VISIBLE : View.INVISIBLE;
            } else {
                productBottomTags = null;
                productStarCount = null;
                productTotalRateCount = null;
                stringValueOfProductTitle = null;
                productTopTags = null;
                stringValueOfProductOldPrice = null;
                stringValueOfProductPrice = null;
                // These defaults are never applied. This branch runs only when no 0xa bit is set,
                // and 0xa is also the guard for the views these values feed.
                mboundView11Visibility = 0;
            }
        } else {
            // Reached when none of the four input bits is pending. The 0xa, 0xe and 0xb guards
            // below are then all false, so no view is written.
            productTotalRateCount = null;
            productStarCount = null;
            productBottomTags = null;
            stringValueOfProductTitle = null;
            productTopTags = null;
            stringValueOfProductOldPrice = null;
            stringValueOfProductPrice = null;
            mboundView11Visibility = 0;
        }

        // 0xe covers the product, the indicator flag and invalidate-all. A change to the handler
        // alone does not recompute this visibility.
        long indicatorDirtyFlags = dirtyFlags & 0xeL;
        int mboundView2Visibility;
        if (indicatorDirtyFlags != 0L) {
            // safeUnbox turns a null flag into false.
            boolean indicatorVisibleValue = ViewDataBinding.safeUnbox(indicatorVisible);
            // read product.indicatorVisibility(indicatorVisible.booleanValue())
            boolean productIndicatorVisibility;
            if (product != null) {
                // The product decides its indicator visibility from the flag. For example, with
                // the flag left null, indicatorVisibility(false) is asked, and its answer selects
                // VISIBLE or GONE.
                productIndicatorVisibility = product.indicatorVisibility(indicatorVisibleValue);
            } else {
                // Without a product, the indicator area is hidden whatever the flag says.
                productIndicatorVisibility = false;
            }
            if (indicatorDirtyFlags != 0L) {
                dirtyFlags |= productIndicatorVisibility ? 0x20L : 0x10L;
            }
            // GONE removes the area from the layout, unlike the INVISIBLE used for the rating
            // count.
            mboundView2Visibility = productIndicatorVisibility ? View.VISIBLE : View.GONE;
        } else {
            mboundView2Visibility = 0;
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            // Each star view gets its position (5, then 1–4) with the same star count. A null
            // count is passed through as is.
            CommonViewUtils.setRatingStar(this.mboundView10, productStarCount, 5);
            this.mboundView11.setVisibility(mboundView11Visibility);
            // Formats the rating count with the "wordInParentheses_android" key. When the count is
            // null, the view has already been made INVISIBLE.
            MediaUtils.setFormattedText(this.mboundView11, "wordInParentheses_android", productTotalRateCount, null);
            CommonViewUtils.setRatingStar(this.mboundView6, productStarCount, 1);
            CommonViewUtils.setRatingStar(this.mboundView7, productStarCount, 2);
            CommonViewUtils.setRatingStar(this.mboundView8, productStarCount, 3);
            CommonViewUtils.setRatingStar(this.mboundView9, productStarCount, 4);
            TextViewBindingAdapter.setText(this.productTitle, stringValueOfProductTitle);
            // productTitleBrand shows the old price and productNewBrand shows the current price.
            TextViewBindingAdapter.setText(this.productTitleBrand, stringValueOfProductOldPrice);
            TextViewBindingAdapter.setText(this.productNewBrand, stringValueOfProductPrice);
            CommonViewUtils.setTags(this.rvTagsBottom, productBottomTags);
            CommonViewUtils.setTags(this.rvTagsTop, productTopTags);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        // 0xb covers the handler, the product and invalidate-all. Changing only the indicator flag
        // does not rebind the image slider, and the slider receives the product even when it is
        // null.
        if ((dirtyFlags & 0xbL) != 0L) {
            MediaUtils.bindImageSlider(this.view1, product, this.indicator, handler);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
