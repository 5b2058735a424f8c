/*
 * Binds a product card layout to a Product, a ProductSelectionCallback and a showIndicator flag.
 * It fills prices, discount text, five rating stars, rate and colour counts, two tag lists and an
 * image pager, and sets a badge whose visibility depends on both the product and the flag. Each
 * setter sets its own bit in mDirtyFlags and requests a rebind, and executeBindings reads only the
 * product fields and views whose masks match the bits it took. Bit 0x1 is the callback, 0x2 the
 * product, 0x8 the flag and 0x10 a full refresh.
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

public final class ProductCardBinding9 extends ItemProductWithDiscountWithBasketDiscountBinding {

  /**
   * Slots 19 to 25 are filled by view id and the lower slots come from the layout's binding tags;
   * 26 is one past the highest slot.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.indicator, 19);
    sViewsWithIds.put(R.id.cardViewProduct, 20);
    sViewsWithIds.put(R.id.cardViewProductImage, 21);
    sViewsWithIds.put(R.id.productPriceLayout, 22);
    sViewsWithIds.put(R.id.discountPriceLayout, 23);
    sViewsWithIds.put(R.id.basketBadgeLayout, 24);
    sViewsWithIds.put(R.id.colorAndRateLayout, 25);
  }

  /**
   * All bits stay set until the constructor's invalidateAll resets the field to 0x10.
   */
  public long mDirtyFlags = -1L;

  /**
   * Stars 1 to 5 sit in slots 7 to 11, and executeBindings passes each star its own position
   * together with the same star count.
   */
  public final  AppCompatImageView star4Image;

  public final  AppCompatImageView star5Image;

  /**
   * This class keeps its own rateCountText at slot 12, which hides the superclass field of the
   * same name at slot 5. executeBindings writes the rate count here and the product title into
   * super.rateCountText.
   */
  public final  BaseTextViewRegular rateCountText;

  public final  BaseTextViewRegular colorCountText;

  /**
   * Slot 2; shown or hidden by product.indicatorVisibility.
   */
  public final  RelativeLayout basketBadgeLayout;

  public final  AppCompatImageView star1Image;

  public final  AppCompatImageView star2Image;

  public final  AppCompatImageView star3Image;

  public ProductCardBinding9(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }

  private ProductCardBinding9(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (BaseTextViewBold) bindings[16], (BaseTextViewSemiBold) bindings[15]
      , (CardView) bindings[20], (AppCompatImageView) bindings[21]
      , (CircleIndicator3) bindings[19], (LinearLayout) bindings[17]
      , (BaseTextViewRegular) bindings[5], (ViewPager2) bindings[1]
      , (BaseTextViewBoldWithLine) bindings[13], (BaseTextViewBold) bindings[14]
      , (LinearLayout) bindings[6], (RecyclerView) bindings[3]
      , (RecyclerView) bindings[4]);
    this.discountedPriceText.setTag(null);
    this.discountDescriptionText.setTag(null);
    ConstraintLayout _boundView = (ConstraintLayout) bindings[0];
    _boundView.setTag(null);
    // Fields declared in this class are assigned from the same bindings array after the superclass
    // has taken its views.
    this.star4Image = (AppCompatImageView) bindings[10];
    this.star4Image.setTag(null);
    this.star5Image = (AppCompatImageView) bindings[11];
    this.star5Image.setTag(null);
    this.rateCountText = (BaseTextViewRegular) bindings[12];
    this.rateCountText.setTag(null);
    this.colorCountText = (BaseTextViewRegular) bindings[18];
    this.colorCountText.setTag(null);
    this.basketBadgeLayout = (RelativeLayout) bindings[2];
    this.basketBadgeLayout.setTag(null);
    this.star1Image = (AppCompatImageView) bindings[7];
    this.star1Image.setTag(null);
    this.star2Image = (AppCompatImageView) bindings[8];
    this.star2Image.setTag(null);
    this.star3Image = (AppCompatImageView) bindings[9];
    this.star3Image.setTag(null);
    this.optionColorLayout.setTag(null);
    // Clears the tag on slot 5, the superclass view hidden by this class's rateCountText; writing
    // this.rateCountText here would reach slot 12 instead.
    super.rateCountText.setTag(null);
    this.productImagePager.setTag(null);
    this.oldPriceText.setTag(null);
    this.priceText.setTag(null);
    this.ratingLayout.setTag(null);
    this.topTagsRecyclerView.setTag(null);
    this.bottomTagsRecyclerView.setTag(null);
    setRootTag(root);
    // Sets bit 0x10, so the first pass matches every mask and binds all views even while the
    // product and callback are still null.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replacing any pending bits is enough, because 0x10 alone satisfies the 0x1a, 0x1b, 0x12
        // and 0x13 checks.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (8 == variableId) {
      this.mSelectionCallback = (ProductSelectionCallback) variable;
      synchronized(this) {
          // Bit 0x1 appears only in the 0x13 check, so a new callback rebinds the image slider and
          // nothing else.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
    }
    else if (16 == variableId) {
      // Routed through setProduct so that the dirty bit and the notification match a direct setter
      // call.
      setProduct((Product) variable);
    }
    else if (80 == variableId) {
      // the tag variable is accepted but not bound in this layout
      ProductTag tag = (ProductTag) variable;
    }
    else if (42 == variableId) {
      // Routed through setShowIndicator for the same dirty bit and notification as a direct call.
      setShowIndicator((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public final void setProduct(Product product) {
    this.mProduct = product;
    synchronized(this) {
        // 0x2 falls inside every mask, so a new product refreshes all product-driven views,
        // including the badge and the slider.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public final void setShowIndicator(java.lang.Boolean showIndicator) {
    this.mShowIndicator = showIndicator;
    synchronized(this) {
        // 0x8 lies only in 0x1a. For flags 0x8, 0x8 & 0x1a is 8 while 0x8 & 0x12 and 0x8 & 0x13
        // are 0, so only the badge visibility is recomputed.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so nothing outside the setters marks this card dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock keeps setter calls made during this pass for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int productOptionColorLayoutBottomMargin = 0;
    Product product = mProduct;
    ProductSelectionCallback selectionCallback = (ProductSelectionCallback) mSelectionCallback;
    java.lang.Boolean showIndicator = mShowIndicator;
    java.lang.String productTitle = null;
    java.lang.Float productStarCount = null;
    boolean hasRatingStars = false;
    boolean productIndicatorVisibility = false;
    java.lang.Integer productTotalRateCount = null;
    int productRatingStarsVisibilityVISIBLEViewGONE = 0;
    java.lang.String productPrice = null;
    ProductBasketDiscountInfo productDiscountInfo = null;
    java.lang.String productDiscountInfoDiscountDescription = null;
    java.lang.String productDiscountInfoDiscountedPrice = null;
    java.lang.String productOldPrice = null;
    java.lang.String productOptionColorCountText = null;
    boolean productOldPriceNotNull = false;
    int productOldPriceRedPriceVisibilityGONEVISIBLE = 0;
    int productIndicatorVisibilityVISIBLEViewGONE = 0;
    ArrayList<ProductTag> productTopTags = null;
    ArrayList<ProductTag> productBottomTags = null;

    // Runs for product, flag or full passes. safeUnbox turns a null showIndicator into false
    // before indicatorVisibility sees it, and with no product the result stays false, so the badge
    // is GONE.
    if ((dirtyFlags & 0x1aL) != 0) {

        if (product != null) {
            // read product.indicatorVisibility(showIndicator)
            productIndicatorVisibility = product.indicatorVisibility(ViewDataBinding.safeUnbox(showIndicator));
        }
        if((dirtyFlags & 0x1aL) != 0) {
            if(productIndicatorVisibility) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        // read product.indicatorVisibility(showIndicator) ? VISIBLE : View.GONE
        productIndicatorVisibilityVISIBLEViewGONE = ViewDataBinding.safeUnbox(productIndicatorVisibility)? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x1bL) != 0) {

        // The outer 0x1b check also admits callback-only or flag-only passes. This inner 0x12
        // check keeps the product fields unread unless the product changed or a full refresh is
        // pending.
        if((dirtyFlags & 0x12L) != 0) {
                if (product != null) {
                    // read product.bottomTags
                    productBottomTags = product.getBottomTags();
                    // read product.discountInfo
                    productDiscountInfo = product.getDiscountInfo();
                    // read product.starCount
                    productStarCount = product.getStarCount();
                    // read product.totalRateCount
                    productTotalRateCount = product.getTotalRateCount();
                    // read product.optionColorCountText
                    productOptionColorCountText = product.getOptionColorCountText();
                    // read product.hasRatingStars()
                    hasRatingStars = product.hasRatingStars();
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
                if(hasRatingStars) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // Both discount texts stay null when the product has no discount info, which
                // clears the two discount views.
                if(productDiscountInfo != null) {
                    // read product.discountInfo.discountDescription
                    productDiscountInfoDiscountDescription = productDiscountInfo.getDiscountDescription();
                    // read product.discountInfo.discountedPrice
                    productDiscountInfoDiscountedPrice = productDiscountInfo.getDiscountedPrice();
                }


                // read product.hasRatingStars() ? VISIBLE : View.GONE
                productRatingStarsVisibilityVISIBLEViewGONE = ViewDataBinding.safeUnbox(hasRatingStars)? android.view.View.VISIBLE : android.view.View.GONE;


                // read String.valueOf(product.title)
                productTitle = java.lang.String.valueOf(productTitle);


                // read product.oldPrice != null
                productOldPriceNotNull = (productOldPrice) != (null);


                // read String.valueOf(product.oldPrice)
                productOldPrice = java.lang.String.valueOf(productOldPrice);
            // Title, price and old price have been passed through String.valueOf, so a null
            // becomes the text "null". The null test on the old price is taken before that
            // conversion, and the old-price view is VISIBLE when a price exists and INVISIBLE
            // otherwise; the discounted price, by contrast, keeps null.
            if((dirtyFlags & 0x12L) != 0) {
                if(productOldPriceNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read String.valueOf(product.price)
                productPrice = java.lang.String.valueOf(productPrice);


                // read String.valueOf(product.discountInfo.discountedPrice)
                productDiscountInfoDiscountedPrice = productDiscountInfoDiscountedPrice != null ? java.lang.String.valueOf(productDiscountInfoDiscountedPrice) : null;


                // read product.oldPrice != null ? VISIBLE : View.INVISIBLE
                productOldPriceRedPriceVisibilityGONEVISIBLE = ViewDataBinding.safeUnbox(productOldPriceNotNull)? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // The badge visibility is set only on product, flag or full passes; a callback-only pass
        // leaves it as it was.
        this.basketBadgeLayout.setVisibility(ViewDataBinding.safeUnbox(productIndicatorVisibilityVISIBLEViewGONE));
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // The updates below run only on product or full passes, so flag or callback changes leave
        // these views untouched.
        TextViewBindingAdapter.setText(this.discountedPriceText, productDiscountInfoDiscountedPrice);
        TextViewBindingAdapter.setText(this.discountDescriptionText, productDiscountInfoDiscountDescription);
        // The same productStarCount, null included, goes to all five stars, each with its position
        // from 1 to 5.
        CommonViewUtils.setRatingStar(this.star4Image, productStarCount, 4);
        CommonViewUtils.setRatingStar(this.star5Image, productStarCount, 5);
        // The rate count and the colour count text are passed with format keys to
        // setFormattedText, null values included.
        MediaUtils.setFormattedText(this.rateCountText, "wordInParentheses_android", productTotalRateCount, null);
        MediaUtils.setFormattedText(this.colorCountText, "colorCount_android", productOptionColorCountText, null);
        CommonViewUtils.setRatingStar(this.star1Image, productStarCount, 1);
        CommonViewUtils.setRatingStar(this.star2Image, productStarCount, 2);
        CommonViewUtils.setRatingStar(this.star3Image, productStarCount, 3);
        CommonViewUtils.setBottomMargin(this.optionColorLayout, productOptionColorLayoutBottomMargin);
        // super.rateCountText is slot 5, a different view from the this.rateCountText at slot 12
        // written above.
        TextViewBindingAdapter.setText(super.rateCountText, productTitle);
        TextViewBindingAdapter.setText(this.oldPriceText, productOldPrice);
        // INVISIBLE rather than GONE when there is no old price, so the layout keeps that space.
        this.oldPriceText.setVisibility(productOldPriceRedPriceVisibilityGONEVISIBLE);
        TextViewBindingAdapter.setText(this.priceText, productPrice);
        // GONE whenever hasRatingStars is false, which includes the case of no product.
        this.ratingLayout.setVisibility(productRatingStarsVisibilityVISIBLEViewGONE);
        CommonViewUtils.setTags(this.topTagsRecyclerView, productTopTags);
        CommonViewUtils.setTags(this.bottomTagsRecyclerView, productBottomTags);
    }
    // Rebound on callback, product or full passes. It receives the product itself, which is null
    // until setProduct runs, together with the superclass indicator.
    if ((dirtyFlags & 0x13L) != 0) {

        MediaUtils.bindImageSlider(this.productImagePager, product, this.indicator, selectionCallback);
    }
  }
}
