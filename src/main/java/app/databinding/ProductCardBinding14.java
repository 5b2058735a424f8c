/*
 * Binds a product card: its title, price and price colour, rating stars and count, top and bottom
 * tag lists, an image slider with a page indicator, and the visibility of the star row. Three
 * variables (view model, product, show-indicator flag) are set through setVariable or the setters.
 * Each set ORs its bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings takes a snapshot of the bits and clears them. It then reads the product once and
 * pushes values only to the views whose mask (0xa, 0xe, 0xb) matches. Star-row visibility depends
 * on both the product and the flag, so it is recomputed when either changes.
 */
package app.databinding;

import app.common.CommonViewUtils;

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

import app.callbacks.ProductSelectionCallback;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

/**
 * Product card binding. Flag bits are 0x1 for viewModel (id 8), 0x2 for mProduct (id 16), 0x4 for
 * mIsFavorite (id 42) and 0x8 for a full invalidation.
 */
public final class ProductCardBinding14 extends ProductImageBinding {

    /**
     * Maps the layout ids of views that have no binding expressions to slots 13 to 18. mapBindings
     * places those views there and fills the lower slots from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The constructor's invalidateAll replaces -1 with 0x8 before any binding runs.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatImageView ratingPoint5;
    public final BaseTextViewRegular ratingPointContainer;
    public final RelativeLayout ratingStarsContainer;
    public final AppCompatImageView star1;
    public final AppCompatImageView star2;
    public final AppCompatImageView star3;
    public final AppCompatImageView star4;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 13);
        sViewsWithIds.put(R.id.cardViewProduct, 14);
        sViewsWithIds.put(R.id.cardViewProductIcon, 15);
        sViewsWithIds.put(R.id.ratingStarsLayout, 16);
        sViewsWithIds.put(R.id.priceContainerLayout, 17);
        sViewsWithIds.put(R.id.basketFromFavorite, 18);
    }

    public ProductCardBinding14(View root, DataBindingComponent bindingComponent) {
        // 19 is the slot count, one past the highest index (18) used in sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ProductCardBinding14(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives its views by slot: button 18, card 14, icon 15, indicator 13,
        // text 5, pager 1, bold price text 12, rating layout 16, and the two lists 3 and 4.
        super(bindingComponent, root, (BaseAppCompatButton) bindings[18], (CardView) bindings[14], (AppCompatImageView) bindings[15],
                (CircleIndicator3) bindings[13], (BaseTextViewRegular) bindings[5],
                (ViewPager2) bindings[1], (BaseTextViewBold) bindings[12],
                (LinearLayout) bindings[16], (RecyclerView) bindings[3], (RecyclerView) bindings[4]
                );
        LinearLayout priceContainerLayout = (LinearLayout) bindings[17];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ratingPoint5 = (AppCompatImageView) bindings[10];
        this.ratingPoint5.setTag(null);
        this.ratingPointContainer = (BaseTextViewRegular) bindings[11];
        this.ratingPointContainer.setTag(null);
        this.ratingStarsContainer = (RelativeLayout) bindings[2];
        this.ratingStarsContainer.setTag(null);

        this.star1 = (AppCompatImageView) bindings[6];
        this.star1.setTag(null);
        this.star2 = (AppCompatImageView) bindings[7];
        this.star2.setTag(null);
        this.star3 = (AppCompatImageView) bindings[8];
        this.star3.setTag(null);
        this.star4 = (AppCompatImageView) bindings[9];
        this.star4.setTag(null);
        this.titleText.setTag(null);
        this.viewPager.setTag(null);
        this.boldText.setTag(null);
        this.recyclerView.setTag(null);
        this.thumbnailList.setTag(null);
        // setRootTag links the root view to this binding so it can be looked up again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask used by executeBindings (0xf, 0xa, 0xe, 0xb), so a full
            // invalidation refreshes every bound view.
            mDirtyFlags = 0x8L;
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
            // The view model is stored directly, not through a setter. Its bit 0x1 only matters to
            // the slider block, whose mask is 0xb.
            this.viewModel = (ProductSelectionCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (16 == variableId) {
            setProduct((Product) variable);
        } else if (42 == variableId) {
            // Id 42 goes through setShowIndicator, and a non-Boolean value fails the cast.
            setShowIndicator((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setProduct(Product Product) {
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public final void setShowIndicator(Boolean ShowIndicator) {
        // The value lands in this.isFavorite. A null Boolean is unboxed to false when bound.
        this.isFavorite = ShowIndicator;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        // The snapshot and reset happen under the same lock the setters use. A variable set while
        // binding runs therefore raises a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productDiscountedBoolean = false;
        String productTitleString = null;
        ArrayList<ProductTag> productBottomTags = null;
        ProductSelectionCallback vm = viewModel;
        ArrayList<ProductTag> productTopTags = null;
        int productDiscountedTextColor = 0;
        Boolean productDiscounted = null;
        String productPriceString = null;
        Product product = this.product;
        Float productStarCountFloat = null;
        Boolean isFavorite = this.isFavorite;
        boolean isFavoriteBoolean = false;
        boolean productIndicatorVisibilityIsFavoriteBoolean = false;
        int isFavoriteViewVISIBLEViewGONE = 0;

        // The outer 0xf test only wraps the 0xa block. A change to just the view model (0x1) or
        // just the flag (0x4) passes it but skips the product reads.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // With a null product every read stays null. The star count, tags and rating count
                // then go to the views as null, and the discount flag unboxes to false.
                if (product != null) {
                    // read product.bottomTags
                    productBottomTags = product.getBottomTags();
                    // read product.starCount
                    productStarCountFloat = product.getStarCount();
                    // read product.discounted
                    productDiscounted = product.getDiscounted();
                    // read product.title
                    productTitleString = product.getTitle();
                    // read product.topTags
                    productTopTags = product.getTopTags();
                    // read product.price
                    productPriceString = product.getPrice();
                }
                // safeUnbox turns a null discounted flag into false, so a missing flag gets the
                // non-discounted colour.
                productDiscountedBoolean = ViewDataBinding.safeUnbox(productDiscounted);
                // read String.valueOf(product.title)
                productTitleString = String.valueOf(productTitleString);
                // read String.valueOf(product.price)
                productPriceString = String.valueOf(productPriceString);
                if ((dirtyFlags & 0xaL) != 0) {
                    if (productDiscountedBoolean) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read product.discounted ? @color/lcwLightRed : @color/lcw_6b778d
                productDiscountedTextColor = getColorFromResource(boldText,
                        productDiscountedBoolean ? R.color.lcwLightRed : R.color.lcw_6b778d);
            }
        }
        // Runs when the product (0x2), the flag (0x4) or a full invalidation (0x8) is pending,
        // since the star-row visibility depends on both variables.
        if ((dirtyFlags & 0xeL) != 0) {
            // read isFavorite
            isFavoriteBoolean = ViewDataBinding.safeUnbox(isFavorite);
            // Without a product the result stays false, so the star row is hidden whatever the
            // flag holds.
            if (product != null) {
                // read product.indicatorVisibility(isFavorite)
                productIndicatorVisibilityIsFavoriteBoolean = product.indicatorVisibility(isFavoriteBoolean);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (productIndicatorVisibilityIsFavoriteBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read product.indicatorVisibility(isFavorite) ? View.VISIBLE : View.GONE
            isFavoriteViewVISIBLEViewGONE = (productIndicatorVisibilityIsFavoriteBoolean) ? (View.VISIBLE) : (View.GONE);
        }
        // Product-derived views refresh only on a product change or a full invalidation. A change
        // to the flag alone leaves them as they are.
        if ((dirtyFlags & 0xaL) != 0) {
            // Each star view gets its position, 1 to 4 for star1 to star4 and 5 for ratingPoint5,
            // together with the same star count.
            CommonViewUtils.setRatingStar(this.ratingPoint5, productStarCountFloat, 5);
            CommonViewUtils.setRatingStar(this.star1, productStarCountFloat, 1);
            CommonViewUtils.setRatingStar(this.star2, productStarCountFloat, 2);
            CommonViewUtils.setRatingStar(this.star3, productStarCountFloat, 3);
            CommonViewUtils.setRatingStar(this.star4, productStarCountFloat, 4);

            TextViewBindingAdapter.setText(this.titleText, productTitleString);
            TextViewBindingAdapter.setText(this.boldText, productPriceString);
            // The colour is set directly on the view in the same pass as the price text, so both
            // always come from the same product.
            this.boldText.setTextColor(productDiscountedTextColor);
            // recyclerView shows the top tags and thumbnailList the bottom tags.
            CommonViewUtils.setTags(this.recyclerView, productTopTags);
            CommonViewUtils.setTags(this.thumbnailList, productBottomTags);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The product's rating count, in parentheses.
            MediaUtils.setFormattedText(this.ratingPointContainer, "wordInParentheses_android", product != null ? product.getTotalRateCount() : null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The star-row container is shown or hidden by the product's indicatorVisibility
            // result for the flag.
            this.ratingStarsContainer.setVisibility(isFavoriteViewVISIBLEViewGONE);
        }
        // 0xb covers viewModel 0x1, product 0x2 and full 0x8. A change to isFavorite alone does not
        // rebind the images.
        if ((dirtyFlags & 0xbL) != 0) {
            // The slider gets the current product, the page indicator and the view model together.
            MediaUtils.bindImageSlider(this.viewPager, product, this.pageIndicator, vm);
        }
    }
}
