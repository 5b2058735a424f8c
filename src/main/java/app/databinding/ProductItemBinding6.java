/*
 * Binds one product list item to its views: setters record which inputs changed as bits in
 * dirtyFlags and request a rebind, and executeBindings later takes and clears those bits and
 * pushes product values into the views. The static index map and the constructor pair turn the
 * inflated view tree into an array, hand twelve views to the parent class and keep seven more as
 * fields. Product fields feed texts, star icons, tag lists and a rating count. The product
 * together with indicatorVisible decides the visibility of rootLayout, and the product plus
 * actionHandler drive the image slider.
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

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;
import app.media.MediaUtils;

public final class ProductItemBinding6 extends AbstractProductItemBinding2 {
  /**
   * Gives slots 15 to 21 of the bindings array to views found by id, so the constructor can cast
   * them from fixed positions; the other slots are filled by mapBindings without this map.
   */
  public static final SparseIntArray sViewIndexMap;
  static {
    sViewIndexMap = new SparseIntArray();
    sViewIndexMap.put(R.id.indicator, 15);
    sViewIndexMap.put(R.id.cardViewProduct, 16);
    sViewIndexMap.put(R.id.cardViewProductIcon, 17);
    sViewIndexMap.put(R.id.ratingStarsLayout, 18);
    sViewIndexMap.put(R.id.productPriceLayout, 19);
    sViewIndexMap.put(R.id.basketBadgeLayout, 20);
    sViewIndexMap.put(R.id.basketFromFavorite, 21);
  }

  // views
  public final RelativeLayout rootLayout;

  public final AppCompatImageView productImage;

  public final AppCompatImageView starImageOne;

  public final AppCompatImageView starImageTwo;

  public final AppCompatImageView starImageThree;

  public final AppCompatImageView starImageFour;

  public final BaseTextViewRegular titleText;

  // variables
  public long dirtyFlags = -1L;

  public ProductItemBinding6(View root, DataBindingComponent bindingComponent) {
    // Asks mapBindings for 22 slots, one more than the highest index 21 in sViewIndexMap, then
    // hands the array to the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewIndexMap));
  }

  private ProductItemBinding6(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Each view the parent class declares is cast from its fixed slot; a slot holding a different
    // view type fails here with ClassCastException.
    super(bindingComponent, root,
        (BaseTextViewBold)bindings[14],
        (BaseTextViewSemiBold)bindings[13],
        (BaseAppCompatButton)bindings[21],
        (CardView)bindings[16],
        (AppCompatImageView)bindings[17],
        (CircleIndicator3)bindings[15],
        (BaseTextViewRegular)bindings[5],
        (ViewPager2)bindings[1],
        (BaseTextViewRegular)bindings[12],
        (LinearLayout)bindings[18],
        (RecyclerView)bindings[3],
        (RecyclerView)bindings[4]
    );

    // Clears the tag of each bound view; slot 0 is the item's outer ConstraintLayout, which gets
    // no field of its own.
    discountedPriceText.setTag(null);
    discountDescriptionText.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.productImage = (AppCompatImageView)bindings[10];
    this.productImage.setTag(null);
    this.starImageOne = (AppCompatImageView)bindings[6];
    this.starImageOne.setTag(null);
    this.starImageTwo = (AppCompatImageView)bindings[7];
    this.starImageTwo.setTag(null);
    this.starImageThree = (AppCompatImageView)bindings[8];
    this.starImageThree.setTag(null);
    this.starImageFour = (AppCompatImageView)bindings[9];
    this.starImageFour.setTag(null);
    this.titleText = (BaseTextViewRegular)bindings[11];
    this.titleText.setTag(null);
    this.rootLayout = (RelativeLayout)bindings[2];
    this.rootLayout.setTag(null);
    productNameText.setTag(null);
    productImagesPager.setTag(null);
    priceText.setTag(null);
    topTagsLayout.setTag(null);
    bottomTagsLayout.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // Sets bit 0x8 so the first executeBindings fills every view before any variable is set.
    invalidateAll();
  }

  @Override
  public final void setProduct(final Product variable) {
    // The field is assigned before taking the lock; bit 0x2 then makes executeBindings recompute
    // every product-derived value, and id 16 matches the branch in setVariable.
    this.product = variable;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }

  @Override
  public final void setIndicatorVisible(final Boolean variable) {
    // Bit 0x4 only recomputes the rootLayout visibility; id 42 matches the branch in setVariable.
    this.indicatorVisible = variable;
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(42);
    requestRebind();
  }

  // dirty bits: 0x1 actionHandler, 0x2 product, 0x4 indicatorVisible, 0x8 invalidateAll
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copies and clears the flags under the lock, so a setter called during this pass sets fresh
    // bits and requests another rebind instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // get variables
    ProductSelectionCallback actionHandler = this.actionHandler;
    Product product = this.product;
    Boolean indicatorVisible = this.indicatorVisible;
    ArrayList<ProductTag> productBottomTags;
    String stringValueOfDiscountedPrice;
    int ratingsCountVisibility;
    Float productStarCount;
    Integer productTotalRateCount;
    String stringValueOfProductTitle;
    ArrayList<ProductTag> productTopTags;
    String stringValueOfProductPrice;
    String discountDescription;

    // The 0xf mask covers every input bit; with none set, all values stay null or zero and the
    // guarded view updates below are skipped.
    if ((dirtyFlags & 0xfL) != 0L) {
      // Product-derived values need only bit 0x2 (product) or 0x8 (invalidateAll); a change to
      // actionHandler or indicatorVisible alone skips them.
      long productDirtyFlags = dirtyFlags & 0xaL;
      if (productDirtyFlags != 0L) {
        ProductBasketDiscountInfo productDiscountInfo;
        String productTitle;
        String productPrice;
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
          // read product.price
          productPrice = product.getPrice();
        } else {
          productBottomTags = null;
          productDiscountInfo = null;
          productStarCount = null;
          productTotalRateCount = null;
          productTitle = null;
          productTopTags = null;
          productPrice = null;
        }

        // discountInfo can be null even when the product is not; then both the discounted price
        // and the description stay null and clear their views.
        String discountedPrice;
        if (productDiscountInfo != null) {
          // read productDiscountInfo.discountDescription
          discountDescription = productDiscountInfo.getDiscountDescription();
          // read productDiscountInfo.discountedPrice
          discountedPrice = productDiscountInfo.getDiscountedPrice();
        } else {
          discountedPrice = null;
          discountDescription = null;
        }

        // read (product.totalRateCount) != (null)
        boolean hasTotalRateCount = productTotalRateCount != null;
        // read String.valueOf(product.title)
        stringValueOfProductTitle = String.valueOf(productTitle);
        // read String.valueOf(product.price)
        stringValueOfProductPrice = String.valueOf(productPrice);
        if (productDirtyFlags != 0L) {
          dirtyFlags |= hasTotalRateCount ? 0x80L : 0x40L;
        }
        // read String.valueOf(productDiscountInfo.discountedPrice)
        stringValueOfDiscountedPrice = discountedPrice != null ? String.valueOf(discountedPrice) : null;
        // read (product.totalRateCount) != (null) ? View.VISIBLE : View.INVISIBLE
        ratingsCountVisibility = hasTotalRateCount ? View.VISIBLE : View.INVISIBLE;
      } else {
        // Reached when only actionHandler or indicatorVisible changed; these defaults are not
        // applied, because the 0xa-guarded updates below do not run in that case.
        stringValueOfDiscountedPrice = null;
        productBottomTags = null;
        ratingsCountVisibility = 0;
        productStarCount = null;
        productTotalRateCount = null;
        stringValueOfProductTitle = null;
        productTopTags = null;
        stringValueOfProductPrice = null;
        discountDescription = null;
      }
    } else {
      // Reached with no dirty bit at all; every view update below is then skipped.
      stringValueOfDiscountedPrice = null;
      productStarCount = null;
      productTotalRateCount = null;
      ratingsCountVisibility = 0;
      discountDescription = null;
      productBottomTags = null;
      stringValueOfProductTitle = null;
      productTopTags = null;
      stringValueOfProductPrice = null;
    }

    // The rootLayout visibility depends on both product and indicatorVisible, so it is recomputed
    // for bits 0x2, 0x4 or 0x8.
    long indicatorDirtyFlags = dirtyFlags & 0xeL;
    int indicatorLayoutVisibility;
    if (indicatorDirtyFlags != 0L) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(indicatorVisible)
      boolean safeUnboxIndicatorVisible = ViewDataBinding.safeUnbox(indicatorVisible);
      boolean productIndicatorVisibility;
      if (product != null) {
        // read product.indicatorVisibility(safeUnboxIndicatorVisible)
        productIndicatorVisibility = product.indicatorVisibility(safeUnboxIndicatorVisible);
      } else {
        // With no product the layout is hidden with GONE whatever indicatorVisible holds.
        productIndicatorVisibility = false;
      }
      if (indicatorDirtyFlags != 0L) {
        dirtyFlags |= productIndicatorVisibility ? 0x20L : 0x10L;
      }
      // Example: indicatorVisible true and indicatorVisibility(true) returning false gives
      // View.GONE, removing the layout and its space.
      indicatorLayoutVisibility = productIndicatorVisibility ? View.VISIBLE : View.GONE;
    } else {
      // This 0 is not applied, since the 0xe guard below is false whenever this branch runs.
      indicatorLayoutVisibility = 0;
    }

    if ((dirtyFlags & 0xaL) != 0L) {
      TextViewBindingAdapter.setText(this.discountedPriceText, stringValueOfDiscountedPrice);
      TextViewBindingAdapter.setText(this.discountDescriptionText, discountDescription);
      // productImage takes rating position 5, after starImageOne to starImageFour take positions 1
      // to 4; the same starCount decides all five icons.
      CommonViewUtils.setRatingStar(this.productImage, productStarCount, 5);
      // titleText shows the rating count in a formatted pattern and turns INVISIBLE, keeping its
      // space, when totalRateCount is null.
      this.titleText.setVisibility(ratingsCountVisibility);
      MediaUtils.setFormattedText(this.titleText, "wordInParentheses_android", productTotalRateCount, null);
      CommonViewUtils.setRatingStar(this.starImageOne, productStarCount, 1);
      CommonViewUtils.setRatingStar(this.starImageTwo, productStarCount, 2);
      CommonViewUtils.setRatingStar(this.starImageThree, productStarCount, 3);
      CommonViewUtils.setRatingStar(this.starImageFour, productStarCount, 4);
      TextViewBindingAdapter.setText(this.productNameText, stringValueOfProductTitle);
      TextViewBindingAdapter.setText(this.priceText, stringValueOfProductPrice);
      CommonViewUtils.setTags(this.topTagsLayout, productTopTags);
      CommonViewUtils.setTags(this.bottomTagsLayout, productBottomTags);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      this.rootLayout.setVisibility(indicatorLayoutVisibility);
    }
    // The slider depends on product and actionHandler (bits 0x2 and 0x1, plus 0x8) but not on
    // indicatorVisible.
    if ((dirtyFlags & 0xbL) != 0L) {
      MediaUtils.bindImageSlider(this.productImagesPager, product, this.indicator, actionHandler);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any set bit, including the 0x8 left by invalidateAll, means a rebind is still pending.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Routes the id-based setter: ids 8, 16 and 42 match the ids reported through
    // notifyPropertyChanged, and any other id returns false so the caller knows this layout does
    // not use that variable.
    boolean variableSet = true;
    if (8 == variableId) {
      // actionHandler has no setter override in this class, so its bit 0x1 is set inline here.
      this.actionHandler = (ProductSelectionCallback) variable;
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
    } else if (16 == variableId) {
      setProduct((Product) variable);
    } else if (42 == variableId) {
      setIndicatorVisible((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Overwrites the flags rather than OR-ing them, since 0x8 alone already passes every mask
      // used in executeBindings.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always reports no change, as this binding tracks no observable fields.
    return false;
  }
}
