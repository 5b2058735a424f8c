/*
 * Binds a product card to a product, a favourite flag and a selection callback. It fills an image
 * slider, the title, price and old price, five rating stars with a count, top and bottom tag
 * lists, a percent-discount price and description, and an indicator layout. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings snapshots the bits and runs only
 * the blocks whose mask matches, so a favourite change alone refreshes the indicator layout and
 * leaves the item text untouched. Views without binding expressions are located through
 * sViewsWithIds.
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

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;
import util.ViewUtils;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.PercentDiscountInfo;
import com.belrator.android.network.model.product.Product;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

/**
 * Binds a product card to a Product, a favorite flag and a ProductSelectionCallback. Bits: 0x1
 * handler, 0x2 item, 0x4 favorite, 0x8 full refresh. The masks combine them: 0xa is item or full
 * refresh, 0xe adds favorite, 0xb adds the handler.
 */
public final class ProductCardBinding3 extends ItemCombineProductPercentDiscountBinding {

    /**
     * Fills slots 16 to 23 of the 24-entry bindings array; slots 0 to 15 are located through
     * layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.indicator, 16);
        sViewsWithIds.put(R.id.cardViewProduct, 17);
        sViewsWithIds.put(R.id.cardViewProductIcon, 18);
        sViewsWithIds.put(R.id.ratingStarsLayout, 19);
        sViewsWithIds.put(R.id.productPriceLayout, 20);
        sViewsWithIds.put(R.id.discountPriceLayout, 21);
        sViewsWithIds.put(R.id.basketBadgeLayout, 22);
        sViewsWithIds.put(R.id.basketFromFavorite, 23);
    }
    public long mDirtyFlags = -1L;
    /**
     * These views are held here because the base constructor does not receive them: stars at slots
     * 6 to 10, the rating count text at 11 and the indicator layout at 2.
     */
    public final AppCompatImageView mboundView10;
    public final BaseTextViewRegular mboundView11;
    public final RelativeLayout mboundView2;
    public final AppCompatImageView mboundView6;
    public final AppCompatImageView mboundView7;
    public final AppCompatImageView mboundView8;
    public final AppCompatImageView mboundView9;

