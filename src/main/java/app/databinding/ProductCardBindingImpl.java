/*
 * Binds a product card. A Product fills the title, prices, discount text, rating stars, tag lists,
 * the image slider and the old-price and badge visibility; showIndicator joins the Product in
 * deciding the badge, and the action handler goes to the slider. Setters set bits in mDirtyFlags
 * and request a rebind; executeBindings takes and clears those bits under a lock and updates only
 * the view groups whose masks match. Bit 1 is the action handler, 2 the product, 4 showIndicator
 * and 8 the full refresh from invalidateAll.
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

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.model.product.ProductBasketDiscountInfo;

import java.util.ArrayList;

import app.common.CommonViewUtils;
import me.relex.circleindicator.CircleIndicator3;
import app.callbacks.ProductSelectionCallback;

import ro.belrator.global.R;

public final class ProductCardBindingImpl extends ItemCombineProductBasketDiscountBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final AppCompatImageView star5;
    public final BaseTextViewRegular discountBadge;
    public final RelativeLayout badgeLayout;
    public final AppCompatImageView star1;
    public final AppCompatImageView star2;
    public final AppCompatImageView star3;
    public final AppCompatImageView star4;

    public ProductCardBindingImpl(View view, DataBindingComponent bindingComponent) {
        // mapBindings collects 24 views; the eight ids in sViewsWithIds take indices 16 to 23, and
        // the rest come from the layout's binding tags.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 24, null, sViewsWithIds));
    }

    private ProductCardBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (BaseTextViewBold) bindings[15], (BaseTextViewSemiBold) bindings[14], (BaseAppCompatButton) bindings[23], (CardView) bindings[17], (AppCompatImageView) bindings[18], (CircleIndicator3) bindings[16], (BaseTextViewRegular) bindings[5], (ViewPager2) bindings[1], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (LinearLayout) bindings[19], (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        // Indices 20 to 22 are read into locals and are not kept on the binding.
        LinearLayout basketBadgeLayout = (LinearLayout) bindings[22];
        LinearLayout discountPriceLayout = (LinearLayout) bindings[21];
        RelativeLayout productPriceLayout = (RelativeLayout) bindings[20];
        discountedPriceView.setTag(null);
        discountDescriptionView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        star5 = (AppCompatImageView) bindings[10];
        star5.setTag(null);
        discountBadge = (BaseTextViewRegular) bindings[11];
        discountBadge.setTag(null);
        badgeLayout = (RelativeLayout) bindings[2];
        badgeLayout.setTag(null);
        star1 = (AppCompatImageView) bindings[6];
        star1.setTag(null);
        star2 = (AppCompatImageView) bindings[7];
        star2.setTag(null);
        star3 = (AppCompatImageView) bindings[8];
        star3.setTag(null);
        star4 = (AppCompatImageView) bindings[9];
        star4.setTag(null);
        titleView.setTag(null);
        imagesPager.setTag(null);
        oldPriceView.setTag(null);
        priceView.setTag(null);
        topTagsRecycler.setTag(null);
        bottomTagsRecycler.setTag(null);
        setRootTag(view);
        // Sets bit 8, which passes every mask in executeBindings, so the first pass fills all
        // views.
        invalidateAll();
    }

    /**
     * Unlike the handler set through setVariable, the product is not registered for observation,
     * so changes inside a Product show only after another setProduct call.
     */
    public final void setProduct(Product product) {
        this.product = product;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * showIndicator affects only badgeLayout's visibility, through mask 14.
     */
    public final void setShowIndicator(Boolean showIndicator) {
        this.showIndicator = showIndicator;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductSelectionCallback productActionHandler = this.actionHandler;
        Product product = this.product;
        Boolean showIndicator = this.showIndicator;
        ArrayList<ProductTag> bottomTags;
        String discountedPrice;
        int visibility;
        Float starCount;
        String title;
        ArrayList<ProductTag> topTags;
        String price;
        String description;
        String oldPrice;
        // 15 covers every bit; if none is set, all values stay null and no view block below runs.
        if ((dirtyFlags & 15L) != 0L) {
            // 10 is bits 8 and 2, so product values are read only on a full refresh or a new
            // product. When only bit 4 or 1 is set, the else branch leaves these values null, but
            // the views that use them are not touched, because their block needs mask 10.
            long productFlags = dirtyFlags & 10L;
            if (productFlags != 0L) {
                ProductBasketDiscountInfo discountInfo;
                String rawTitle;
                String rawOldPrice;
                String rawPrice;
                // A null product leaves every value null, so the text views and tag lists get null
                // and the stars get a null count.
                if (product != null) {
                    bottomTags = product.getBottomTags();
                    discountInfo = product.getDiscountInfo();
                    starCount = product.getStarCount();
                    rawTitle = product.getTitle();
                    topTags = product.getTopTags();
                    rawOldPrice = product.getOldPrice();
                    rawPrice = product.getPrice();
                } else {
                    bottomTags = null;
                    discountInfo = null;
                    starCount = null;
                    rawTitle = null;
                    topTags = null;
                    rawOldPrice = null;
                    rawPrice = null;
                }

                String rawDiscountedPrice;
                // Without discount info, both the discounted price and the description are null.
                if (discountInfo != null) {
                    description = discountInfo.getDiscountDescription();
                    rawDiscountedPrice = discountInfo.getDiscountedPrice();
                } else {
                    rawDiscountedPrice = null;
                    description = null;
                }

                // String.valueOf turns null into the text "null", so the title, price and old price
                // views never receive null.
                title = String.valueOf(rawTitle);
                oldPrice = String.valueOf(rawOldPrice);
                boolean discountNotNull = rawOldPrice != null;
                price = String.valueOf(rawPrice);

                // The bits 32 or 16 recorded here mark the old-price branch in the local copy
                // only; they are not stored back into mDirtyFlags.
                if (productFlags != 0L) {
                    if (discountNotNull) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                discountedPrice = rawDiscountedPrice;

                // An old price that is present gives VISIBLE (0); a missing one gives INVISIBLE
                // (4), which hides the text but keeps its space in the layout.
                visibility = discountNotNull ? 0 : 4;
            } else {
                discountedPrice = null;
                bottomTags = null;
                visibility = 0;
                starCount = null;
                title = null;
                topTags = null;
                price = null;
                description = null;
                oldPrice = null;
            }
        } else {
            discountedPrice = null;
            description = null;
            visibility = 0;
            starCount = null;
            bottomTags = null;
            title = null;
            topTags = null;
            price = null;
            oldPrice = null;
        }
        // 14 is bits 8, 4 and 2, so a change to either input of the badge decision recomputes it.
        long indicatorFlags = dirtyFlags & 14L;
        int visibility2;
        if (indicatorFlags != 0L) {
            // safeUnbox turns a null Boolean into false.
            boolean showIndicatorValue = ViewDataBinding.safeUnbox(showIndicator);
            boolean indicatorVisibility;
            if (product != null) {
                indicatorVisibility = product.indicatorVisibility(showIndicatorValue);
            } else {
                indicatorVisibility = false;
            }
            if (indicatorFlags != 0L) {
                if (indicatorVisibility) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // For example, product.indicatorVisibility(true) returning false gives GONE (8) and
            // removes badgeLayout from the layout; a null product always gives GONE.
            visibility2 = indicatorVisibility ? 0 : 8;
        } else {
            visibility2 = 0;
        }
        // All product-derived views update together, including null values that clear them.
        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.discountedPriceView, discountedPrice);
            TextViewBindingAdapter.setText(this.discountDescriptionView, description);
            // Each star gets its 1-based position along with the same starCount, so
            // CommonViewUtils decides each star separately.
            CommonViewUtils.setRatingStar(star5, starCount, 5);
            CommonViewUtils.setRatingStar(star1, starCount, 1);
            CommonViewUtils.setRatingStar(star2, starCount, 2);
            CommonViewUtils.setRatingStar(star3, starCount, 3);
            CommonViewUtils.setRatingStar(star4, starCount, 4);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.oldPriceView, oldPrice);
            this.oldPriceView.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.priceView, price);
            CommonViewUtils.setTags(this.topTagsRecycler, topTags);
            CommonViewUtils.setTags(this.bottomTagsRecycler, bottomTags);
        }
        // Mask 8 alone means the discount badge is formatted only on invalidateAll, never on a
        // product change.
        if ((8L & dirtyFlags) != 0L) {
            MediaUtils.setFormattedText(this.discountBadge, "wordInParentheses_android", "data.totalRateCount", null);
        }
        if ((14L & dirtyFlags) != 0L) {
            this.badgeLayout.setVisibility(visibility2);
        }
        // 11 is bits 8, 2 and 1, so the slider rebinds when the product or the action handler
        // changes; for example, setVariable(8, handler) sets bit 1, and only this block runs.
        if ((11L & dirtyFlags) != 0L) {
            MediaUtils.bindImageSlider(this.imagesPager, product, this.indicator, productActionHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending while any bit is set, including the initial -1 before invalidateAll runs.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 8 stores the action handler directly, id 16 the product and id 42 showIndicator; any
        // other id returns false. A null Boolean is accepted here.
        if (8 == variableId) {
            this.actionHandler = (ProductSelectionCallback) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
            return true;
        } else if (16 == variableId) {
            setProduct((Product) variable);
            return true;
        } else if (42 != variableId) {
            return false;
        } else {
            setShowIndicator((Boolean) variable);
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localfieldId, Object obj, int fieldId) {
        // No observables are registered, so field changes never schedule a rebind.
        return false;
    }

    static {
        // Static map from layout ids with no binding expression to their slots in the bindings
        // array.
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

}
