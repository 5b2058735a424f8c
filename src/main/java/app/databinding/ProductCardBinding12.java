/*
 * Binds a Product to a product card: title, a price whose color depends on the discount flag, five
 * rating stars, a rating count, a color-option count, top and bottom tag lists, an image slider
 * with its indicator, and the indicator container's visibility. Each setter stores its value in an
 * ItemProductBinding field, ORs a bit into mDirtyFlags, notifies the property id and requests a
 * rebind. executeBindings later snapshots and clears the flags, then updates only the view groups
 * whose inputs changed. The flags are only touched inside synchronized(this), so a setter running
 * during a pass adds its bit for the next pass.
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

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;
import app.media.MediaUtils;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

public final class ProductCardBinding12 extends ItemProductBinding  {

    /**
     * Only the five views looked up by id land in slots 16–20. mapBindings fills slots 0–15 from
     * the layout's binding tags, which is why the constructor resets those tags to null
     * afterwards.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    static {
        indexByViewId.put(R.id.indicator, 16);
        indexByViewId.put(R.id.cardViewProduct, 17);
        indexByViewId.put(R.id.cardViewProductImage, 18);
        indexByViewId.put(R.id.priceContainerLayout, 19);
        indexByViewId.put(R.id.colorAndRateLayout, 20);
    }
    // views
    public final AppCompatImageView ratingStar1;
    public final AppCompatImageView ratingStar2;
    public final AppCompatImageView ratingStar3;
    public final AppCompatImageView ratingStar4;
    public final AppCompatImageView ratingStar5;
    public final BaseTextViewRegular optionColorCountText;
    public final BaseTextViewRegular totalRateCountText;
    public final RelativeLayout indicatorContainer;

    /**
     * Bit 0x2 falls inside every mask that executeBindings tests (0x12, 0x1a and 0x13), so a new
     * product refreshes all view groups. Id 16 is the same id setVariable routes here.
     */
    public void setProduct(Product product) {
        this.mProduct = product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 0x8 only matters to the 0x1a block, so changing showIndicator alone recomputes the
     * indicator container's visibility and nothing else.
     */
    public void setShowIndicator(Boolean showIndicator) {
        this.mShowIndicator = showIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    // dirty bits: 0x1 callback, 0x2 product, 0x8 showIndicator, 0x10 invalidate all
    public long mDirtyFlags = -1L;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    public ProductCardBinding12(View root, DataBindingComponent bindingComponent) {
        // The 21 slots hold the root at 0, tagged views at 1–15 and id-mapped views at 16–20.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, indexByViewId));
    }

    private ProductCardBinding12(View root, DataBindingComponent bindingComponent, Object[] bindings) {

        // Ten views go to ItemProductBinding positionally, and their slot numbers must follow the
        // parent constructor's parameter order. The parent-held views among them get their tags
        // cleared below, while the two cards and the indicator keep theirs.
        super(bindingComponent, root
            , (CardView) bindings[17]
        , (AppCompatImageView) bindings[18]
        , (CircleIndicator3) bindings[16]
        , (LinearLayout) bindings[14]
        , (BaseTextViewRegular) bindings[5]
        , (ViewPager2) bindings[1]
        , (BaseTextViewBold) bindings[13]
        , (LinearLayout) bindings[6]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[4]
        );

        // Each tagged view's tag is reset to null once it is mapped. The id-mapped views in slots
        // 16–20 are left as they are.
        this.optionColorCountText = (BaseTextViewRegular) bindings[15];
        this.optionColorCountText.setTag(null);
        this.optionColorLayout.setTag(null);
        this.priceText.setTag(null);
        this.ratingLayout.setTag(null);
        this.ratingStar1 = (AppCompatImageView) bindings[7];
        this.ratingStar1.setTag(null);
        this.ratingStar2 = (AppCompatImageView) bindings[8];
        this.ratingStar2.setTag(null);
        this.ratingStar3 = (AppCompatImageView) bindings[9];
        this.ratingStar3.setTag(null);
        this.ratingStar4 = (AppCompatImageView) bindings[10];
        this.ratingStar4.setTag(null);
        this.ratingStar5 = (AppCompatImageView) bindings[11];
        this.ratingStar5.setTag(null);
        this.indicatorContainer = (RelativeLayout) bindings[2];
        this.indicatorContainer.setTag(null);
        this.titleText.setTag(null);
        this.topTagsList.setTag(null);
        this.totalRateCountText = (BaseTextViewRegular) bindings[12];
        this.totalRateCountText.setTag(null);
        this.viewPager.setTag(null);
        this.bottomTagsList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x10 set. Because 0x10 lies in every mask,
                // one pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 8, 16 and 42 store their value and schedule a rebind. Id 80 only casts its value,
        // yet still returns true. Any other id returns false. A value of the wrong type throws
        // ClassCastException from its cast.
        boolean variableSet = true;
            if (8 == variableId) {
                // The callback is written inline with bit 0x1, and only the image-slider block
                // (mask 0x13) reads that bit.
                this.callback = (ProductSelectionCallback) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(8);
                super.requestRebind();
            }
            else if (16 == variableId) {
                setProduct((Product) variable);
            }
            else if (80 == variableId) {
                ProductTag tag = (ProductTag) variable;
            }
            else if (42 == variableId) {
                setShowIndicator((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a bit set by a setter after this point is kept
        // for the next pass instead of being lost. Example: after setProduct the snapshot is 0x2,
        // which passes the 0x1b, 0x12, 0x1a and 0x13 tests, so every view group updates.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields into locals once gives every block in this pass the same values.
        ProductSelectionCallback callback = this.callback;
        Product product = this.mProduct;
        Boolean showIndicator = this.mShowIndicator;
        ArrayList<ProductTag> product_bottomTags = null;
        Float product_starCount = null;
        int product_optionColorLayoutBottomMargin = 0;
        int product_priceTextColor = 0;
        Integer product_totalRateCount = null;
        int product_ratingLayoutVisibility = 0;
        String product_optionColorCountText = null;
        String product_titleText = null;
        String product_priceText = null;
        ArrayList<ProductTag> product_topTags = null;
        int indicatorContainerVisibility = 0;

        // The outer mask 0x1b covers callback, product, showIndicator and full invalidation. The
        // inner 0x12 test limits the product reads to a product change or invalidation.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                Boolean product_discounted = null;
                boolean productHasRatingStars = false;
                String product_title = null;
                String product_price = null;
                // With a null product every getter is skipped, so productHasRatingStars stays
                // false and product_discounted stays null.
                if (product != null) {
                    product_bottomTags = product.getBottomTags();
                    product_starCount = product.getStarCount();
                    product_totalRateCount = product.getTotalRateCount();
                    product_discounted = product.getDiscounted();
                    product_optionColorCountText = product.getOptionColorCountText();
                    productHasRatingStars = product.hasRatingStars();
                    product_title = product.getTitle();
                    product_optionColorLayoutBottomMargin = product.optionColorLayoutBottomMargin();
                    product_topTags = product.getTopTags();
                    product_price = product.getPrice();
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if(productHasRatingStars) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // safeUnbox turns a null discount flag into false, so a missing value picks the
                // non-discount color.
                boolean productDiscounted = ViewDataBinding.safeUnbox(product_discounted);
                // product.hasRatingStars() ? View.VISIBLE : View.GONE
                product_ratingLayoutVisibility = ((productHasRatingStars) ? (View.VISIBLE) : (View.GONE));
                // String.valueOf on a null title or price produces the literal text "null", which
                // is what appears when product is null.
                product_titleText = String.valueOf(product_title);
                product_priceText = String.valueOf(product_price);
                if ((dirtyFlags & 0x12L) != 0) {
                    if(productDiscounted) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // product.getDiscounted() ? @color/lcwLightRed : @color/lcw_6b778d
                product_priceTextColor = ViewDataBinding.getColorFromResource(this.priceText, productDiscounted ? R.color.lcwLightRed : R.color.lcw_6b778d);
            }
        }
        // Mask 0x1a covers product, showIndicator or invalidation, so a callback-only change skips
        // this block.
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null showIndicator unboxes to false before product.indicatorVisibility decides.
            // With no product, productIndicatorVisibility stays false and the container is GONE.
            boolean showIndicatorValue = ViewDataBinding.safeUnbox(showIndicator);
            boolean productIndicatorVisibility = false;
            if (product != null) {
                productIndicatorVisibility = product.indicatorVisibility(showIndicatorValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if(productIndicatorVisibility) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // product.indicatorVisibility(showIndicator) ? View.VISIBLE : View.GONE
            indicatorContainerVisibility = ((productIndicatorVisibility) ? (View.VISIBLE) : (View.GONE));
        }

        // These views are applied only when the product changed or everything was invalidated. For
        // example, a pass with dirtyFlags 0x8 leaves them untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            // Each star receives its 1-based position together with the shared star count, and
            // CommonViewUtils.setRatingStar decides its image.
            CommonViewUtils.setRatingStar(this.ratingStar1, product_starCount, 1);
            CommonViewUtils.setRatingStar(this.ratingStar2, product_starCount, 2);
            CommonViewUtils.setRatingStar(this.ratingStar3, product_starCount, 3);
            CommonViewUtils.setRatingStar(this.ratingStar4, product_starCount, 4);
            CommonViewUtils.setRatingStar(this.ratingStar5, product_starCount, 5);
            // The string keys choose the text format MediaUtils.setFormattedText applies. The
            // count values are null when product is null.
            MediaUtils.setFormattedText(this.totalRateCountText, "wordInParentheses_android", product_totalRateCount, null);
            MediaUtils.setFormattedText(this.optionColorCountText, "colorCount_android", product_optionColorCountText, null);
            CommonViewUtils.setBottomMargin(this.optionColorLayout, product_optionColorLayoutBottomMargin);
            TextViewBindingAdapter.setText(this.priceText, product_priceText);
            this.priceText.setTextColor(product_priceTextColor);
            this.ratingLayout.setVisibility(product_ratingLayoutVisibility);
            TextViewBindingAdapter.setText(this.titleText, product_titleText);
            CommonViewUtils.setTags(this.topTagsList, product_topTags);
            CommonViewUtils.setTags(this.bottomTagsList, product_bottomTags);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.indicatorContainer.setVisibility(indicatorContainerVisibility);
        }
        // Mask 0x13 rebinds the slider on a callback, product or full change, but not on a
        // showIndicator-only change, even though the indicator view is passed in.
        if ((dirtyFlags & 0x13L) != 0) {
            MediaUtils.bindImageSlider(this.viewPager, product, this.indicator, callback);
        }
    }
}