    public ProductCardBinding3(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private ProductCardBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (BaseTextViewMedium) bindings[15]
            , (BaseTextViewSemiBold) bindings[14]
            , (BaseAppCompatButton) bindings[23]
            , (CardView) bindings[17]
            , (AppCompatImageView) bindings[18]
            , (CircleIndicator3) bindings[16]
            , (BaseTextViewRegular) bindings[5]
            , (ViewPager2) bindings[1]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (LinearLayout) bindings[19]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.discountDescription.setTag(null);
        this.discountPrice.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        this.productViewPager.setTag(null);
        this.subtitleTxt.setTag(null);
        this.titleTxt.setTag(null);
        this.topTagsRecyclerView.setTag(null);
        this.viewBottomTagsRecycler.setTag(null);
        setRootTag(root);
        // Starts the first pass with only the full-refresh bit, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are dropped, but 0x8 alone already runs
                // every block.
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
        // Id 8 writes the callback straight into mViewModel without a setter. 16 is the item and
        // 42 the favourite flag, and any other id returns false.
        if (8 == variableId) {
            this.mViewModel = (ProductSelectionCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (16 == variableId) {
            setItem((Product) variable);
        }
        else if (42 == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setItem(Product Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public final void setFavorite(java.lang.Boolean Favorite) {
        this.favorite = Favorite;
        synchronized(this) {
            // 0x4 on its own matches only the 0xe mask. So setting the favourite recomputes the
            // indicator layout and leaves text, stars, tags and slider as they were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field change forces a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear inside one lock, so a setter called during this pass schedules a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductSelectionCallback viewModel = (ProductSelectionCallback) mViewModel;
        Product item = this.item;
        java.lang.Boolean favorite = this.favorite;
        ArrayList<ProductTag> itemBottomTags = null;
        java.lang.Float itemStarCount = null;
        ArrayList<ProductTag> itemTopTags = null;
        java.lang.String itemTitleString = null;
        java.lang.String itemOldPriceString = null;
        java.lang.String itemPriceString = null;
        java.lang.String percentDiscountInfoDiscountedRatioPrice = null;
        java.lang.String percentDiscountInfoDiscountedRatioDescriptionString = null;
        int itemOldPriceVisibility = 0;
        int indicatorLayoutVisibility = 0;

        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.String itemTitle = null;
            java.lang.String itemOldPrice = null;
            java.lang.String itemPrice = null;
            PercentDiscountInfo percentDiscountInfo = null;
            java.lang.String percentDiscountInfoDiscountedRatioDescription = null;

                // With a null item the title and prices become the text "null" through
                // String.valueOf, the old price counts as absent, and stars and tags receive null.
                if (item != null) {
                    // read item.bottomTags
                    itemBottomTags = item.getBottomTags();
                    // read item.starCount
                    itemStarCount = item.getStarCount();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.topTags
                    itemTopTags = item.getTopTags();
                    // read item.oldPrice
                    itemOldPrice = item.getOldPrice();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.percentDiscountInfo
                    percentDiscountInfo = item.getPercentDiscountInfo();
                }
                itemTitleString = java.lang.String.valueOf(itemTitle);
                itemOldPriceString = java.lang.String.valueOf(itemOldPrice);
                // Tested on the raw value, before String.valueOf would turn null into "null".
                boolean itemOldPriceNotNull = itemOldPrice != null;
                itemPriceString = java.lang.String.valueOf(itemPrice);
            if((dirtyFlags & 0xaL) != 0) {
                if(itemOldPriceNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Without discount info the description stays empty and the formatter gets a null
                // price.
                if (percentDiscountInfo != null) {
                    // read percentDiscountInfo.discountedRatioPrice
                    percentDiscountInfoDiscountedRatioPrice = percentDiscountInfo.getDiscountedRatioPrice();
                    // read percentDiscountInfo.discountedRatioDescription
                    percentDiscountInfoDiscountedRatioDescription = percentDiscountInfo.getDiscountedRatioDescription();
                }
                // read item.oldPrice != null ? View.VISIBLE : View.INVISIBLE
                itemOldPriceVisibility = itemOldPriceNotNull ? View.VISIBLE : View.INVISIBLE;
                percentDiscountInfoDiscountedRatioDescriptionString = percentDiscountInfoDiscountedRatioDescription;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox maps a null favourite to false before it reaches the item.
            boolean favoriteUnboxed = ViewDataBinding.safeUnbox(favorite);
            boolean itemIndicatorVisibility = false;
                // Without an item the indicator layout is GONE whatever the favourite value.
                if (item != null) {
                    // read item.indicatorVisibility(favorite)
                    itemIndicatorVisibility = item.indicatorVisibility(favoriteUnboxed);
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(itemIndicatorVisibility) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                    // read item.indicatorVisibility(favorite) ? View.VISIBLE : View.GONE
                    indicatorLayoutVisibility = itemIndicatorVisibility ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.discountDescription, percentDiscountInfoDiscountedRatioDescriptionString);
            // Formats the discounted ratio price with the "percentFormat" key. The price is null
            // when the product has no discount info.
            MediaUtils.setFormattedText(this.discountPrice, "percentFormat", percentDiscountInfoDiscountedRatioPrice, null);
            // All five stars get the same star count, and the last argument is each star's
            // position. mboundView10 is the fifth star, so it is listed first here.
            CommonViewUtils.setRatingStar(this.mboundView10, itemStarCount, 5);
            CommonViewUtils.setRatingStar(this.mboundView6, itemStarCount, 1);
            CommonViewUtils.setRatingStar(this.mboundView7, itemStarCount, 2);
            CommonViewUtils.setRatingStar(this.mboundView8, itemStarCount, 3);
            CommonViewUtils.setRatingStar(this.mboundView9, itemStarCount, 4);
            TextViewBindingAdapter.setText(this.productTitle, itemTitleString);
            TextViewBindingAdapter.setText(this.subtitleTxt, itemOldPriceString);
            // Example: an old price of "199" shows "199" in subtitleTxt. A null old price makes
            // the view INVISIBLE, so it keeps its space, unlike the GONE used for the indicator
            // layout.
            this.subtitleTxt.setVisibility(itemOldPriceVisibility);
            TextViewBindingAdapter.setText(this.titleTxt, itemPriceString);
            // The top and bottom tag lists go to separate recycler views; either list may be null.
            CommonViewUtils.setTags(this.topTagsRecyclerView, itemTopTags);
            CommonViewUtils.setTags(this.viewBottomTagsRecycler, itemBottomTags);
        }
        // Uses the same mask as the block above, so the rating count refreshes with the rest of
        // the item. It is read straight from item and is null when there is no item.
        if ((dirtyFlags & 0xaL) != 0) {
            // The item's rating count, in parentheses.
            MediaUtils.setFormattedText(this.mboundView11, "wordInParentheses_android", item != null ? item.getTotalRateCount() : null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Applied whenever the item, the favourite flag or a full refresh changed.
            this.mboundView2.setVisibility(indicatorLayoutVisibility);
        }
        // The callback bit is included here, so the slider is rebuilt when the item, the callback
        // or a full refresh changes. A favourite change alone skips it.
        if ((dirtyFlags & 0xbL) != 0) {
            // The slider receives the item, the page indicator and the callback in one call.
            MediaUtils.bindImageSlider(this.productViewPager, item, this.indicator, viewModel);
        }
    }
}
