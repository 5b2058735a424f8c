/*
 * Binds a product card from three inputs, a selection callback, a Product and a showIndicator
 * flag, filling prices, discount text, star icons, rating and color counts, tag lists and an image
 * pager. Each setter stores its input, sets one dirty bit (0x1 callback, 0x2 product, 0x8
 * indicator) and requests a rebind; invalidateAll sets 0x10. executeBindings copies and clears the
 * flags, derives display values only for groups whose bits are set, then writes them to views in
 * three blocks keyed by masks 0x12, 0x1a and 0x13. A null product hides the rating and indicator
 * views and leaves the discount texts empty.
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
import com.belrator.android.base.view.textview.BaseTextViewBoldWithLine;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.model.product.ProductBasketDiscountInfo;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

public final class ProductCardBinding4 extends ProductCardItemBinding {

  /**
   * Gives slots 18 through 23 by view id; slots 0 to 17 are not listed here, and the constructor
   * clears the tags of the root and field views in them after mapping.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.indicator, 18);
    viewIds.put(R.id.cardViewProduct, 19);
    viewIds.put(R.id.cardViewProductImage, 20);
    viewIds.put(R.id.productPriceLayout, 21);
    viewIds.put(R.id.basketBadgeLayout, 22);
    viewIds.put(R.id.colorAndRateLayout, 23);
  }
  public final AppCompatImageView productImage;
  public final AppCompatImageView productBadgeImage;
  public final BaseTextViewRegular rateCountText;
  public final BaseTextViewRegular colorCountText;
  public final RelativeLayout indicatorContainer;
  public final AppCompatImageView starIconOne;
  public final AppCompatImageView starIconTwo;
  public final AppCompatImageView starIconThree;

  /**
   * Guarded by synchronized(this); -1 lasts only until invalidateAll. Bits 0x20 through 0x100 are
   * only set on the local copy inside executeBindings, never on this field.
   */
  public long dirtyFlags = -1;

  public ProductCardBinding4(View root, DataBindingComponent bindingComponent) {
    // 24 slots cover indexes 0 through 23, the highest being colorAndRateLayout at 23.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIds));
  }

  // Receives the mapped views so they can be handed to the superclass constructor.
  private ProductCardBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Views go to the superclass in its own parameter order: slot 15 comes first and slot 4 last,
    // so the match is by position in this call, not by slot number.
    super(bindingComponent, root, (BaseTextViewBold) bindings[15], (BaseTextViewSemiBold) bindings[14],
        (CardView) bindings[19], (AppCompatImageView) bindings[20], (CircleIndicator3) bindings[18],
        (LinearLayout) bindings[16], (BaseTextViewRegular) bindings[5], (ViewPager2) bindings[1],
        (BaseTextViewBoldWithLine) bindings[13], (LinearLayout) bindings[6], (RecyclerView) bindings[3],
        (RecyclerView) bindings[4]);
    final LinearLayout basketBadgeLayout = (LinearLayout) bindings[22];
    final LinearLayout colorAndRateLayout = (LinearLayout) bindings[23];
    final ConstraintLayout productPriceLayout = (ConstraintLayout) bindings[21];
    this.discountedPriceText.setTag(null);
    this.discountDescriptionText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.productImage = (AppCompatImageView) bindings[10];
    this.productImage.setTag(null);
    this.productBadgeImage = (AppCompatImageView) bindings[11];
    this.productBadgeImage.setTag(null);
    this.rateCountText = (BaseTextViewRegular) bindings[12];
    this.rateCountText.setTag(null);
    this.colorCountText = (BaseTextViewRegular) bindings[17];
    this.colorCountText.setTag(null);
    this.indicatorContainer = (RelativeLayout) bindings[2];
    this.indicatorContainer.setTag(null);
    this.starIconOne = (AppCompatImageView) bindings[7];
    this.starIconOne.setTag(null);
    this.starIconTwo = (AppCompatImageView) bindings[8];
    this.starIconTwo.setTag(null);
    this.starIconThree = (AppCompatImageView) bindings[9];
    this.starIconThree.setTag(null);
    this.optionColorLayout.setTag(null);
    this.titleText.setTag(null);
    this.imagePager.setTag(null);
    this.priceText.setTag(null);
    this.ratingLayout.setTag(null);
    this.topTagsRecycler.setTag(null);
    this.bottomTagsRecycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // 0x10 lies inside every mask executeBindings tests (0x1b, 0x12, 0x1a, 0x13), so a full
          // invalidation refreshes every bound view.
          dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Starts true; only an unrecognised id reaches the else branch and returns false.
    boolean variableSet = true;
    if (8 == variableId) {
      // Bit 0x1 lies in 0x1b and 0x13 but not in 0x12 or 0x1a, so a new callback re-runs only the
      // image-slider binding.
      this.selectionCallback = (ProductSelectionCallback) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
    }
    else if (16 == variableId) {
      setProduct((Product) variable);
    }
    else if (80 == variableId) {
      ProductTag color = (ProductTag) variable;
    }
    else if (42 == variableId) {
      // The cast accepts null; executeBindings unboxes the value with safeUnbox, which treats null
      // as false.
      setShowIndicator((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final void setProduct(Product product) {
    this.product = product;
    synchronized(this) {
      // Bit 0x2 lies in 0x12, 0x1a and 0x13, so a new product refreshes the texts, the indicator
      // visibility and the image slider.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public final void setShowIndicator(Boolean showIndicator) {
    this.showIndicator = showIndicator;
    synchronized(this) {
      // Bit 0x8 lies in 0x1a but not in 0x12 or 0x13, so a new flag re-evaluates only the
      // indicator container's visibility.
      dirtyFlags |= 0x8L;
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Inputs are read once after the flags are taken, so every view in this pass uses the same
    // values even if a setter runs meanwhile.
    final ProductSelectionCallback selectionCallback = this.selectionCallback;
    final Product product = this.product;
    final Boolean showIndicator = this.showIndicator;

    java.util.ArrayList<com.belrator.android.model.product.ProductTag> productBottomTags;
    int optionColorLayoutOptionColorLayoutBottomMargin;
    java.lang.String productDiscountInfoDiscountDescription;
    java.lang.String discountedPriceString;
    java.lang.Float productStarCount;
    java.lang.Integer productTotalRateCount;
    java.lang.String productOptionColorCountText;
    int ratingLayoutViewVISIBLEInt8;
    java.lang.String titleString;
    java.util.ArrayList<com.belrator.android.model.product.ProductTag> productTopTags;
    java.lang.String priceString;

    // 0x1b covers callback, product, indicator and full rebind, and the inner 0x12 narrows that to
    // product or full rebind, the only cases that read product data. Example: setShowIndicator
    // alone gives 0x8, which passes 0x1b but gives 0x8 & 0x12 = 0, so the inner else supplies
    // nulls that are never written because the 0x12 view block is skipped.
    if ((dirtyFlags & 0x1bL) != 0) {
        long productDirtyFlags = dirtyFlags & 0x12L;
        if (productDirtyFlags != 0) {
            ProductBasketDiscountInfo productDiscountInfo;
            boolean productHasRatingStars;
            java.lang.String productTitle;
            java.lang.String productPrice;
            // A null product takes the else branch: empty values, no rating stars and a bottom
            // margin of 0.
            if (product != null) {
                productBottomTags = product.getBottomTags();
                productDiscountInfo = product.getDiscountInfo();
                productStarCount = product.getStarCount();
                productTotalRateCount = product.getTotalRateCount();
                productOptionColorCountText = product.getOptionColorCountText();
                productHasRatingStars = product.hasRatingStars();
                productTitle = product.getTitle();
                optionColorLayoutOptionColorLayoutBottomMargin = product.optionColorLayoutBottomMargin();
                productTopTags = product.getTopTags();
                productPrice = product.getPrice();
            }
            else {
                productBottomTags = null;
                productDiscountInfo = null;
                productStarCount = null;
                productTotalRateCount = null;
                productOptionColorCountText = null;
                productTitle = null;
                productTopTags = null;
                productPrice = null;
                productHasRatingStars = false;
                optionColorLayoutOptionColorLayoutBottomMargin = 0;
            }
            if (productDirtyFlags != 0) {
                if(productHasRatingStars) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            java.lang.String productDiscountInfoDiscountedPrice;
            // A product without discount info leaves both discount texts null.
            if (productDiscountInfo != null) {
                productDiscountInfoDiscountDescription = productDiscountInfo.getDiscountDescription();
                productDiscountInfoDiscountedPrice = productDiscountInfo.getDiscountedPrice();
            }
            else {
                productDiscountInfoDiscountDescription = null;
                productDiscountInfoDiscountedPrice = null;
            }
            // The rating layout is VISIBLE only when hasRatingStars is true; a null product counts
            // as false and gets GONE.
            ratingLayoutViewVISIBLEInt8 = ((productHasRatingStars) ? (View.VISIBLE) : (View.GONE));
            // String.valueOf on a null title or price yields the text "null", unlike the discount
            // fields, which stay null.
            titleString = String.valueOf(productTitle);
            priceString = String.valueOf(productPrice);
            discountedPriceString = productDiscountInfoDiscountedPrice;
        }
        else {
            productDiscountInfoDiscountDescription = null;
            productBottomTags = null;
            discountedPriceString = null;
            productStarCount = null;
            productTotalRateCount = null;
            productOptionColorCountText = null;
            titleString = null;
            productTopTags = null;
            priceString = null;
            ratingLayoutViewVISIBLEInt8 = 0;
            optionColorLayoutOptionColorLayoutBottomMargin = 0;
        }
    }
    else {
        productDiscountInfoDiscountDescription = null;
        productStarCount = null;
        productTotalRateCount = null;
        productBottomTags = null;
        discountedPriceString = null;
        productOptionColorCountText = null;
        titleString = null;
        productTopTags = null;
        priceString = null;
        optionColorLayoutOptionColorLayoutBottomMargin = 0;
        ratingLayoutViewVISIBLEInt8 = 0;
    }

    // 0x1a covers product, indicator flag and full rebind, because visibility depends on both
    // inputs. Example: a product with showIndicator null passes false to indicatorVisibility,
    // whose answer decides VISIBLE or GONE; with no product the container is GONE.
    long indicatorDirtyFlags = dirtyFlags & 0x1aL;
    int indicatorContainerViewVISIBLEInt18;
    if (indicatorDirtyFlags != 0) {
        final boolean androidxDatabindingViewDataBindingSafeUnboxShowIndicator = ViewDataBinding.safeUnbox(showIndicator);
        boolean productIndicatorVisibilityShowIndicator;
        if (product != null) {
            productIndicatorVisibilityShowIndicator = product.indicatorVisibility(androidxDatabindingViewDataBindingSafeUnboxShowIndicator);
        }
        else {
            productIndicatorVisibilityShowIndicator = false;
        }
        if (indicatorDirtyFlags != 0) {
            if(productIndicatorVisibilityShowIndicator) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        indicatorContainerViewVISIBLEInt18 = ((productIndicatorVisibilityShowIndicator) ? (View.VISIBLE) : (View.GONE));
    }
    else {
        indicatorContainerViewVISIBLEInt18 = 0;
    }

    // This is the same 0x12 mask as the product read above, so these views always receive values
    // derived in that branch and never the else-branch nulls.
    if ((dirtyFlags & 0x12L) != 0) {
        TextViewBindingAdapter.setText(this.discountedPriceText, discountedPriceString);
        TextViewBindingAdapter.setText(this.discountDescriptionText, productDiscountInfoDiscountDescription);
        // The last argument is a star position: starIconOne through starIconThree get 1 to 3, and
        // productImage and productBadgeImage get 4 and 5, each with the same star count.
        CommonViewUtils.setRatingStar(this.productImage, productStarCount, 4);
        CommonViewUtils.setRatingStar(this.productBadgeImage, productStarCount, 5);
        MediaUtils.setFormattedText(this.rateCountText, "wordInParentheses_android", productTotalRateCount, null);
        MediaUtils.setFormattedText(this.colorCountText, "colorCount_android", productOptionColorCountText, null);
        CommonViewUtils.setRatingStar(this.starIconOne, productStarCount, 1);
        CommonViewUtils.setRatingStar(this.starIconTwo, productStarCount, 2);
        CommonViewUtils.setRatingStar(this.starIconThree, productStarCount, 3);
        CommonViewUtils.setBottomMargin(this.optionColorLayout, optionColorLayoutOptionColorLayoutBottomMargin);
        TextViewBindingAdapter.setText(this.titleText, titleString);
        TextViewBindingAdapter.setText(this.priceText, priceString);
        this.ratingLayout.setVisibility(ratingLayoutViewVISIBLEInt8);
        CommonViewUtils.setTags(this.topTagsRecycler, productTopTags);
        CommonViewUtils.setTags(this.bottomTagsRecycler, productBottomTags);
    }
    // Whenever 0x1a is set, indicatorContainerViewVISIBLEInt18 was computed above, so the 0
    // default is never applied here.
    if ((dirtyFlags & 0x1aL) != 0) {
        this.indicatorContainer.setVisibility(indicatorContainerViewVISIBLEInt18);
    }
    // 0x13 covers callback, product and full rebind; the slider takes the product, the indicator
    // view and the callback together, so any of them changing rebinds it.
    if ((dirtyFlags & 0x13L) != 0) {
        MediaUtils.bindImageSlider(this.imagePager, product, this.indicator, selectionCallback);
    }
  }
}
