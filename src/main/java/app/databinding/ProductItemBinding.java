/*
 * Binds one product card layout. Callers set a ProductSelectionCallback, a Product and an
 * indicator flag, and each setter marks a dirty bit and requests a rebind. executeBindings later
 * reads and clears those bits under the object's lock, derives texts, star inputs, tags and
 * visibilities from the Product, and writes only the views whose inputs changed. The views are
 * located once by mapBindings using sViewsWithIds and handed to BaseProductBinding, which holds
 * the three variable fields this class reads.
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

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewBoldWithLine;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.product.ProductTag;
import com.belrator.android.network.model.product.Product;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import ro.belrator.global.R;

public final class ProductItemBinding extends BaseProductBinding {
  /**
   * Maps layout ids of views that carry no binding expressions to their slots, 16 to 21, in the
   * array that mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds;
  
  // Dirty bits: 1 callback, 2 product, 4 indicatorVisible, 8 invalidate all.
  public long mDirtyFlags = -1L;
  
  /**
   * The five star images occupy slots 6 to 10 in order, star1View at 6 through star5View at 10;
   * each receives the same star count with its own position.
   */
  public final AppCompatImageView star5View;
  
  public final BaseTextViewRegular rateCountText;
  
  public final BaseTextViewRegular colorCountText;
  
  public final AppCompatImageView star1View;
  
  public final AppCompatImageView star2View;
  
  public final AppCompatImageView star3View;
  
  public final AppCompatImageView star4View;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.cardViewProduct, 16);
    sViewsWithIds.put(R.id.cardViewProductIcon, 17);
    sViewsWithIds.put(R.id.ratingStarsLayout, 18);
    sViewsWithIds.put(R.id.productPriceLayout, 19);
    sViewsWithIds.put(R.id.optionColorLayout, 20);
    sViewsWithIds.put(R.id.basketFromFavorite, 21);
  }
  
  public ProductItemBinding(View view, DataBindingComponent bindingComponent) {
    // The array size 22 covers slots 0 to 21, and slot 0 is the root ConstraintLayout.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
  }
  
  private ProductItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Passes the shared views to BaseProductBinding by slot; for example, slot 21 is the
    // basketFromFavorite button and slots 3 and 4 are the two RecyclerViews.
    super(bindingComponent, view, (BaseAppCompatButton)bindings[21], (CardView)bindings[16], (AppCompatImageView)bindings[17], (LinearLayout)bindings[14], (IndicatorView)bindings[2], (BaseTextViewRegular)bindings[5], (ViewPager2)bindings[1], (BaseTextViewBoldWithLine)bindings[12], (BaseTextViewBold)bindings[13], (LinearLayout)bindings[18], (RecyclerView)bindings[3], (RecyclerView)bindings[4]);
    // Clears the tags that mapBindings matched on to find the bound views.
    this.colorCountLayout.setTag(null);
    this.indicatorView.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.star5View = (AppCompatImageView)bindings[10];
    this.star5View.setTag(null);
    this.rateCountText = (BaseTextViewRegular)bindings[11];
    this.rateCountText.setTag(null);
    this.colorCountText = (BaseTextViewRegular)bindings[15];
    this.colorCountText.setTag(null);
    this.star1View = (AppCompatImageView)bindings[6];
    this.star1View.setTag(null);
    this.star2View = (AppCompatImageView)bindings[7];
    this.star2View.setTag(null);
    this.star3View = (AppCompatImageView)bindings[8];
    this.star3View.setTag(null);
    this.star4View = (AppCompatImageView)bindings[9];
    this.star4View.setTag(null);
    this.productTitle.setTag(null);
    this.productsViewPager2.setTag(null);
    this.saleText.setTag(null);
    this.saleValue.setTag(null);
    this.tagText.setTag(null);
    this.tagText2.setTag(null);
    setRootTag(view);
    // invalidateAll replaces the initial -1 flags with the invalidate-all bit 8, so the first
    // executeBindings fills every view.
    invalidateAll();
  }
  
  /**
   * Stores the product before setting bit 2, so executeBindings, which reads the field after
   * taking the flags, sees the new value; id 16 is the same one setVariable routes here.
   */
  public final void setProduct(Product product) {
    this.product = product;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  
  /**
   * Null is accepted; safeUnbox later treats it as false.
   */
  public final void setIndicatorVisible(Boolean indicatorVisible) {
    this.indicatorVisible = indicatorVisible;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  
  @Override
  public final void executeBindings() {
    // The flags are copied and reset inside the lock, so a setter running during the bind marks
    // new work for the next pass instead of having it cleared.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ProductSelectionCallback productSelectionCallback = this.callback;
    Product product = this.product;
    Boolean bool = this.indicatorVisible;
    ArrayList<ProductTag> bottomTags;
    int rateCountVisibility;
    int colorCountVisibility;
    Float starCount;
    Integer totalRateCount;
    String optionColorCountText;
    String titleText;
    ArrayList<ProductTag> topTags;
    String oldPriceText;
    String priceText;
    // 0xF means any input changed; 0xA narrows this to a product change or invalidate-all, the
    // only cases that recompute product-derived values.
    if ((0xFL & dirtyFlags) != 0L) {
      long productFlags = dirtyFlags & 0xAL;
      if (productFlags != 0L) {
        String title;
        String oldPrice;
        String price;
        Integer optionColorCount;
        // A null product leaves every derived value null, which hides the rate count and the
        // colour count.
        if (product != null) {
          bottomTags = product.getBottomTags();
          starCount = product.getStarCount();
          totalRateCount = product.getTotalRateCount();
          optionColorCountText = product.getOptionColorCountText();
          title = product.getTitle();
          topTags = product.getTopTags();
          oldPrice = product.getOldPrice();
          price = product.getPrice();
          optionColorCount = product.getOptionColorCount();
        } else {
          bottomTags = null;
          starCount = null;
          totalRateCount = null;
          optionColorCountText = null;
          title = null;
          topTags = null;
          oldPrice = null;
          price = null;
          optionColorCount = null;
        }
        boolean hasRateCount = totalRateCount != null;
        titleText = String.valueOf(title);
        oldPriceText = String.valueOf(oldPrice);
        priceText = String.valueOf(price);
        // safeUnbox turns a null count into 0.
        int colorCount = ViewDataBinding.safeUnbox(optionColorCount);
        if (productFlags != 0L) {
          dirtyFlags |= hasRateCount ? 512L : 256L;
        }
        // 0 and 4 are View.VISIBLE and View.INVISIBLE; invisible keeps the view's space in the
        // layout.
        rateCountVisibility = hasRateCount ? 0 : 4;
        // Example: a colour count of 3 gives VISIBLE, while 1 or a null count, unboxed to 0, gives
        // INVISIBLE.
        boolean hasManyColors = colorCount > 1;
        if ((dirtyFlags & 0xAL) != 0L) {
          dirtyFlags |= hasManyColors ? 128L : 64L;
        }
        colorCountVisibility = hasManyColors ? 0 : 4;
      } else {
        bottomTags = null;
        starCount = null;
        totalRateCount = null;
        optionColorCountText = null;
        titleText = null;
        topTags = null;
        oldPriceText = null;
        priceText = null;
        rateCountVisibility = 0;
        colorCountVisibility = 0;
      }
    } else {
      totalRateCount = null;
      starCount = null;
      bottomTags = null;
      optionColorCountText = null;
      titleText = null;
      topTags = null;
      oldPriceText = null;
      priceText = null;
      rateCountVisibility = 0;
      colorCountVisibility = 0;
    }
    // 0xE covers product, indicator flag or invalidate-all; a callback change alone does not
    // recompute the indicator.
    long indicatorFlags = dirtyFlags & 0xEL;
    int indicatorVisibility;
    if (indicatorFlags != 0L) {
      boolean visible = ViewDataBinding.safeUnbox(bool);
      boolean showIndicator;
      // The product decides from the flag, with a null flag passed as false; without a product the
      // indicator is hidden.
      if (product != null) {
        showIndicator = product.indicatorVisibility(visible);
      } else {
        showIndicator = false;
      }
      if (indicatorFlags != 0L) {
        dirtyFlags |= showIndicator ? 32L : 16L;
      }
      indicatorVisibility = showIndicator ? 0 : 4;
    } else {
      indicatorVisibility = 0;
    }
    // Product-derived views are written only on a product change or full invalidation, so toggling
    // the indicator flag leaves texts, stars and tags untouched.
    if ((0xAL & dirtyFlags) != 0L) {
      this.colorCountLayout.setVisibility(colorCountVisibility);
      CommonViewUtils.setRatingStar(this.star5View, starCount, 5);
      this.rateCountText.setVisibility(rateCountVisibility);
      MediaUtils.setFormattedText(this.rateCountText, "wordInParentheses_android", totalRateCount, null);
      MediaUtils.setFormattedText(this.colorCountText, "colorCount_android", optionColorCountText, null);
      CommonViewUtils.setRatingStar(this.star1View, starCount, 1);
      CommonViewUtils.setRatingStar(this.star2View, starCount, 2);
      CommonViewUtils.setRatingStar(this.star3View, starCount, 3);
      CommonViewUtils.setRatingStar(this.star4View, starCount, 4);
      TextViewBindingAdapter.setText(this.productTitle, titleText);
      TextViewBindingAdapter.setText(this.saleText, oldPriceText);
      TextViewBindingAdapter.setText(this.saleValue, priceText);
      CommonViewUtils.setTags(this.tagText, topTags);
      CommonViewUtils.setTags(this.tagText2, bottomTags);
    } 
    if ((dirtyFlags & 0xEL) != 0L)
      this.indicatorView.setVisibility(indicatorVisibility); 
    // 0xB means the slider is rebound when the callback, the product or invalidate-all is set, and
    // indicatorView is passed to it alongside the product.
    if ((dirtyFlags & 0xBL) != 0L)
      MediaUtils.bindImageSliderWithIndicator(this.productsViewPager2, product, this.indicatorView, productSelectionCallback); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the initial -1, means executeBindings still has work.
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never reports a handled field change.
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object value) {
    // Ids 8, 16 and 42 match those passed to notifyPropertyChanged; the callback has no dedicated
    // setter here, so its bit 1 is set inline.
    if (8 == variableId) {
      this.callback = (ProductSelectionCallback)value;
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
    } else if (16 == variableId) {
      setProduct((Product)value);
    } else {
      // Unknown ids return false so the caller knows this layout lacks that variable; a value of
      // the wrong type fails with ClassCastException at the cast.
      if (42 != variableId)
        return false; 
      setIndicatorVisible((Boolean)value);
    } 
    return true;
  }
}
