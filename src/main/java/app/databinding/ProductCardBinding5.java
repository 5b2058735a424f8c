/*
 * Binds a product card showing the product's title, prices, discount, rating stars, rating count,
 * top and bottom tag lists, an image slider and an indicator row. Setters and setVariable record
 * each change as a bit in mDirtyFlags (1 callback, 2 product, 4 showIndicator, 8 full
 * invalidation), notify the property and request a rebind. executeBindings then takes and clears
 * those bits under the lock, derives display values from a snapshot of the variables, and updates
 * only the view groups whose masks match. The views come from one mapBindings call over 24 slots,
 * and many of them go to BaseProductCardBinding's constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.model.product.ProductBasketDiscountInfo;

import java.util.ArrayList;

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;
import app.media.MediaUtils;
import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

public final class ProductCardBinding5 extends BaseProductCardBinding {

    /**
     * Ids listed here fill slots 16 to 23. Slots 1 to 15 are views found through their binding
     * tags, which is why those views have their tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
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

    /**
     * The star views receive the positions 5, 1, 2, 3 and 4 in executeBindings, matching their
     * names.
     */
    public final AppCompatImageView ratingStar5;

    public final AppCompatImageView ratingStar1;

    public final AppCompatImageView ratingStar2;

    public final AppCompatImageView ratingStar3;

    public final AppCompatImageView ratingStar4;

    /**
     * This field shadows a base field of the same name. this.totalRateCountText (slot 11, the
     * rating count) and super.totalRateCountText are two different views.
     */
    public final BaseTextViewRegular totalRateCountText;

    public final RelativeLayout indicatorLayout;

    /**
     * The value starts with every bit set, so the binding counts as pending until invalidateAll
     * narrows it to 0x8.
     */
    public long mDirtyFlags = -1;

    /**
     * The mapped array is passed to a private constructor because Java requires the super call
     * first, so it cannot be held in a local variable beforehand.
     */
    public ProductCardBinding5(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    // the view bindings are mapped once and handed on to the base binding
    private ProductCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 15, 14, 23, 17, 18, 16, 5, 1, 12, 13, 19, 3 and 4 in its own
        // parameter order. A layout or table change that gives a slot a different view type throws
        // ClassCastException here.
        super(bindingComponent, root, (BaseTextViewBold) bindings[15], (BaseTextViewSemiBold) bindings[14], (BaseAppCompatButton) bindings[23], (CardView) bindings[17], (AppCompatImageView) bindings[18], (CircleIndicator3) bindings[16], (BaseTextViewRegular) bindings[5], (ViewPager2) bindings[1], (BaseTextViewRegular) bindings[12], (BaseTextViewRegular) bindings[13], (LinearLayout) bindings[19], (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        this.discountPriceText.setTag(null);
        this.discountDescriptionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ratingStar5 = (AppCompatImageView) bindings[10];
        this.ratingStar5.setTag(null);
        this.totalRateCountText = (BaseTextViewRegular) bindings[11];
        this.totalRateCountText.setTag(null);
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
        this.productName.setTag(null);
        this.view1.setTag(null);
        this.productPrice.setTag(null);
        // This clears the tag of the base class's view with this name, which is a different view
        // from the slot 11 view cleared above.
        super.totalRateCountText.setTag(null);
        this.topTagsList.setTag(null);
        this.tpbottomTagsList.setTag(null);
        setRootTag(root);
        // This call comes last, after every view reference is assigned, because the pass it
        // requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask tested in executeBindings (0xf, 0xa, 0xe, 0xb), so it
                // refreshes every view group.
                mDirtyFlags = 0x8L;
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

    /**
     * Ids 8, 16 and 42 stand for callback, product and showIndicator, and the same numbers are
     * passed to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            // The callback has no setter, so its bit 0x1, the notification and the rebind are done
            // inline here. A value of another type throws ClassCastException.
            this.callback = (ProductSelectionCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (16 == variableId) {
            // The cast throws ClassCastException for a non-Product value, while null passes
            // through and clears the product.
            setProduct((Product) variable);
        }
        else if (42 == variableId) {
            setShowIndicator((Boolean) variable);
        }
        else {
            // Unknown ids return false, which tells the caller that this layout does not own the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The product is stored before bit 0x2 is raised, so the pass requested afterwards sees the
     * new value.
     */
    public void setProduct(@Nullable Product product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls only inside mask 0xe, so a new showIndicator value refreshes just the
     * visibility of the indicator row.
     */
    public void setShowIndicator(@Nullable Boolean showIndicator) {
        this.showIndicator = showIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked example: after setProduct alone the flags are 0x2, which matches 0xa (texts, stars,
     * tags), 0xe (indicator row) and 0xb (image slider). After setShowIndicator alone they are
     * 0x4, matching only 0xe. After a callback change they are 0x1, matching only 0xb.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the rest of the pass works from this
        // snapshot even if a setter replaces a field meanwhile.
        ProductSelectionCallback callback = (ProductSelectionCallback) this.callback;
        Product product = this.product;
        Boolean showIndicator = this.showIndicator;
        // Each derived value starts as null, false or 0 and keeps that default when its group is
        // skipped or the product is missing.
        Float productStarCount = null;
        String productTitle = null;
        ProductBasketDiscountInfo productDiscountInfo = null;
        Integer productTotalRateCount = null;
        String productPrice = null;
        String productOldPrice = null;
        String discountInfoDiscountDescription = null;
        String discountInfoDiscountedPrice = null;
        ArrayList<ProductTag> productBottomTags = null;
        ArrayList<ProductTag> productTopTags = null;
        String productTitleJavaLangStringValueOf = null;
        String productOldPriceJavaLangStringValueOf = null;
        String productPriceJavaLangStringValueOf = null;
        String productDiscountInfoDiscountedPriceJavaLangStringValueOf = null;
        boolean productTotalRateCountNotNull = false;
        int productTotalRateCountVisibility = 0;
        boolean showIndicatorSafeUnbox = false;
        boolean productIndicatorVisibility = false;
        int showIndicatorVisibleGone = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null product every read stays null. String.valueOf below then turns the
                // title and both prices into the text "null", the discounted price stays null, and
                // the rating count view becomes invisible.
                if (product != null) {
                    // read product.bottomTags
                    productBottomTags = product.getBottomTags();
                    // read product.discountInfo
                    productDiscountInfo = product.getDiscountInfo();
                    // read product.starCount
                    productStarCount = product.getStarCount();
                    // read product.totalRateCount
                    productTotalRateCount = product.getTotalRateCount();
                    // read product.title
                    productTitle = product.getTitle();
                    // read product.topTags
                    productTopTags = product.getTopTags();
                    // read product.oldPrice
                    productOldPrice = product.getOldPrice();
                    // read product.price
                    productPrice = product.getPrice();
                }

                // A product without discount info leaves both discount strings null, and the
                // discounted price is kept as null rather than being turned into "null" text.
                if (productDiscountInfo != null) {
                    // read product.discountInfo.discountDescription
                    discountInfoDiscountDescription = productDiscountInfo.getDiscountDescription();
                    // read product.discountInfo.discountedPrice
                    discountInfoDiscountedPrice = productDiscountInfo.getDiscountedPrice();
                }
                // read product.totalRateCount != null
                productTotalRateCountNotNull = (productTotalRateCount) != (null);
                // read String.valueOf(product.title)
                productTitleJavaLangStringValueOf = String.valueOf(productTitle);
                // read String.valueOf(product.oldPrice)
                productOldPriceJavaLangStringValueOf = String.valueOf(productOldPrice);
                // read String.valueOf(product.price)
                productPriceJavaLangStringValueOf = String.valueOf(productPrice);
                // These bits are set only in the local copy and record which visibility branch was
                // taken; mDirtyFlags is not changed.
                if((dirtyFlags & 0xaL) != 0) {
                    if(productTotalRateCountNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read String.valueOf(product.discountInfo.discountedPrice)
                productDiscountInfoDiscountedPriceJavaLangStringValueOf = discountInfoDiscountedPrice != null ? String.valueOf(discountInfoDiscountedPrice) : null;
                // read product.totalRateCount != null ? View.VISIBLE : View.INVISIBLE
                productTotalRateCountVisibility = productTotalRateCountNotNull ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // safeUnbox turns a null showIndicator into false. The row is VISIBLE only when a product
        // exists and its indicatorVisibility returns true for that value, and it is GONE
        // otherwise.
        if ((dirtyFlags & 0xeL) != 0) {

                // read ViewDataBinding.safeUnbox(showIndicator)
                showIndicatorSafeUnbox = ViewDataBinding.safeUnbox(showIndicator);
                // read product.indicatorVisibility(ViewDataBinding.safeUnbox(showIndicator))
                productIndicatorVisibility = (product != null) ? product.indicatorVisibility(showIndicatorSafeUnbox) : false;
            // As above, 0x10 or 0x20 goes only into the local copy.
            if((dirtyFlags & 0xeL) != 0) {
                if(productIndicatorVisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                showIndicatorVisibleGone = productIndicatorVisibility ? View.VISIBLE : View.GONE;
        }
        // Bits 0x2 and 0x8 refresh this group.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.discountPriceText, productDiscountInfoDiscountedPriceJavaLangStringValueOf);
            TextViewBindingAdapter.setText(this.discountDescriptionText, discountInfoDiscountDescription);
            // Each star view receives its own position, 1 to 5, together with the shared star
            // count.
            CommonViewUtils.setRatingStar(this.ratingStar5, productStarCount, 5);
            // A null rating count makes the view INVISIBLE, which keeps its space in the layout,
            // unlike the GONE used for the indicator row.
            this.totalRateCountText.setVisibility(productTotalRateCountVisibility);
            MediaUtils.setFormattedText(this.totalRateCountText, "wordInParentheses_android", productTotalRateCount, null);
            CommonViewUtils.setRatingStar(this.ratingStar1, productStarCount, 1);
            CommonViewUtils.setRatingStar(this.ratingStar2, productStarCount, 2);
            CommonViewUtils.setRatingStar(this.ratingStar3, productStarCount, 3);
            CommonViewUtils.setRatingStar(this.ratingStar4, productStarCount, 4);

            TextViewBindingAdapter.setText(this.productName, productTitleJavaLangStringValueOf);
            // The productPrice view gets the current price, and the base totalRateCountText gets oldPrice.
            TextViewBindingAdapter.setText(this.productPrice, productPriceJavaLangStringValueOf);
            TextViewBindingAdapter.setText(super.totalRateCountText, productOldPriceJavaLangStringValueOf);

            // With no product, both lists receive null.
            CommonViewUtils.setTags(this.topTagsList, productTopTags);
            CommonViewUtils.setTags(this.tpbottomTagsList, productBottomTags);
        }
        // Bits 0x2, 0x4 and 0x8 reach the indicator row.
        if ((dirtyFlags & 0xeL) != 0) {
            this.indicatorLayout.setVisibility(showIndicatorVisibleGone);
        }
        // Mask 0xb covers callback, product and invalidation, so the image slider is rebound with
        // the indicator view when the callback or the product changes, but not when only
        // showIndicator changes.
        if ((dirtyFlags & 0xbL) != 0) {
            MediaUtils.bindImageSlider(this.view1, product, this.indicator, callback);
        }
    }
}
