/*
 * Binds one product card: title, current and old price, rating stars and count, colour count text,
 * top and bottom tag lists, the image pager, and a layout whose visibility depends on the
 * indicator setting. Three variables feed it: the selection callback (bit 0x1), the product (0x2)
 * and showIndicator (0x8), with 0x10 marking full invalidation. executeBindings copies the bits,
 * derives values only for the groups whose mask is hit, then applies them. The masks are 0x12 for
 * product-only views, 0x1a for the indicator-dependent layout and 0x13 for the image slider.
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

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;
import util.ViewUtils;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewBoldWithLine;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

public final class ProductItemBinding3 extends ProductItemBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Ids of views without expressions fill slots 17 to 21 of the 22-slot array; slots 0 to 16
        // are the root and the tagged views.
        VIEW_IDS.put(R.id.indicator, 17);
        VIEW_IDS.put(R.id.cardViewProduct, 18);
        VIEW_IDS.put(R.id.cardViewProductImage, 19);
        VIEW_IDS.put(R.id.productPriceLayout, 20);
        VIEW_IDS.put(R.id.colorAndRateLayout, 21);
    }

    /**
     * -1 marks everything pending until the constructor's invalidateAll sets only 0x10.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatImageView starImageOne;
    public final AppCompatImageView starImageTwo;
    public final BaseTextViewRegular optionText;
    public final BaseTextViewRegular colorCountText;
    public final RelativeLayout productPriceLayout;
    public final AppCompatImageView starImageThree;
    public final AppCompatImageView starImageFour;
    public final AppCompatImageView starImageFive;

    public ProductItemBinding3(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, VIEW_IDS));
    }

    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven views go to the base binding, which holds the title, price, pager, rating, tag
        // and indicator views referenced below.
        super(bindingComponent, root, (CardView) bindings[18], (AppCompatImageView) bindings[19], (CircleIndicator3) bindings[17], (LinearLayout) bindings[15], (BaseTextViewRegular) bindings[5], (ViewPager2) bindings[1], (BaseTextViewBoldWithLine) bindings[13], (BaseTextViewBold) bindings[14], (LinearLayout) bindings[6], (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        final LinearLayout colorAndRateRow = (LinearLayout) bindings[21];
        final LinearLayout productPriceRow = (LinearLayout) bindings[20];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.starImageOne = (AppCompatImageView) bindings[10];
        this.starImageOne.setTag((Object) null);
        this.starImageTwo = (AppCompatImageView) bindings[11];
        this.starImageTwo.setTag((Object) null);
        this.optionText = (BaseTextViewRegular) bindings[12];
        this.optionText.setTag((Object) null);
        this.colorCountText = (BaseTextViewRegular) bindings[16];
        this.colorCountText.setTag((Object) null);
        this.productPriceLayout = (RelativeLayout) bindings[2];
        this.productPriceLayout.setTag((Object) null);
        this.starImageThree = (AppCompatImageView) bindings[7];
        this.starImageThree.setTag((Object) null);
        this.starImageFour = (AppCompatImageView) bindings[8];
        this.starImageFour.setTag((Object) null);
        this.starImageFive = (AppCompatImageView) bindings[9];
        this.starImageFive.setTag((Object) null);
        colorAndRateLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.imagePager.setTag((Object) null);
        this.oldPriceView.setTag((Object) null);
        this.priceView.setTag((Object) null);
        this.ratingLayout.setTag((Object) null);
        this.topTagsView.setTag((Object) null);
        this.bottomTagsView.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    public final void setProduct(Product product) {
        this.product = product;
        synchronized (this) {
            // Bit 0x2 lies in the 0x12, 0x1a and 0x13 groups, so a new product refreshes the
            // texts, stars, tags, indicator layout and slider.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    public final void setShowIndicator(Boolean showIndicator) {
        this.showIndicator = showIndicator;
        synchronized (this) {
            // Bit 0x8 lies only in 0x1a, so changing showIndicator refreshes just the visibility
            // of productPriceLayout.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called while views update raises
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductSelectionCallback productSelectionCallback = this.productSelectionCallback;
        Product product = this.product;
        Boolean showIndicator = this.showIndicator;
        String optionColorCountTextOptionLabelJavaLangString = null;
        boolean productHasRatingStars = false;
        Float productStarCount = null;
        boolean showIndicatorShowIndicatorBooleanBoolean = false;
        boolean productIndicatorVisibilityShowIndicatorBoolean = false;
        ArrayList<ProductTag> productTopTags = null;
        ArrayList<ProductTag> productBottomTags = null;
        Integer productTotalRateCount = null;
        String productTitle = null;
        int productOptionColorLayoutBottomMargin = 0;
        String productOldPrice = null;
        int productHasRatingStarsProductRatingVisibilityView03 = 0;
        String productPrice = null;
        String productTitleText = null;
        String productOldPriceText = null;
        String productPriceText = null;
        int productOldPriceVisibility = 0;
        int productIndicatorVisibility = 0;

        // 0x1b joins the groups that derive values; the callback bit 0x1 alone derives nothing and
        // only reaches the slider call.
        if ((dirtyFlags & 0x1bL) != 0) {


            if (((dirtyFlags & 0x12L) != 0)) {
                // With no product every derived value keeps its default: no stars, a GONE rating
                // layout, null tag lists and "null" texts from String.valueOf.
                if (product != null) {
                    // read product.bottomTags
                    productBottomTags = product.getBottomTags();
                    // read product.starCount
                    productStarCount = product.getStarCount();
                    // read product.totalRateCount
                    productTotalRateCount = product.getTotalRateCount();
                    // read product.optionColorCountText
                    optionColorCountTextOptionLabelJavaLangString = product.getOptionColorCountText();
                    // read product.hasRatingStars()
                    productHasRatingStars = product.hasRatingStars();
                    // read product.title
                    productTitle = product.getTitle();
                    // read product.optionColorLayoutBottomMargin()
                    productOptionColorLayoutBottomMargin = product.optionColorLayoutBottomMargin();
                    // read product.topTags
                    productTopTags = product.getTopTags();
                    // read product.oldPrice
                    productOldPrice = product.getOldPrice();
                    // read product.price
                    productPrice = product.getPrice();
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (productHasRatingStars) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                productHasRatingStarsProductRatingVisibilityView03 = productHasRatingStars ? View.VISIBLE : View.GONE;
                // String.valueOf with a null String picks the Object overload and yields the text
                // "null", so a product without a title or price shows that word.
                productTitleText = String.valueOf(productTitle);
                productOldPriceText = String.valueOf(productOldPrice);
                productPriceText = String.valueOf(productPrice);
                if ((dirtyFlags & 0x12L) != 0) {
                    if (productOldPrice != null) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // INVISIBLE rather than GONE keeps the old-price view's space; for example, a null
                // oldPrice gives INVISIBLE while the text is set to "null".
                productOldPriceVisibility = productOldPrice != null ? View.VISIBLE : View.INVISIBLE;
            }

        }

        if ((dirtyFlags & 0x1aL) != 0) {

            if (((dirtyFlags & 0x1aL) != 0)) {
                // A null showIndicator is treated as false.
                if (showIndicator != null) {
                    // read showIndicator.booleanValue
                    showIndicatorShowIndicatorBooleanBoolean = showIndicator.booleanValue();
                }

                // A null product leaves the result false, so productPriceLayout is hidden with
                // GONE.
                if (product != null) {
                    // read product.indicatorVisibility(showIndicator.booleanValue)
                    productIndicatorVisibilityShowIndicatorBoolean = product.indicatorVisibility(showIndicatorShowIndicatorBooleanBoolean);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (productIndicatorVisibilityShowIndicatorBoolean) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Example: indicatorVisibility(true) returning true gives VISIBLE; returning false
                // gives GONE.
                productIndicatorVisibility = productIndicatorVisibilityShowIndicatorBoolean ? View.VISIBLE : View.GONE;
            }

        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Each star gets the same starCount plus a position: 4 and 5 here, and 1, 2 and 3 for
            // starImageThree, starImageFour and starImageFive below.
            CommonViewUtils.setRatingStar(this.starImageOne, productStarCount, 4);
            CommonViewUtils.setRatingStar(this.starImageTwo, productStarCount, 5);
            // optionText gets the total rate count under the "wordInParentheses_android" key, and
            // colorCountText gets the colour count text under "colorCount_android".
            MediaUtils.setFormattedText(optionText, "wordInParentheses_android", productTotalRateCount, null);
            MediaUtils.setFormattedText(colorCountText, "colorCount_android", optionColorCountTextOptionLabelJavaLangString, null);
            CommonViewUtils.setRatingStar(starImageThree, productStarCount, 1);
            CommonViewUtils.setRatingStar(starImageFour, productStarCount, 2);
            CommonViewUtils.setRatingStar(starImageFive, productStarCount, 3);
            // Applies the margin from product.optionColorLayoutBottomMargin(), which stays 0 when
            // there is no product.
            CommonViewUtils.setBottomMargin(this.colorAndRateLayout, productOptionColorLayoutBottomMargin);
            TextViewBindingAdapter.setText(this.titleView, productTitleText);
            TextViewBindingAdapter.setText(this.oldPriceView, productOldPriceText);
            this.oldPriceView.setVisibility(productOldPriceVisibility);
            TextViewBindingAdapter.setText(this.priceView, productPriceText);
            this.ratingLayout.setVisibility(productHasRatingStarsProductRatingVisibilityView03);
            CommonViewUtils.setTags(this.topTagsView, productTopTags);
            CommonViewUtils.setTags(this.bottomTagsView, productBottomTags);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.productPriceLayout.setVisibility(productIndicatorVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Runs when the callback or the product changes, or on full invalidation; the product
            // and the callback may be null here.
            app.media.MediaUtils.bindImageSlider(this.imagePager, product, this.indicator, productSelectionCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the 64-bit flags under the same lock the setters and executeBindings use.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 8 is handled inline with bit 0x1, ids 16 and 42 go through their setters, id 80 is
        // cast to ProductTag but sets no bit, and any other id returns false. A value of the wrong
        // type throws ClassCastException.
        if (8 == variableId) {
            this.productSelectionCallback = (ProductSelectionCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (16 == variableId) {
            this.setProduct((Product) variable);
        } else if (80 == variableId) {
            ProductTag productTag = (ProductTag) variable;
        } else if (42 == variableId) {
            this.setShowIndicator((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The product is not registered for observation, so changes inside it are seen only after
        // setProduct.
        return false;
    }
}
