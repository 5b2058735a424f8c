/*
 * Binds a product card: an image pager with its indicator, title, prices, five rating stars, top
 * and bottom tag lists, a colour count and a mix-and-match label. The callback sets dirty bit 1,
 * product bit 2 and showIndicator bit 8, and invalidateAll sets bit 16. executeBindings clears the
 * flags and tests them with masks, so each group of views is rebound only when a variable it reads
 * has changed. Mask 18 covers the product texts and stars, 26 the indicator visibility and 19 the
 * image slider. The indicator view is both passed to the slider binding and shown or hidden
 * through the product's indicatorVisibility.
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

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;
import app.media.MediaUtils;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewBoldWithLine;
import com.belrator.android.base.view.textview.BaseTextViewLight;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import ro.belrator.global.R;

/**
 * The fields here hold views that the superclass constructor does not take; the other views are
 * inherited.
 */
public final class ProductCardBinding7 extends ItemProductWithDiscountV2Binding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 16.
     */
    public long dirtyFlags = -1;
    public final AppCompatImageView starImage3;
    public final AppCompatImageView starImage4;
    public final AppCompatImageView starImage5;
    public final BaseTextViewRegular rateCountText;
    public final BaseTextViewRegular colorCountText;
    public final BaseTextViewLight mixAndMatchLabel;
    public final AppCompatImageView starImage1;
    public final AppCompatImageView starImage2;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.cardViewProduct, 18);
        sViewsWithIds.put(R.id.cardViewProductImage, 19);
        sViewsWithIds.put(R.id.quick_look_icon, 20);
        sViewsWithIds.put(R.id.productPriceLayout, 21);
        sViewsWithIds.put(R.id.colorAndRateLayout, 22);
    }

    public ProductCardBinding7(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ProductCardBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 18 to 20 are the id-only views from sViewsWithIds. The other slots are tagged
        // views, whose tags are cleared below.
        super(bindingComponent, root, (CardView) bindings[18], (AppCompatImageView) bindings[19], (IndicatorView) bindings[4], (LinearLayout) bindings[16], (BaseTextViewRegular) bindings[6], (ViewPager2) bindings[1], (BaseTextViewBoldWithLine) bindings[14], (BaseTextViewBold) bindings[15], (AppCompatImageView) bindings[20], (LinearLayout) bindings[7], (RecyclerView) bindings[2], (RecyclerView) bindings[5]);
        // The layouts in slots 22 and 21 are cast but not kept.
        LinearLayout linearLayout = (LinearLayout) bindings[22];
        LinearLayout linearLayout2 = (LinearLayout) bindings[21];
        this.indicatorView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[10];
        this.starImage3 = appCompatImageView;
        appCompatImageView.setTag((Object) null);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) bindings[11];
        this.starImage4 = appCompatImageView2;
        appCompatImageView2.setTag((Object) null);
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) bindings[12];
        this.starImage5 = appCompatImageView3;
        appCompatImageView3.setTag((Object) null);
        BaseTextViewRegular baseTextViewRegular = (BaseTextViewRegular) bindings[13];
        this.rateCountText = baseTextViewRegular;
        baseTextViewRegular.setTag((Object) null);
        BaseTextViewRegular baseTextViewRegular2 = (BaseTextViewRegular) bindings[17];
        this.colorCountText = baseTextViewRegular2;
        baseTextViewRegular2.setTag((Object) null);
        BaseTextViewLight baseTextViewLight = (BaseTextViewLight) bindings[3];
        this.mixAndMatchLabel = baseTextViewLight;
        baseTextViewLight.setTag((Object) null);
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) bindings[8];
        this.starImage1 = appCompatImageView4;
        appCompatImageView4.setTag((Object) null);
        AppCompatImageView appCompatImageView5 = (AppCompatImageView) bindings[9];
        this.starImage2 = appCompatImageView5;
        appCompatImageView5.setTag((Object) null);
        this.optionColorLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.imagePager.setTag((Object) null);
        this.oldPriceText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.ratingLayout.setTag((Object) null);
        this.topTagsList.setTag((Object) null);
        this.bottomTagsList.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setProduct(Product product) {
        this.product = product;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Property id 16 matches the id that setVariable routes here.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public final void setShowIndicator(Boolean bool) {
        this.showIndicator = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Property id 42 matches the id that setVariable routes here.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductSelectionCallback productSelectionCallback = this.callback;
        Product product = this.product;
        Boolean bool = this.showIndicator;
        ArrayList<ProductTag> bottomTags;
        int optionColorLayoutBottomMargin;
        int ratingVisibility;
        int mixAndMatchVisibility;
        Float starCount;
        Integer totalRateCount;
        String optionColorCountText;
        String str2;
        String str;
        int oldPriceVisibility;
        ArrayList<ProductTag> topTags;
        String str3;
        // Mask 27 covers bits 1, 2, 8 and 16, but product values are read only under 18, that is,
        // a product change or a full invalidation. With flags 8, 8 & 18 = 0, so the defaults in
        // the inner else are used; they are never applied, because the 18 block below is skipped
        // as well.
        if ((27 & dirtyFlags2) != 0) {
            if ((dirtyFlags2 & 18) != 0) {
                boolean mixAndMatchFlag;
                String oldPriceValue;
                boolean hasRatingStars;
                String title;
                String oldPriceString;
                String priceString;
                // Without a product, values fall back to null, false or 0. The stars and tags then
                // get null, and the rating and mix-and-match rows are hidden.
                if (product != null) {
                    bottomTags = product.getBottomTags();
                    mixAndMatchFlag = product.getMixAndMatchActiveFlag();
                    starCount = product.getStarCount();
                    totalRateCount = product.getTotalRateCount();
                    optionColorCountText = product.getOptionColorCountText();
                    oldPriceValue = product.getOldPriceValue();
                    hasRatingStars = product.hasRatingStars();
                    title = product.getTitle();
                    optionColorLayoutBottomMargin = product.optionColorLayoutBottomMargin();
                    topTags = product.getTopTags();
                    oldPriceString = product.getOldPrice();
                    priceString = product.getPrice();
                } else {
                    bottomTags = null;
                    mixAndMatchFlag = false;
                    starCount = null;
                    totalRateCount = null;
                    optionColorCountText = null;
                    oldPriceValue = null;
                    hasRatingStars = false;
                    title = null;
                    optionColorLayoutBottomMargin = 0;
                    topTags = null;
                    oldPriceString = null;
                    priceString = null;
                }
                if ((dirtyFlags2 & 18) != 0) {
                    dirtyFlags2 |= mixAndMatchFlag ? 4096 : 2048;
                }
                if ((dirtyFlags2 & 18) != 0) {
                    dirtyFlags2 |= hasRatingStars ? 256 : 128;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the rating row collapses unless the
                // product has rating stars.
                ratingVisibility = 8;
                mixAndMatchVisibility = mixAndMatchFlag ? 0 : 8;
                str2 = String.valueOf(oldPriceValue);
                if (hasRatingStars) {
                    ratingVisibility = 0;
                }
                str = String.valueOf(title);
                // Only a null old-price string hides the old price. 4 is View.INVISIBLE, so the
                // view keeps its space in the layout.
                boolean hasOldPrice = oldPriceString != null;
                str3 = String.valueOf(priceString);
                if ((dirtyFlags2 & 18) != 0) {
                    dirtyFlags2 |= hasOldPrice ? 64 : 32;
                }
                oldPriceVisibility = hasOldPrice ? 0 : 4;
            } else {
                ratingVisibility = 0;
                bottomTags = null;
                mixAndMatchVisibility = 0;
                starCount = null;
                totalRateCount = null;
                optionColorCountText = null;
                str2 = null;
                str = null;
                oldPriceVisibility = 0;
                optionColorLayoutBottomMargin = 0;
                topTags = null;
                str3 = null;
            }
        } else {
            ratingVisibility = 0;
            starCount = null;
            mixAndMatchVisibility = 0;
            bottomTags = null;
            optionColorLayoutBottomMargin = 0;
            totalRateCount = null;
            optionColorCountText = null;
            str2 = null;
            str = null;
            oldPriceVisibility = 0;
            topTags = null;
            str3 = null;
        }
        int indicatorVisibility;
        // Recomputed when the product, showIndicator or a full invalidation changed. safeUnbox
        // turns a null Boolean into false, and a null product hides the indicator.
        if ((dirtyFlags2 & 26) != 0) {
            boolean showIndicatorValue = ViewDataBinding.safeUnbox(bool);
            boolean indicatorVisible;
            if (product != null) {
                indicatorVisible = product.indicatorVisibility(showIndicatorValue);
            } else {
                indicatorVisible = false;
            }
            if ((dirtyFlags2 & 26) != 0) {
                dirtyFlags2 |= indicatorVisible ? 1024 : 512;
            }
            // INVISIBLE rather than GONE, so a hidden indicator still takes its space.
            indicatorVisibility = indicatorVisible ? 0 : 4;
        } else {
            indicatorVisibility = 0;
        }
        if ((dirtyFlags2 & 26) != 0) {
            this.indicatorView.setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags2 & 18) != 0) {
            // Each star gets its 1-based position along with the same starCount, so setRatingStar
            // decides each star from one count.
            CommonViewUtils.setRatingStar(this.starImage3, starCount, 3);
            CommonViewUtils.setRatingStar(this.starImage4, starCount, 4);
            CommonViewUtils.setRatingStar(this.starImage5, starCount, 5);
            // Both counts are passed to MediaUtils.setFormattedText together with a named format
            // key.
            MediaUtils.setFormattedText(this.rateCountText, "wordInParentheses_android", totalRateCount, null);
            MediaUtils.setFormattedText(this.colorCountText, "colorCount_android", optionColorCountText, null);
            this.mixAndMatchLabel.setVisibility(mixAndMatchVisibility);
            CommonViewUtils.setRatingStar(this.starImage1, starCount, 1);
            CommonViewUtils.setRatingStar(this.starImage2, starCount, 2);
            CommonViewUtils.setBottomMargin(this.optionColorLayout, optionColorLayoutBottomMargin);
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.oldPriceText, str2);
            this.oldPriceText.setVisibility(oldPriceVisibility);
            TextViewBindingAdapter.setText(this.priceText, str3);
            this.ratingLayout.setVisibility(ratingVisibility);
            CommonViewUtils.setTags(this.topTagsList, topTags);
            CommonViewUtils.setTags(this.bottomTagsList, bottomTags);
        }
        // The slider reads the callback and the product, so it rebinds on bit 1, 2 or 16 but not
        // when only showIndicator changed.
        if ((dirtyFlags2 & 19) != 0) {
            MediaUtils.bindImageSliderWithIndicator(this.imagePager, product, this.indicatorView, productSelectionCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full-invalidation bit and is in every mask, so the next pass rebinds all
            // views.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The callback has no setter. It is stored here with bit 1 and property id 8, and only the
        // image slider uses it.
        if (8 == variableId) {
            this.callback = (ProductSelectionCallback) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (16 == variableId) {
            setProduct((Product) variable);
        } else if (80 == variableId) {
            // Id 80 is accepted and its value cast, so a value that is not a ProductTag throws,
            // but the value is not stored.
            ProductTag productTag = (ProductTag) variable;
        } else if (42 != variableId) {
            return false;
        } else {
            // Id 42 goes to setShowIndicator; any id not matched above returns false.
            setShowIndicator((Boolean) variable);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
