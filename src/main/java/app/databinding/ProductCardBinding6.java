/*
 * Fills a product card from a Product: title, price, discount price and description, five rating
 * stars, rate and color counts, top and bottom tag lists, the mix-and-match label, and an image
 * pager with its page indicator. The setters and setVariable store a value, set one bit in
 * dirtyFlags and request a rebind. executeBindings then tests masks built from those bits, so each
 * group of views refreshes only when one of its inputs or the full-rebind bit 16 changed.
 */
package app.databinding;

import app.media.MediaUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewLight;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.model.product.ProductBasketDiscountInfo;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import ro.belrator.global.R;

public final class ProductCardBinding6
  extends ItemProductWithBasketDiscountV2Binding
  {
    /**
     * Maps ids of views with no binding expression to slots 19 to 24 of the 25-slot mapBindings
     * array; slots 0 to 18 are tagged views.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    // Dirty bits: 1 callback, 2 product, 8 showIndicator, 16 full rebind.
    public long dirtyFlags = -1L;

    /**
     * The five star icons each get their own position, 1 to 5, with the same starCount in
     * executeBindings, so each star decides its own look.
     */
    public final AppCompatImageView starIcon3;

    public final AppCompatImageView starIcon4;

    public final AppCompatImageView starIcon5;

    public final BaseTextViewRegular rateCountText;

    public final BaseTextViewRegular colorCountText;

    public final BaseTextViewLight mixAndMatchText;

    public final AppCompatImageView starIcon1;

    public final AppCompatImageView starIcon2;
    static {
      viewIdIndexMap.put(R.id.cardViewProduct, 19);
      viewIdIndexMap.put(R.id.cardViewProductImage, 20);
      viewIdIndexMap.put(R.id.quick_look_icon, 21);
      viewIdIndexMap.put(R.id.productPriceLayout, 22);
      viewIdIndexMap.put(R.id.basketBadgeLayout, 23);
      viewIdIndexMap.put(R.id.colorAndRateLayout, 24);
    }

    public ProductCardBinding6(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, viewIdIndexMap));
    }

    private ProductCardBinding6(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      // Parent fields such as titleText and productImagePager are taken from fixed slots of the
      // bindings array, each cast to the view type the superclass expects.
      super(bindingComponent, view, (BaseTextViewBold) bindings[16], (BaseTextViewSemiBold) bindings[15], (CardView) bindings[19], (AppCompatImageView) bindings[20], (IndicatorView) bindings[4], (LinearLayout) bindings[17], (BaseTextViewRegular) bindings[6], (ViewPager2) bindings[1], (AppCompatTextView) bindings[14], (AppCompatImageView) bindings[21], (LinearLayout) bindings[7], (RecyclerView) bindings[2], (RecyclerView) bindings[5]);
      this.discountedPriceText.setTag(null);
      this.discountDescriptionText.setTag(null);
      this.imageIndicator.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Views the superclass does not declare are kept as this class's own fields and cleared of
      // their tags the same way.
      this.starIcon3 = (AppCompatImageView) bindings[10];
      this.starIcon3.setTag(null);
      this.starIcon4 = (AppCompatImageView) bindings[11];
      this.starIcon4.setTag(null);
      this.starIcon5 = (AppCompatImageView) bindings[12];
      this.starIcon5.setTag(null);
      this.rateCountText = (BaseTextViewRegular) bindings[13];
      this.rateCountText.setTag(null);
      this.colorCountText = (BaseTextViewRegular) bindings[18];
      this.colorCountText.setTag(null);
      this.mixAndMatchText = (BaseTextViewLight) bindings[3];
      this.mixAndMatchText.setTag(null);
      this.starIcon1 = (AppCompatImageView) bindings[8];
      this.starIcon1.setTag(null);
      this.starIcon2 = (AppCompatImageView) bindings[9];
      this.starIcon2.setTag(null);
      this.optionColorLayout.setTag(null);
      this.titleText.setTag(null);
      this.productImagePager.setTag(null);
      this.priceText.setTag(null);
      this.ratingLayout.setTag(null);
      this.topTagsList.setTag(null);
      this.bottomTagsList.setTag(null);
      setRootTag(view);
      // Sets only bit 16, which every mask in executeBindings includes, so the first pass
      // refreshes all views.
      invalidateAll();
    }

    public final void setProduct(Product product) {
      this.mProduct = product;
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      // 16 is the variable id that setVariable routes to setProduct.
      notifyPropertyChanged(16);
      super.requestRebind();
    }

    public final void setShowIndicator(Boolean showIndicator) {
      this.mShowIndicator = showIndicator;
      synchronized (this) {
        dirtyFlags |= 8L;
      }
      // 42 is the variable id setVariable routes here; bit 8 feeds only the indicator mask 0x1a
      // and the outer 0x1b test.
      notifyPropertyChanged(42);
      super.requestRebind();
    }

    @Override
    public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
        // The bits are read and cleared in one locked step, so a setter called during binding
        // marks a fresh bit and schedules another pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
      }
      ProductSelectionCallback productCallback = this.productCallback;
      Product product = this.mProduct;
      Boolean showIndicator = this.mShowIndicator;
      ArrayList<ProductTag> bottomTags;
      int optionColorLayoutBottomMargin;
      int ratingVisibility;
      int mixAndMatchVisibility;
      String discountedPriceValue;
      Float starCount;
      Integer totalRateCount;
      String optionColorCountText;
      String titleValue;
      String priceValue;
      ArrayList<ProductTag> topTags;
      String discountDescription;
      // 0x1b is bits 1, 2, 8 and 16, but product values are read only under 0x12. Example: after
      // setShowIndicator alone dirtyFlags is 8; 8 & 0x1b is nonzero and 8 & 0x12 is zero, so the
      // defaults below are used and the 0x12 block that writes product views is skipped.
      if ((0x1bL & dirtyFlags) != 0L) {
        long productFlags = dirtyFlags & 0x12L;
        if (productFlags != 0L) {
          boolean mixAndMatchActiveFlag;
          ProductBasketDiscountInfo discountInfo;
          boolean hasRatingStars;
          String title;
          String price;
          // A null product yields nulls, a zero margin and false flags, so the rating layout and
          // the mix-and-match label end up hidden.
          if (product != null) {
            bottomTags = product.getBottomTags();
            mixAndMatchActiveFlag = product.getMixAndMatchActiveFlag();
            discountInfo = product.getDiscountInfo();
            starCount = product.getStarCount();
            totalRateCount = product.getTotalRateCount();
            optionColorCountText = product.getOptionColorCountText();
            hasRatingStars = product.hasRatingStars();
            title = product.getTitle();
            optionColorLayoutBottomMargin = product.optionColorLayoutBottomMargin();
            topTags = product.getTopTags();
            price = product.getPrice();
          } else {
            bottomTags = null;
            mixAndMatchActiveFlag = false;
            discountInfo = null;
            starCount = null;
            totalRateCount = null;
            optionColorCountText = null;
            hasRatingStars = false;
            title = null;
            optionColorLayoutBottomMargin = 0;
            topTags = null;
            price = null;
          }
          if (productFlags != 0L) {
            dirtyFlags |= mixAndMatchActiveFlag ? 1024L : 512L;
          }
          if ((dirtyFlags & 0x12L) != 0L) {
            dirtyFlags |= hasRatingStars ? 64L : 32L;
          }
          // The rating layout shows only when hasRatingStars is true, and the mix-and-match label
          // only when its flag is true; otherwise both get GONE.
          ratingVisibility = 8;
          mixAndMatchVisibility = mixAndMatchActiveFlag ? 0 : 8;
          if (hasRatingStars) {
            ratingVisibility = 0;
          }
          // String.valueOf turns a null title or price into the text "null". The discounted price
          // and the discount description are passed through unchanged.
          titleValue = String.valueOf(title);
          priceValue = String.valueOf(price);
          String discountedPrice;
          // Without discount info both discount texts are set to null, emptying the discount
          // views.
          if (discountInfo != null) {
            discountDescription = discountInfo.getDiscountDescription();
            discountedPrice = discountInfo.getDiscountedPrice();
          } else {
            discountedPrice = null;
            discountDescription = null;
          }
          discountedPriceValue = discountedPrice;
        } else {
          // Reached when only the callback or showIndicator changed; these defaults are not
          // written to views because the 0x12 block below needs bit 2 or 16.
          ratingVisibility = 0;
          bottomTags = null;
          mixAndMatchVisibility = 0;
          discountedPriceValue = null;
          starCount = null;
          totalRateCount = null;
          optionColorCountText = null;
          titleValue = null;
          priceValue = null;
          optionColorLayoutBottomMargin = 0;
          topTags = null;
          discountDescription = null;
        }
      } else {
        // No bit of 0x1b is set, so every later block is skipped too, since 0x12, 0x1a and 0x13
        // are all subsets of 0x1b.
        ratingVisibility = 0;
        starCount = null;
        discountDescription = null;
        bottomTags = null;
        mixAndMatchVisibility = 0;
        discountedPriceValue = null;
        optionColorLayoutBottomMargin = 0;
        totalRateCount = null;
        optionColorCountText = null;
        titleValue = null;
        priceValue = null;
        topTags = null;
      }
      // 0x1a is product, showIndicator and full rebind; a callback change alone leaves the
      // indicator untouched.
      long indicatorFlags = dirtyFlags & 0x1aL;
      int indicatorVisibilityValue;
      if (indicatorFlags != 0L) {
        // safeUnbox turns a null Boolean into false.
        boolean showIndicatorValue = ViewDataBinding.safeUnbox(showIndicator);
        boolean indicatorVisibility;
        if (product != null) {
          // The product decides visibility from the requested flag; with no product the indicator
          // is hidden.
          indicatorVisibility = product.indicatorVisibility(showIndicatorValue);
        } else {
          indicatorVisibility = false;
        }
        if (indicatorFlags != 0L) {
          dirtyFlags |= indicatorVisibility ? 256L : 128L;
        }
        // 4 is View.INVISIBLE, so a hidden indicator still keeps its space in the layout, unlike
        // the GONE used for the rating and mix-and-match views.
        indicatorVisibilityValue = indicatorVisibility ? 0 : 4;
      } else {
        indicatorVisibilityValue = 0;
      }
      if ((0x12L & dirtyFlags) != 0L) {
        TextViewBindingAdapter.setText(this.discountedPriceText, discountedPriceValue);
        TextViewBindingAdapter.setText(this.discountDescriptionText, discountDescription);
        CommonViewUtils.setRatingStar(this.starIcon3, starCount, 3);
        CommonViewUtils.setRatingStar(this.starIcon4, starCount, 4);
        CommonViewUtils.setRatingStar(this.starIcon5, starCount, 5);
        MediaUtils.setFormattedText(this.rateCountText, "wordInParentheses_android", totalRateCount, null);
        MediaUtils.setFormattedText(this.colorCountText, "colorCount_android", optionColorCountText, null);
        this.mixAndMatchText.setVisibility(mixAndMatchVisibility);
        CommonViewUtils.setRatingStar(this.starIcon1, starCount, 1);
        CommonViewUtils.setRatingStar(this.starIcon2, starCount, 2);
        CommonViewUtils.setBottomMargin(this.optionColorLayout, optionColorLayoutBottomMargin);
        TextViewBindingAdapter.setText(this.titleText, titleValue);
        TextViewBindingAdapter.setText(this.priceText, priceValue);
        this.ratingLayout.setVisibility(ratingVisibility);
        CommonViewUtils.setTags(this.topTagsList, topTags);
        CommonViewUtils.setTags(this.bottomTagsList, bottomTags);
      }
      if ((dirtyFlags & 0x1aL) != 0L) {
        this.imageIndicator.setVisibility(indicatorVisibilityValue);
      }
      if ((dirtyFlags & 0x13L) != 0L) {
        // 0x13 is callback, product and full rebind: the slider is rebuilt when either of its
        // inputs changes, and it receives the indicator view as well.
        MediaUtils.bindImageSliderWithIndicator(this.productImagePager, product, this.imageIndicator, productCallback);
      }
    }

    @Override
    public final boolean hasPendingBindings() {
      synchronized (this) {
        // True while any bit is set; the constructor's invalidateAll leaves bit 16 set until the
        // first pass.
        if (dirtyFlags != 0L) {
          return true;
        }
        return false;
      }
    }

    @Override
    public final void invalidateAll() {
      synchronized (this) {
        dirtyFlags = 16L;
      }
      requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
      // Id 8, the selection callback, has no separate setter: it is stored here with bit 1, which
      // feeds only the masks 0x1b and 0x13.
      if (8 == variableId) {
        this.productCallback = (ProductSelectionCallback) variable;
        synchronized (this) {
          dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
      } else if (16 == variableId) {
        setProduct((Product) variable);
      } else if (80 == variableId) {
        // Id 80 is accepted and returns true without changing any binding.
        ProductTag tag = (ProductTag) variable;
      } else {
        if (42 != variableId) {
          // Any id not handled here returns false, telling the caller this layout has no such
          // variable.
          return false;
        }
        setShowIndicator((Boolean) variable);
      }
      return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so there is nothing to react to.
      return false;
    }
}
