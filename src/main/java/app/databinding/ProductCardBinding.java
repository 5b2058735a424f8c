/*
 * Binds one product to a card: image slider with page indicator, title, current, old and
 * discounted prices, discount text, five rating stars with a rate count, and top and bottom tag
 * lists. The three setters OR a bit into dirtyFlags and request a rebind; executeBindings
 * snapshots and clears the bits, derives display values from the product, and touches only the
 * view groups whose inputs changed. The image slider also needs the action handler, while the
 * indicator container depends on both the product and the indicatorVisible flag.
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
import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.model.product.ProductBasketDiscountInfo;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

public final class ProductCardBinding extends ItemCombineProductDiscountBasketBinding {
    /**
     * Layout ids of views that have no binding tag, mapped to their slots 16 to 23 in the array
     * mapBindings returns; slots 0 to 15 are found through tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the action handler, 2 the product, 4 indicatorVisible and 8 a full refresh; the
     * initial -1 is replaced with 8 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    public final AppCompatImageView star5;
    public final BaseTextViewRegular ratingCountText;
    public final RelativeLayout indicatorContainer;
    public final AppCompatImageView star1;
    public final AppCompatImageView star2;
    public final AppCompatImageView star3;
    public final AppCompatImageView star4;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.indicator, 16);
        sViewsWithIds.put(R.id.cardViewProduct, 17);
        sViewsWithIds.put(R.id.cardViewProductIcon, 18);
        sViewsWithIds.put(R.id.ratingStarsLayout, 19);
        sViewsWithIds.put(R.id.productPriceLayout, 20);
        sViewsWithIds.put(R.id.discountPriceLayout, 21);
        sViewsWithIds.put(R.id.basketBadgeLayout, 22);
        sViewsWithIds.put(R.id.basketFromFavorite, 23);
    }

    public ProductCardBinding(View root, DataBindingComponent bindings) {
        // Twenty-four slots cover the tagged views 0 to 15 and the id-mapped views 16 to 23.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 24, null, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent bindings, View root, Object[] boundViews) {
        // The super call receives the shared views by slot, e.g. slot 1 is the image pager, 16 the
        // circle indicator and 23 the basket button.
        super(bindings, root, (BaseTextViewBold) boundViews[15], (BaseTextViewSemiBold) boundViews[14], (BaseAppCompatButton) boundViews[23], (CardView) boundViews[17], (AppCompatImageView) boundViews[18], (CircleIndicator3) boundViews[16], (BaseTextViewRegular) boundViews[5], (ViewPager2) boundViews[1], (AppCompatTextView) boundViews[12], (AppCompatTextView) boundViews[13], (LinearLayout) boundViews[19], (RecyclerView) boundViews[3], (RecyclerView) boundViews[4]);
        LinearLayout basketBadgeLayout = (LinearLayout) boundViews[22];
        LinearLayout discountPriceLayout = (LinearLayout) boundViews[21];
        RelativeLayout productPriceLayout = (RelativeLayout) boundViews[20];
        // Each bound view's tag is cleared; the binding keeps direct references to them instead.
        this.discountedPriceText.setTag(null);
        this.discountDescriptionText.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        this.star5 = (AppCompatImageView) boundViews[10];
        this.star5.setTag(null);
        this.ratingCountText = (BaseTextViewRegular) boundViews[11];
        this.ratingCountText.setTag(null);
        this.indicatorContainer = (RelativeLayout) boundViews[2];
        this.indicatorContainer.setTag(null);
        this.star1 = (AppCompatImageView) boundViews[6];
        this.star1.setTag(null);
        this.star2 = (AppCompatImageView) boundViews[7];
        this.star2.setTag(null);
        this.star3 = (AppCompatImageView) boundViews[8];
        this.star3.setTag(null);
        this.star4 = (AppCompatImageView) boundViews[9];
        this.star4.setTag(null);
        this.titleText.setTag(null);
        this.imagePager.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        this.topTagsList.setTag(null);
        this.bottomTagsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports pending work while any bit is set, including the -1 before construction ends.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending bits, since every mask tested in executeBindings
            // includes bit 8.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 8 stores the action handler inline with bit 1, 16 forwards to setProduct and 42 to
     * setIndicatorVisible; other ids return false, and a wrongly typed value fails its cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            this.productActionHandler = (ProductSelectionCallback) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (16 == variableId) {
            setProduct((Product) variable);
        } else if (42 != variableId) {
            return false;
        } else {
            setIndicatorVisible((Boolean) variable);
        }
        return true;
    }

    /**
     * Marks bit 2 and notifies property id 16, the same id setVariable routes here.
     */
    public void setProduct(Product product) {
        this.product = product;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Stores the possibly null Boolean; it is unboxed only in executeBindings.
     */
    public void setIndicatorVisible(Boolean indicatorVisible) {
        this.indicatorVisible = indicatorVisible;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during this pass marks another
            // rebind instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductSelectionCallback productActionHandlerVar = this.productActionHandler;
        Product product = this.product;
        Boolean indicatorVisibleVar = this.indicatorVisible;
        ArrayList<ProductTag> bottomTagsProduct;
        String discountPriceDiscountInfo;
        int oldPriceVisibility;
        Float starCountProduct;
        String titleProduct;
        ArrayList<ProductTag> topTagsProduct;
        String priceProduct;
        String discountDescriptionDiscountInfo;
        String oldPriceProduct;
        if ((flags & 15) != 0) {
            // Mask 10 is product or full refresh; only then are product-derived values read,
            // otherwise they stay null and are not applied because the same mask guards the view
            // updates.
            long productFlags = flags & 10;
            if (productFlags != 0) {
                ProductBasketDiscountInfo discountInfo;
                String title;
                String oldPrice;
                String price;
                // A null product leaves every derived value null, as does a product with no
                // discount info for the two discount texts.
                if (product != null) {
                    bottomTagsProduct = product.getBottomTags();
                    discountInfo = product.getDiscountInfo();
                    starCountProduct = product.getStarCount();
                    title = product.getTitle();
                    topTagsProduct = product.getTopTags();
                    oldPrice = product.getOldPrice();
                    price = product.getPrice();
                } else {
                    bottomTagsProduct = null;
                    discountInfo = null;
                    starCountProduct = null;
                    title = null;
                    topTagsProduct = null;
                    oldPrice = null;
                    price = null;
                }
                String discountedPrice;
                if (discountInfo != null) {
                    discountDescriptionDiscountInfo = discountInfo.getDiscountDescription();
                    discountedPrice = discountInfo.getDiscountedPrice();
                } else {
                    discountedPrice = null;
                    discountDescriptionDiscountInfo = null;
                }
                // String.valueOf turns a null title, old price or price into the text "null"
                // rather than an empty field.
                titleProduct = String.valueOf(title);
                oldPriceProduct = String.valueOf(oldPrice);
                boolean hasOldPrice = oldPrice != null;
                priceProduct = String.valueOf(price);
                if (productFlags != 0) {
                    flags |= hasOldPrice ? 32 : 16;
                }
                discountPriceDiscountInfo = discountedPrice;
                // The old price is hidden but keeps its space when missing
                oldPriceVisibility = hasOldPrice ? 0 : 4;
            } else {
                discountPriceDiscountInfo = null;
                bottomTagsProduct = null;
                oldPriceVisibility = 0;
                starCountProduct = null;
                titleProduct = null;
                topTagsProduct = null;
                priceProduct = null;
                discountDescriptionDiscountInfo = null;
                oldPriceProduct = null;
            }
        } else {
            discountPriceDiscountInfo = null;
            discountDescriptionDiscountInfo = null;
            oldPriceVisibility = 0;
            starCountProduct = null;
            bottomTagsProduct = null;
            titleProduct = null;
            topTagsProduct = null;
            priceProduct = null;
            oldPriceProduct = null;
        }
        // Mask 14 is product, indicatorVisible or full refresh, since the container's visibility
        // depends on both inputs. Example: after only setIndicatorVisible(true) the flags are 4,
        // so this block and the container update run, while 4 & 10 and 4 & 11 are 0 and the texts
        // and slider are left alone.
        long indicatorFlags = flags & 14;
        int indicatorContainerVisibility;
        if (indicatorFlags != 0) {
            // safeUnbox turns a null Boolean into false.
            boolean indicatorVisibleValue = ViewDataBinding.safeUnbox(indicatorVisibleVar);
            boolean indicatorVisibility;
            // Without a product the container is hidden regardless of the flag.
            if (product != null) {
                indicatorVisibility = product.indicatorVisibility(indicatorVisibleValue);
            } else {
                indicatorVisibility = false;
            }
            if (indicatorFlags != 0) {
                flags |= indicatorVisibility ? 128 : 64;
            }
            // 0 shows the container and 8 removes it from layout, unlike the old price, which only
            // turns invisible.
            indicatorContainerVisibility = indicatorVisibility ? 0 : 8;
        } else {
            indicatorContainerVisibility = 0;
        }
        if ((flags & 10) != 0) {
            TextViewBindingAdapter.setText(this.discountedPriceText, discountPriceDiscountInfo);
            TextViewBindingAdapter.setText(this.discountDescriptionText, discountDescriptionDiscountInfo);
            // Each star receives the same count together with its own position from 1 to 5.
            CommonViewUtils.setRatingStar(this.star5, starCountProduct, 5);
            CommonViewUtils.setRatingStar(this.star1, starCountProduct, 1);
            CommonViewUtils.setRatingStar(this.star2, starCountProduct, 2);
            CommonViewUtils.setRatingStar(this.star3, starCountProduct, 3);
            CommonViewUtils.setRatingStar(this.star4, starCountProduct, 4);
            TextViewBindingAdapter.setText(this.titleText, titleProduct);
            TextViewBindingAdapter.setText(this.oldPriceText, oldPriceProduct);
            this.oldPriceText.setVisibility(oldPriceVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceProduct);
            // Tag lists may be given null when the product is null or has no tags.
            CommonViewUtils.setTags(this.topTagsList, topTagsProduct);
            CommonViewUtils.setTags(this.bottomTagsList, bottomTagsProduct);
        }
        if ((flags & 10) != 0) {
            // The product's rating count, in parentheses.
            MediaUtils.setFormattedText(this.ratingCountText, "wordInParentheses_android", product != null ? product.getTotalRateCount() : null, null);
        }
        if ((flags & 14) != 0) {
            this.indicatorContainer.setVisibility(indicatorContainerVisibility);
        }
        // Mask 11 rebinds the slider when the handler, the product or everything changed;
        // indicatorVisible alone leaves it untouched. A null product or handler is passed through
        // as is.
        if ((flags & 11) != 0) {
            MediaUtils.bindImageSlider(this.imagePager, product, this.indicator, productActionHandlerVar);
        }
    }
}
