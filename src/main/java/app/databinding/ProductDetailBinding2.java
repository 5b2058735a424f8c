/*
 * Binds a product detail layout to three variables: a selection callback, a Product and an
 * indicator-visibility flag. From them it fills the rating stars, the title, the price and old
 * price, two tag lists, an image slider and an indicator row. Setters store a value, set a dirty
 * bit and request a rebind, and executeBindings later reads and clears the bits under the object
 * lock and updates only the views whose inputs changed. Bit 0x8 is set only by invalidateAll,
 * which the constructor calls, so the first pass updates every view, including the rating count
 * text that is set only then.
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

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewBoldWithLine;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;
import app.media.MediaUtils;

public final class ProductDetailBinding2 extends ItemCombineFavoriteDiscountBinding {

    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * so mapBindings places them at indices 14 to 19.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 14);
        sViewsWithIds.put(R.id.cardViewProduct, 15);
        sViewsWithIds.put(R.id.cardViewProductIcon, 16);
        sViewsWithIds.put(R.id.ratingStarsLayout, 17);
        sViewsWithIds.put(R.id.productPriceLayout, 18);
        sViewsWithIds.put(R.id.basketFromFavorite, 19);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x8. Every later
     * read and write happens inside synchronized (this).
     */
    public long dirtyFlags = -1L;

    public final AppCompatImageView ratingStar5;

    public final BaseTextViewRegular ratingCountText;

    public final RelativeLayout indicatorLayout;

    public final AppCompatImageView ratingStar1;

    public final AppCompatImageView ratingStar2;

    public final AppCompatImageView ratingStar3;

    public final AppCompatImageView ratingStar4;

    public ProductDetailBinding2(View root, DataBindingComponent bindingComponent) {
        // Twenty slots cover index 0 for the root and indices 1 to 19 for the tagged and id-mapped
        // views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ProductDetailBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Hands the shared views to the parent binding. Slot 19 is the basket button, 15 and 16
        // are the product card and its icon, 14 is the circle indicator and 17 is the rating stars
        // layout, all found through sViewsWithIds.
        super(bindingComponent, root, (BaseAppCompatButton) bindings[19], (CardView) bindings[15], (AppCompatImageView) bindings[16], (CircleIndicator3) bindings[14], (BaseTextViewRegular) bindings[5]
                , (ViewPager2) bindings[1], (BaseTextViewBoldWithLine) bindings[12], (BaseTextViewBold) bindings[13], (LinearLayout) bindings[17], (RecyclerView) bindings[3]
                , (RecyclerView) bindings[4]);
        LinearLayout productPriceLayout = (LinearLayout) bindings[18];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ratingStar5 = (AppCompatImageView) bindings[10];
        this.ratingStar5.setTag(null);
        this.ratingCountText = (BaseTextViewRegular) bindings[11];
        this.ratingCountText.setTag(null);

        this.indicatorLayout = (RelativeLayout) bindings[2];
        this.indicatorLayout.setTag(null);

        this.ratingStar1 = (AppCompatImageView) bindings[6];
        this.ratingStar1.setTag(null);

        this.ratingStar2 = (AppCompatImageView) bindings[7];
        this.ratingStar2.setTag(null);

        this.ratingStar3 = (AppCompatImageView) bindings[8];
        this.ratingStar3.setTag(null);

        this.ratingStar4 = (AppCompatImageView) bindings[9];
        this.ratingStar4.setTag(null);
        this.textViewMain.setTag(null);
        this.productDetailViewPager.setTag(null);
        this.textViewContainerLeft1.setTag(null);
        this.textViewMain2.setTag(null);
        this.recyclerViewContainerLeft1.setTag(null);
        this.recyclerViewContainerLeft2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Sets the initial-bind bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending bits instead of OR-ing them in. This is safe for
            // refreshing because 0x8 falls inside every mask in executeBindings (0xa, 0xe, 0xb and
            // 0x8), so all views are still rebound.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has set a bit that executeBindings has not yet
            // consumed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids: 8 is the callback, 16 the product and 42 indicatorVisible. Any other id
        // returns false, telling the caller this layout does not use it, and a value of the wrong
        // type fails the cast with ClassCastException.
        if (8 == variableId) {
            this.callback = (ProductSelectionCallback) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (16 == variableId) {
            // A null Product is accepted. executeBindings then passes nulls to the star, tag and
            // slider helpers and hides the indicator row.
            setProduct((Product) variable);
        } else if (42 == variableId) {
            setIndicatorVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setProduct(Product Product) {
        // Stored in the parent's field, which executeBindings reads back as this.Product.
        super.Product = Product;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public final void setIndicatorVisible(Boolean indicatorVisible) {
        super.indicatorVisible = indicatorVisible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the bound objects is observed, so changing a Product's data in place does
        // not refresh the views until setProduct is called again.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // dirty bits: 0x1 callback, 0x2 product, 0x4 indicatorVisible, 0x8 initial bind
        ProductSelectionCallback callback = this.callback;
        Product Product = this.Product;
        Boolean indicatorVisible = this.indicatorVisible;
        ArrayList<ProductTag> bottomTags;
        int oldPriceVisibility;
        Float starCount;
        String titleText;
        ArrayList<ProductTag> topTags;
        String priceText;
        String oldPriceText;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa selects a product change or the initial bind. After setProduct alone, flags are
            // 0x2 and 0x2 & 0xa = 0x2, so every product value is reread. After setIndicatorVisible
            // alone, flags are 0x4 and 0x4 & 0xa = 0, so the values stay null, and the view block
            // guarded by the same mask is skipped, so nothing is overwritten.
            long productDirtyFlags = dirtyFlags & 0xaL;
            if (productDirtyFlags != 0) {
                String title;
                String oldPrice;
                String price;
                if (Product != null) {
                    bottomTags = Product.getBottomTags();
                    starCount = Product.getStarCount();
                    title = Product.getTitle();
                    topTags = Product.getTopTags();
                    oldPrice = Product.getOldPrice();
                    price = Product.getPrice();
                } else {
                    bottomTags = null;
                    starCount = null;
                    title = null;
                    topTags = null;
                    oldPrice = null;
                    price = null;
                }

                titleText = String.valueOf(title);
                oldPriceText = String.valueOf(oldPrice);
                boolean hasOldPrice = oldPrice != null;
                priceText = String.valueOf(price);
                if (productDirtyFlags != 0) {
                    if (hasOldPrice) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // visible when there is an old price, invisible otherwise
                oldPriceVisibility = hasOldPrice ? 0 : 4;
            } else {
                // These defaults never reach a view, because every use of them sits in the block
                // guarded by the same 0xa mask.
                oldPriceVisibility = 0;
                bottomTags = null;
                starCount = null;
                titleText = null;
                topTags = null;
                priceText = null;
                oldPriceText = null;
            }
        } else {
            oldPriceVisibility = 0;
            starCount = null;
            titleText = null;
            bottomTags = null;
            topTags = null;
            priceText = null;
            oldPriceText = null;
        }

        // 0xe covers a product change, an indicatorVisible change or the initial bind. The
        // callback bit alone leaves the indicator untouched.
        long indicatorDirtyFlags = dirtyFlags & 0xeL;
        int indicatorLayoutVisibility;
        if (indicatorDirtyFlags != 0) {
            // A null Boolean unboxes to false here.
            boolean safeUnboxIndicatorVisible = ViewDataBinding.safeUnbox(indicatorVisible);
            boolean indicatorVisibility;
            // The Product turns the flag into the final visibility. Without a Product the row is
            // always gone (8), which also removes its layout space, unlike the old price's
            // invisible (4).
            if (Product != null) {
                indicatorVisibility = Product.indicatorVisibility(safeUnboxIndicatorVisible);
            } else {
                indicatorVisibility = false;
            }
            if (indicatorDirtyFlags != 0) {
                if (indicatorVisibility) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // visible or gone
            indicatorLayoutVisibility = indicatorVisibility ? 0 : 8;
        } else {
            indicatorLayoutVisibility = 0;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Each star gets the same starCount and its own position from 1 to 5, and a null
            // Product passes a null count.
            CommonViewUtils.setRatingStar(this.ratingStar5, starCount, 5);
            CommonViewUtils.setRatingStar(this.ratingStar1, starCount, 1);
            CommonViewUtils.setRatingStar(this.ratingStar2, starCount, 2);
            CommonViewUtils.setRatingStar(this.ratingStar3, starCount, 3);
            CommonViewUtils.setRatingStar(this.ratingStar4, starCount, 4);
            TextViewBindingAdapter.setText(this.textViewMain, titleText);
            TextViewBindingAdapter.setText(this.textViewContainerLeft1, oldPriceText);
            this.textViewContainerLeft1.setVisibility(oldPriceVisibility);
            TextViewBindingAdapter.setText(this.textViewMain2, priceText);
            CommonViewUtils.setTags(this.recyclerViewContainerLeft1, topTags);
            CommonViewUtils.setTags(this.recyclerViewContainerLeft2, bottomTags);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the initial bind or after invalidateAll, since no setter sets 0x8. The
            // arguments are fixed strings, so this text does not follow later product changes.
            MediaUtils.setFormattedText(this.ratingCountText, "wordInParentheses_android", "data.totalRateCount", null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.indicatorLayout.setVisibility(indicatorLayoutVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // 0xb covers the callback, the product or the initial bind, so an indicatorVisible
            // change alone does not rebuild the slider. The helper also receives the indicator
            // view held by the parent binding.
            MediaUtils.bindImageSlider(this.productDetailViewPager, Product, this.indicator, callback);
        }
    }

}
