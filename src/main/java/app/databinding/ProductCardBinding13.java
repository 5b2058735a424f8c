/*
 * Binds one product card. From a Product it fills the title, the price and its color, five rating
 * stars, the rate and color counts, two tag lists and the visibility of the color-option row, and
 * it drives the image slider with its indicator. Three inputs arrive through setVariable or the
 * typed setters; each one ORs its own dirty bit and requests a rebind. executeBindings snapshots
 * the bits, derives every value into locals and writes only the view groups whose mask meets the
 * snapshot. The full-rebind bit set by invalidateAll lies in every mask, so the first pass touches
 * all views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import android.widget.LinearLayout;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;
import app.media.MediaUtils;
import ro.belrator.global.R;

public final class ProductCardBinding13 extends ProductBinding {
    /**
     * Six views found by id take indices 15 to 20. mapBindings places the tagged views at 0 to 14,
     * which together make the 21-entry array the constructor reads.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The star and count views are held here rather than in the base binding. The constructor
     * fills them from indices 6 to 10 for stars 1 to 5, 11 for the rate count and 14 for the color
     * count.
     */
    public final AppCompatImageView star5Image;
    public final BaseTextViewRegular rateCountText;
    public final BaseTextViewRegular colorCountText;
    public final AppCompatImageView star1Image;
    public final AppCompatImageView star2Image;
    public final AppCompatImageView star3Image;
    public final AppCompatImageView star4Image;
    // Dirty bits: 0x1 callback, 0x2 product, 0x4 indicator flag, 0x8 full rebind
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.cardViewProduct, 15);
        viewIdMap.put(R.id.cardViewProductIcon, 16);
        viewIdMap.put(R.id.ratingStarsLayout, 17);
        viewIdMap.put(R.id.priceContainerLayout, 18);
        viewIdMap.put(R.id.optionColorLayout, 19);
        viewIdMap.put(R.id.basketFromFavorite, 20);
    }

    public ProductCardBinding13(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, null, viewIdMap));
    }

    private ProductCardBinding13(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the base constructor's parameter order; if an index held a different
        // view type, a ClassCastException would be thrown at inflation.
        super(bindingComponent, view,
                (BaseAppCompatButton) bindings[20],
                (CardView) bindings[15],
                (AppCompatImageView) bindings[16],
                (LinearLayout) bindings[13],
                (IndicatorView) bindings[2],
                (BaseTextViewRegular) bindings[5],
                (ViewPager2) bindings[1],
                (BaseTextViewBold) bindings[12],
                (LinearLayout) bindings[17],
                (RecyclerView) bindings[3],
                (RecyclerView) bindings[4]
        );
        // This value is overwritten when invalidateAll at the end assigns 0x8 alone.
        this.dirtyFlags = -1L;

        this.optionColorLayout.setTag(null);
        this.indicatorView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.star5Image = (AppCompatImageView) bindings[10];
        this.star5Image.setTag(null);
        this.rateCountText = (BaseTextViewRegular) bindings[11];
        this.rateCountText.setTag(null);
        this.colorCountText = (BaseTextViewRegular) bindings[14];
        this.colorCountText.setTag(null);
        this.star1Image = (AppCompatImageView) bindings[6];
        this.star1Image.setTag(null);
        this.star2Image = (AppCompatImageView) bindings[7];
        this.star2Image.setTag(null);
        this.star3Image = (AppCompatImageView) bindings[8];
        this.star3Image.setTag(null);
        this.star4Image = (AppCompatImageView) bindings[9];
        this.star4Image.setTag(null);
        this.titleText.setTag(null);
        this.basketButton.setTag(null);
        this.priceText.setTag(null);
        this.topTagsView.setTag(null);
        this.bottomTagsView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Stores the product, marks bit 0x2 and notifies observers under id 16, the same id
     * setVariable routes here. The views only change when the scheduled executeBindings runs.
     */
    public final void setProduct(Product product) {
        this.product = product;
        // executeBindings reads and clears the flags under the same lock, so an OR made during a
        // pass stays set for the next one.
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 0x4 only reaches the indicator blocks (mask 0xe). The title, price, stars and tags are
     * not rewritten when only this flag changes.
     */
    public final void setIndicatorVisible(Boolean indicatorVisible) {
        this.indicatorVisible = indicatorVisible;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The fields are copied into locals once, so every block below works from one consistent
        // set even if a setter runs during the pass.
        ProductSelectionCallback selectionCallback = this.selectionCallback;
        Product product = this.product;
        Boolean indicatorVisible = this.indicatorVisible;

        // Each of these locals is written to a view only in a block guarded by the same mask that
        // computed it, so the defaults never reach a view unchanged.
        ArrayList<ProductTag> bottomTags = null;
        Float starCount = null;
        Integer totalRateCount = null;
        int rateCountTextTextVisibility = 0;
        int optionColorLayoutOptionColorLayoutVisibility = 0;
        int indicatorViewIndicatorViewVisibility = 0;
        String optionColorCountText = null;
        String title = null;
        ArrayList<ProductTag> topTags = null;
        int priceTextPriceTextColor = 0;
        String price = null;

        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xa) != 0) {
                Boolean discountedValue = null;
                String titleValue = null;
                String priceValue = null;
                Integer optionColorCount = null;
                // With a null product, every field keeps its null default; the steps below turn
                // those defaults into hidden views and a regular price color.
                if (product != null) {
                    bottomTags = product.getBottomTags();
                    starCount = product.getStarCount();
                    totalRateCount = product.getTotalRateCount();
                    discountedValue = product.getDiscounted();
                    optionColorCountText = product.getOptionColorCountText();
                    titleValue = product.getTitle();
                    topTags = product.getTopTags();
                    priceValue = product.getPrice();
                    optionColorCount = product.getOptionColorCount();
                }

                boolean hasTotalRate = totalRateCount != null;
                // safeUnbox maps a null Boolean to false, so a missing discount flag gives the
                // regular price color.
                boolean discounted = ViewDataBinding.safeUnbox(discountedValue);
                // String.valueOf on a null String returns the text "null", and that text is what
                // setText receives for the title or price.
                title = String.valueOf(titleValue);
                price = String.valueOf(priceValue);
                int optionColorCountValue = ViewDataBinding.safeUnbox(optionColorCount);

                if ((dirtyFlags & 0xa) != 0) {
                    if (hasTotalRate) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                if ((dirtyFlags & 0xa) != 0) {
                    if (discounted) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // The rate count is made INVISIBLE rather than GONE when the product has no total,
                // so it keeps its space in the layout.
                rateCountTextTextVisibility = hasTotalRate ? View.VISIBLE : View.INVISIBLE;

                // Discounted products use the red color resource and others the grey one; both are
                // resolved against priceText's context.
                priceTextPriceTextColor = discounted ?
                        getColorFromResource(this.priceText, R.color.lcwLightRed) :
                        getColorFromResource(this.priceText, R.color.lcw_6b778d);

                // The color row shows only for two or more colors. A count of 1, or a missing
                // count that unboxes to 0, hides it.
                boolean hasOptionColor = optionColorCountValue > 1;

                if ((dirtyFlags & 0xa) != 0) {
                    if (hasOptionColor) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                optionColorLayoutOptionColorLayoutVisibility = hasOptionColor ?
                        View.VISIBLE : View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0xe) != 0) {
            // The raw flag goes through product.indicatorVisibility. With no product the indicator
            // is hidden whatever the flag says; for example, a flag of true with a null product
            // gives INVISIBLE.
            boolean visibility = ViewDataBinding.safeUnbox(indicatorVisible);
            boolean indicatorVisibility = false;

            if (product != null) {
                indicatorVisibility = product.indicatorVisibility(visibility);
            }

            if ((dirtyFlags & 0xe) != 0) {
                if (indicatorVisibility) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            indicatorViewIndicatorViewVisibility = indicatorVisibility ? View.VISIBLE : View.INVISIBLE;
        }

        // Mask 0xa means a product change or a full rebind rewrites every product-derived view. A
        // change to only the callback or only the indicator skips this block.
        if ((dirtyFlags & 0xa) != 0) {
            optionColorLayout.setVisibility(optionColorLayoutOptionColorLayoutVisibility);
            // Each star view gets its own position, 5 here and 1 to 4 below, together with the
            // same star count.
            CommonViewUtils.setRatingStar(this.star5Image, starCount, 5);
            this.rateCountText.setVisibility(rateCountTextTextVisibility);
            // The formatted texts receive the raw values, so a null product passes null for both
            // counts.
            MediaUtils.setFormattedText(this.rateCountText, "wordInParentheses_android", totalRateCount, null);
            MediaUtils.setFormattedText(this.colorCountText, "colorCount_android", optionColorCountText, null);
            CommonViewUtils.setRatingStar(this.star1Image, starCount, 1);
            CommonViewUtils.setRatingStar(this.star2Image, starCount, 2);
            CommonViewUtils.setRatingStar(this.star3Image, starCount, 3);
            CommonViewUtils.setRatingStar(this.star4Image, starCount, 4);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.priceText, price);
            this.priceText.setTextColor(priceTextPriceTextColor);
            CommonViewUtils.setTags(this.topTagsView, topTags);
            CommonViewUtils.setTags(this.bottomTagsView, bottomTags);
        }

        // Runs on product, indicator or full-rebind bits, matching the block that computed this
        // visibility.
        if ((dirtyFlags & 0xe) != 0) {
            indicatorView.setVisibility(indicatorViewIndicatorViewVisibility);
        }

        // Mask 0xb means the slider is rebound when the callback or product changes or on a full
        // rebind, but not when only the indicator flag changes. It runs after the indicator's
        // visibility has been set.
        if ((dirtyFlags & 0xb) != 0) {
            MediaUtils.bindImageSliderWithIndicator(basketButton, product, indicatorView, selectionCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending bits are replaced. Nothing is lost, because
            // 0x8 lies in every mask that executeBindings tests.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 8 has no typed setter, so the callback is stored and flagged inline, while ids 16 and
        // 42 delegate to their setters. An unknown id returns false and stores nothing; a value of
        // the wrong type throws ClassCastException.
        if (8 == variableId) {
            this.selectionCallback = (ProductSelectionCallback) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (16 == variableId) {
            setProduct((Product) variable);
        } else if (42 == variableId) {
            setIndicatorVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observables, so there is never a field change to handle.
        return false;
    }
}
