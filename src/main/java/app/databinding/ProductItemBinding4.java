/*
 * Binds a product list item. Each setter stores a value, sets a bit in mDirtyFlags and requests a
 * rebind; executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Bit 0x1 is the callback, 0x2 the product, 0x4 the indicator flag and 0x8 a full
 * invalidation. The product feeds the texts, the five rating stars, the tag lists, the rate count
 * and the image pager. The indicator flag and the product together decide whether the indicator
 * row shows, and the callback reaches only the image slider. The views come from a single
 * mapBindings lookup in the public constructor.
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

import app.media.MediaUtils;
import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.PercentDiscountInfo;
import com.belrator.android.network.model.product.Product;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

public final class ProductItemBinding4 extends ItemWithPercentDiscountBasketBinding {

    /**
     * Views with no binding expression of their own are found by resource id and placed in slots
     * 16 to 23 of the mapped array; slots 0 to 15 hold the bound views that the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    public final BaseTextViewRegular rateCountText;
    public final RelativeLayout indicatorLayout;
    public final AppCompatImageView starFive;
    public final AppCompatImageView starFour;
    public final AppCompatImageView starOne;
    public final AppCompatImageView starThree;
    public final AppCompatImageView starTwo;
    /**
     * Pending-change bits, guarded by this object's lock. The setters and invalidateAll set the
     * lowest four bits, and executeBindings consumes them.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 16);
        sViewsWithIds.put(R.id.cardViewProduct, 17);
        sViewsWithIds.put(R.id.cardViewProductIcon, 18);
        sViewsWithIds.put(R.id.ratingStarsLayout, 19);
        sViewsWithIds.put(R.id.productPriceLayout, 20);
        sViewsWithIds.put(R.id.discountPriceLayout, 21);
        sViewsWithIds.put(R.id.basketBadgeLayout, 22);
        sViewsWithIds.put(R.id.basketFromFavorite, 23);
    }

    public ProductItemBinding4(View root, DataBindingComponent bindingComponent) {
        // Asks mapBindings for an array of 24 views under root, using sViewsWithIds for the
        // untagged ones, and passes it to the private constructor.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    // the views are mapped once and handed on, so that all of them come from the same lookup
    private ProductItemBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Hands the shared views to the parent in the order its constructor expects, casting each
        // array slot to its concrete widget type; a slot holding a different view type throws
        // ClassCastException here.
        super(bindingComponent, root, (BaseTextViewMedium) bindings[15], (BaseTextViewSemiBold) bindings[14], (BaseAppCompatButton) bindings[23], (CardView) bindings[17], (AppCompatImageView) bindings[18], (CircleIndicator3) bindings[16], (BaseTextViewRegular) bindings[5], (ViewPager2) bindings[1], (BaseTextView) bindings[12], (BaseTextView) bindings[13], (LinearLayout) bindings[19], (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        this.mDirtyFlags = -1L;
        // Clearing the tags that the layout used to locate these views leaves the tags free for
        // other use; every bound view below gets the same treatment.
        this.discountDescriptionText.setTag(null);
        this.discountPriceText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.starFive = (AppCompatImageView) bindings[10];
        this.starFive.setTag(null);
        this.rateCountText = (BaseTextViewRegular) bindings[11];
        this.rateCountText.setTag(null);
        this.indicatorLayout = (RelativeLayout) bindings[2];
        this.indicatorLayout.setTag(null);
        this.starOne = (AppCompatImageView) bindings[6];
        this.starOne.setTag(null);
        this.starTwo = (AppCompatImageView) bindings[7];
        this.starTwo.setTag(null);
        this.starThree = (AppCompatImageView) bindings[8];
        this.starThree.setTag(null);
        this.starFour = (AppCompatImageView) bindings[9];
        this.starFour.setTag(null);
        this.titleText.setTag(null);
        this.productImagesPager.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        this.topTagsRecyclerView.setTag(null);
        this.bottomTagsRecyclerView.setTag(null);
        // Links root to this binding, so the binding can later be fetched from its root view.
        this.setRootTag(root);
        // invalidateAll replaces the -1 with 0x8, so the first pass rebinds every group of views.
        this.invalidateAll();
    }

    /**
     * Stores the product, marks bit 0x2, notifies id 16 (the same id that setVariable routes here)
     * and schedules a pass; no view changes until executeBindings runs.
     */
    public final void setProduct(Product product) {
        this.product = product;
        synchronized (this) {
            final long bindingDirtyFlags = this.mDirtyFlags | 0x2L;
            this.mDirtyFlags = bindingDirtyFlags;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    /**
     * Marks bit 0x4; on the next pass, only the indicator row's visibility is recomputed, from
     * this flag and the current product.
     */
    public final void setIndicatorVisible(Boolean indicatorVisible) {
        this.indicatorVisible = indicatorVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are read and reset in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The fields are copied to locals once, so every branch below sees the same values even if
        // a setter replaces a field meanwhile.
        ProductSelectionCallback callback = this.callback;
        Product product = this.product;
        Boolean indicatorVisible = this.indicatorVisible;
        ArrayList<ProductTag> bottomTags;
        String discountedRatioPrice;
        Float starCount;
        Integer totalRateCount;
        String title;
        ArrayList<ProductTag> topTags;
        String oldPrice;
        String price;
        String discountDescription;
        int rateCountVisibility;
        // 0xf covers all four input bits; when none of them is set, every derived value stays null
        // or zero.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xa means product or full invalidation, and only then are the product's fields read.
            long productFlags = dirtyFlags & 0xaL;
            if (productFlags != 0L) {
                String productTitle;
                String productOldPrice;
                String productPrice;
                PercentDiscountInfo percentDiscountInfo;
                // A null product gives null for every field, which clears the texts and the tag
                // lists below.
                if (product != null) {
                    bottomTags = product.getBottomTags();
                    starCount = product.getStarCount();
                    totalRateCount = product.getTotalRateCount();
                    productTitle = product.getTitle();
                    topTags = product.getTopTags();
                    productOldPrice = product.getOldPrice();
                    productPrice = product.getPrice();
                    percentDiscountInfo = product.getPercentDiscountInfo();
                } else {
                    bottomTags = null;
                    starCount = null;
                    totalRateCount = null;
                    productTitle = null;
                    topTags = null;
                    productOldPrice = null;
                    productPrice = null;
                    percentDiscountInfo = null;
                }
                boolean hasRateCount = totalRateCount != null;
                title = productTitle;
                oldPrice = productOldPrice;
                price = productPrice;
                if (productFlags != 0L) {
                    // Records in the local flag copy which rate-count branch was taken.
                    dirtyFlags |= hasRateCount ? 0x80L : 0x40L;
                }
                String discountedRatioDescription;
                if (percentDiscountInfo != null) {
                    discountedRatioPrice = percentDiscountInfo.getDiscountedRatioPrice();
                    discountedRatioDescription = percentDiscountInfo.getDiscountedRatioDescription();
                } else {
                    discountedRatioPrice = null;
                    discountedRatioDescription = null;
                }
                // the rate count keeps its space while hidden
                rateCountVisibility = hasRateCount ? 0 : 4;
                discountDescription = discountedRatioDescription;
            } else {
                // Reached when only the callback bit or the indicator bit is set; these nulls
                // never reach the views, because the writes below are guarded by the same 0xa
                // mask.
                discountedRatioPrice = null;
                bottomTags = null;
                starCount = null;
                totalRateCount = null;
                title = null;
                topTags = null;
                oldPrice = null;
                price = null;
                discountDescription = null;
                rateCountVisibility = 0;
            }
        } else {
            discountedRatioPrice = null;
            totalRateCount = null;
            discountDescription = null;
            starCount = null;
            bottomTags = null;
            title = null;
            topTags = null;
            oldPrice = null;
            price = null;
            rateCountVisibility = 0;
        }
        // 0xe means product, indicator flag or full invalidation; the callback bit alone leaves
        // the indicator row alone.
        long indicatorFlags = dirtyFlags & 0xeL;
        int indicatorLayoutVisibility;
        if (indicatorFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag is passed on as false.
            boolean visible = ViewDataBinding.safeUnbox(indicatorVisible);
            boolean indicatorVisibility;
            // Without a product, the indicator row is hidden whatever the flag says.
            if (product != null) {
                indicatorVisibility = product.indicatorVisibility(visible);
            } else {
                indicatorVisibility = false;
            }
            if (indicatorFlags != 0L) {
                dirtyFlags |= indicatorVisibility ? 0x20L : 0x10L;
            }
            // Example: if product.indicatorVisibility(true) returns true, the result is 0
            // (VISIBLE); a false result gives 8 (GONE), and the row then takes no space.
            indicatorLayoutVisibility = indicatorVisibility ? 0 : 8;
        } else {
            indicatorLayoutVisibility = 0;
        }
        // Example: after only setIndicatorVisible, dirtyFlags is 0x4, so this block is skipped and
        // the texts and stars keep their old values.
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.discountDescriptionText, discountDescription);
            // The format key name and the raw value go to MediaUtils, which produces the displayed
            // text.
            MediaUtils.setFormattedText(this.discountPriceText, "percentFormat", discountedRatioPrice, null);
            // Each star gets its own position (five here, one to four below) along with the same
            // star count.
            CommonViewUtils.setRatingStar(this.starFive, starCount, 5);
            this.rateCountText.setVisibility(rateCountVisibility);
            MediaUtils.setFormattedText(this.rateCountText, "wordInParentheses_android", totalRateCount, null);
            CommonViewUtils.setRatingStar(this.starOne, starCount, 1);
            CommonViewUtils.setRatingStar(this.starTwo, starCount, 2);
            CommonViewUtils.setRatingStar(this.starThree, starCount, 3);
            CommonViewUtils.setRatingStar(this.starFour, starCount, 4);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.oldPriceText, oldPrice);
            TextViewBindingAdapter.setText(this.priceText, price);
            CommonViewUtils.setTags(this.topTagsRecyclerView, topTags);
            CommonViewUtils.setTags(this.bottomTagsRecyclerView, bottomTags);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.indicatorLayout.setVisibility(indicatorLayoutVisibility);
        }
        // 0xb means callback, product or full invalidation; the pager is rebound with the
        // indicator view and the callback, so replacing either the product or the callback
        // rebuilds the slider.
        if ((dirtyFlags & 0xbL) != 0L) {
            MediaUtils.bindImageSlider(this.productImagesPager, product, this.indicator, callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means executeBindings still owes a pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit and drops the others, since 0x8 alone satisfies
            // every mask that executeBindings checks.
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never request a rebind; updates have to
        // come through the setters.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 8 stores the callback inline and marks bit 0x1; ids 16 and 42 go through their
        // setters; any other id returns false to tell the caller that this binding does not handle
        // the variable. A value of the wrong type throws ClassCastException.
        if (8 == variableId) {
            this.callback = (ProductSelectionCallback) variable;
            synchronized (this) {
                final long bindingDirtyFlags = this.mDirtyFlags | 0x1L;
                this.mDirtyFlags = bindingDirtyFlags;
            }
            this.notifyPropertyChanged(8);
            this.requestRebind();
        } else if (16 == variableId) {
            this.setProduct((Product) variable);
        } else if (42 != variableId) {
            return false;
        } else {
            this.setIndicatorVisible((Boolean) variable);
        }
        return true;
    }
}
