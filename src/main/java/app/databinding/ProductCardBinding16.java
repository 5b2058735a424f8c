/*
 * Binds a Product to a product card. The setters and setVariable store the product, a
 * ProductSelectionCallback or a showIndicator flag, set a bit in mDirtyFlags and request a rebind.
 * Later, executeBindings reads and clears those bits under the object lock to decide which views
 * to refresh. The product fills the title, prices, discount text, five rating stars, rating count,
 * color count and tag lists. The indicator's visibility depends on both the product and the flag,
 * and the image slider is bound with the product and the callback. Bit 1 is the callback, 2 the
 * product, 4 the flag and 8 a full invalidation.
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
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import app.callbacks.ProductSelectionCallback;
import app.common.CommonViewUtils;
import app.media.MediaUtils;
import ro.belrator.global.R;

public final class ProductCardBinding16 extends ProductCardBindingBase2 {
   /**
    * Maps layout view ids to slots 17 to 23 of the bindings array, while slots 0 to 16 are found
    * by mapBindings through the views' binding tags.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   /**
    * Starting at -1 sets every bit, so a bind is pending from construction until the first
    * executeBindings clears it.
    */
   public long mDirtyFlags = -1L;
   public final AppCompatImageView mboundView10;
   public final BaseTextViewRegular mboundView11;
   public final BaseTextViewRegular mboundView16;
   public final AppCompatImageView mboundView6;
   public final AppCompatImageView mboundView7;
   public final AppCompatImageView mboundView8;
   public final AppCompatImageView mboundView9;

   static {
      VIEW_ID_MAP.put(R.id.cardViewProduct, 17);
      VIEW_ID_MAP.put(R.id.cardViewProductIcon, 18);
      VIEW_ID_MAP.put(R.id.ratingStarsLayout, 19);
      VIEW_ID_MAP.put(R.id.productPriceLayout, 20);
      VIEW_ID_MAP.put(R.id.basketBadgeLayout, 21);
      VIEW_ID_MAP.put(R.id.optionColorLayout, 22);
      VIEW_ID_MAP.put(R.id.basketFromFavorite, 23);
   }

   public ProductCardBinding16(View view, DataBindingComponent component) {
      // 24 is the size of the bindings array, one slot per indexed view, with the root at slot 0.
      this(view, component, ViewDataBinding.mapBindings(component, view, 24, null, VIEW_ID_MAP));
   }

   private ProductCardBinding16(View view, DataBindingComponent component, Object[] bindings) {
      // The slot order must match the base constructor's parameters, and each cast throws
      // ClassCastException if the layout holds a different view type at that slot.
      super(component, view, (BaseTextViewBold) bindings[14], (BaseTextViewSemiBold) bindings[13],
            (BaseAppCompatButton) bindings[23], (CardView) bindings[17], (AppCompatImageView) bindings[18],
            (LinearLayout) bindings[15], (IndicatorView) bindings[2], (BaseTextViewRegular) bindings[5],
            (ViewPager2) bindings[1], (BaseTextViewRegular) bindings[12], (LinearLayout) bindings[19],
            (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
      LinearLayout basketBadgeLayout = (LinearLayout) bindings[21];
      LinearLayout optionColorsLayout = (LinearLayout) bindings[22];
      RelativeLayout productPriceLayout = (RelativeLayout) bindings[20];
      // The tags on the collected views are cleared once the views have been found.
      discountedPriceText.setTag(null);
      discountDescriptionText.setTag(null);
      optionColorLayout.setTag(null);
      indicatorView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      mboundView10 = (AppCompatImageView) bindings[10];
      mboundView10.setTag(null);
      mboundView11 = (BaseTextViewRegular) bindings[11];
      mboundView11.setTag(null);
      mboundView16 = (BaseTextViewRegular) bindings[16];
      mboundView16.setTag(null);
      mboundView6 = (AppCompatImageView) bindings[6];
      mboundView6.setTag(null);
      mboundView7 = (AppCompatImageView) bindings[7];
      mboundView7.setTag(null);
      mboundView8 = (AppCompatImageView) bindings[8];
      mboundView8.setTag(null);
      mboundView9 = (AppCompatImageView) bindings[9];
      mboundView9.setTag(null);
      titleText.setTag(null);
      imagePager.setTag(null);
      priceText.setTag(null);
      topTagsList.setTag(null);
      bottomTagsList.setTag(null);
      // setRootTag links the root view to this binding, and invalidateAll then schedules the first
      // full bind.
      setRootTag(view);
      invalidateAll();
   }

   public final void setProduct(Product product) {
      this.product = product;
      // Flag updates and the read-and-clear in executeBindings share the object lock, so a change
      // made during a binding pass is kept for the next pass instead of being lost.
      synchronized (this) {
         mDirtyFlags |= 2L;
      }
      // 16 is the product's variable id, the same id setVariable sends to this method.
      notifyPropertyChanged(16);
      super.requestRebind();
   }

   public final void setShowIndicator(Boolean showIndicator) {
      this.showIndicator = showIndicator;
      synchronized (this) {
         mDirtyFlags |= 4L;
      }
      notifyPropertyChanged(42);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The flags are snapshotted and cleared under the lock, and setters called while views are
      // being updated set new bits and request another pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ProductSelectionCallback callback = this.productCallback;
      Product product = this.product;
      Boolean showIndicator = this.showIndicator;
      ArrayList<ProductTag> bottomTags;
      String discountedPriceString;
      int colorCountVisibility;
      int rateCountVisibility;
      Float starCount;
      Integer totalRateCount;
      String optionColorCountText;
      String titleString;
      ArrayList<ProductTag> topTags;
      String priceString;
      String discountDescription;
      // 0xf covers all four input bits. Product values are computed only under mask 0xa (product
      // or full invalidation); otherwise they stay null or 0 and are never applied.
      if ((0xfL & dirtyFlags) != 0L) {
         long productFlags = dirtyFlags & 0xaL;
         if (productFlags != 0L) {
            ProductBasketDiscountInfo discountInfo;
            String title;
            String price;
            Integer optionColorCount;
            if (product != null) {
               bottomTags = product.getBottomTags();
               discountInfo = product.getDiscountInfo();
               starCount = product.getStarCount();
               totalRateCount = product.getTotalRateCount();
               optionColorCountText = product.getOptionColorCountText();
               title = product.getTitle();
               topTags = product.getTopTags();
               price = product.getPrice();
               optionColorCount = product.getOptionColorCount();
            } else {
               bottomTags = null;
               discountInfo = null;
               starCount = null;
               totalRateCount = null;
               optionColorCountText = null;
               title = null;
               topTags = null;
               price = null;
               optionColorCount = null;
            }
            String discountedPrice;
            if (discountInfo != null) {
               discountDescription = discountInfo.getDiscountDescription();
               discountedPrice = discountInfo.getDiscountedPrice();
            } else {
               discountedPrice = null;
               discountDescription = null;
            }
            int hasRateCount;
            // The rate count shows whenever a count object exists, even when it is 0; only a
            // missing count hides it.
            if (totalRateCount != null) {
               hasRateCount = 1;
            } else {
               hasRateCount = 0;
            }
            // String.valueOf turns a null title into the text "null", not an empty string. The
            // price behaves the same way.
            titleString = String.valueOf(title);
            priceString = String.valueOf(price);
            // safeUnbox turns a null count into 0, so a missing color count is treated like one
            // color or fewer.
            int colorCount = ViewDataBinding.safeUnbox(optionColorCount);
            if (productFlags != 0L) {
               // The extra bits set on the local copy here and below (16 to 512) only record which
               // branch was taken, and nothing later in this method reads them.
               dirtyFlags |= hasRateCount != 0 ? 512L : 256L;
            }
            discountedPriceString = discountedPrice;
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden view keeps its space.
            rateCountVisibility = hasRateCount != 0 ? 0 : 4;
            int hasManyColors;
            // Colors show only for more than one option: a count of 3 gives visibility 0, while a
            // count of 1 or null gives 4.
            if (colorCount > 1) {
               hasManyColors = 1;
            } else {
               hasManyColors = 0;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
               dirtyFlags |= hasManyColors != 0 ? 128L : 64L;
            }
            colorCountVisibility = hasManyColors != 0 ? 0 : 4;
         } else {
            discountedPriceString = null;
            colorCountVisibility = 0;
            bottomTags = null;
            rateCountVisibility = 0;
            starCount = null;
            totalRateCount = null;
            optionColorCountText = null;
            titleString = null;
            topTags = null;
            priceString = null;
            discountDescription = null;
         }
      } else {
         discountedPriceString = null;
         starCount = null;
         rateCountVisibility = 0;
         colorCountVisibility = 0;
         discountDescription = null;
         bottomTags = null;
         totalRateCount = null;
         optionColorCountText = null;
         titleString = null;
         topTags = null;
         priceString = null;
      }
      // Mask 0xe means the product, the flag or a full invalidation can change the indicator.
      long indicatorFlags = dirtyFlags & 0xeL;
      int indicatorVisibilityValue;
      if (indicatorFlags != 0L) {
         // A null flag unboxes to false before the product decides, and with no product the
         // indicator is set invisible.
         boolean show = ViewDataBinding.safeUnbox(showIndicator);
         boolean indicatorVisible;
         if (product != null) {
            indicatorVisible = product.indicatorVisibility(show);
         } else {
            indicatorVisible = false;
         }
         if (indicatorFlags != 0L) {
            dirtyFlags |= indicatorVisible ? 32L : 16L;
         }
         indicatorVisibilityValue = indicatorVisible ? 0 : 4;
      } else {
         indicatorVisibilityValue = 0;
      }
      // All product-driven views update together under mask 0xa, so a change to only the callback
      // or only the flag skips them.
      if ((0xaL & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(discountedPriceText, discountedPriceString);
         TextViewBindingAdapter.setText(discountDescriptionText, discountDescription);
         optionColorLayout.setVisibility(colorCountVisibility);
         // Each star view gets its position and the same starCount: mboundView6 to mboundView9 are
         // positions 1 to 4, and mboundView10 is position 5.
         CommonViewUtils.setRatingStar(mboundView10, starCount, 5);
         mboundView11.setVisibility(rateCountVisibility);
         MediaUtils.setFormattedText(mboundView11, "wordInParentheses_android", totalRateCount, null);
         MediaUtils.setFormattedText(this.mboundView16, "colorCount_android", optionColorCountText, null);
         CommonViewUtils.setRatingStar(mboundView6, starCount, 1);
         CommonViewUtils.setRatingStar(mboundView7, starCount, 2);
         CommonViewUtils.setRatingStar(mboundView8, starCount, 3);
         CommonViewUtils.setRatingStar(mboundView9, starCount, 4);
         TextViewBindingAdapter.setText(titleText, titleString);
         TextViewBindingAdapter.setText(priceText, priceString);
         CommonViewUtils.setTags(this.topTagsList, topTags);
         CommonViewUtils.setTags(bottomTagsList, bottomTags);
      }
      if ((dirtyFlags & 0xeL) != 0L) {
         indicatorView.setVisibility(indicatorVisibilityValue);
      }
      // Mask 0xb rebinds the slider when the callback, the product or everything changes, but not
      // on a flag-only change, even though the slider also receives indicatorView.
      if ((dirtyFlags & 0xbL) != 0L) {
         MediaUtils.bindImageSliderWithIndicator(this.imagePager, product, indicatorView, callback);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This assigns bit 8 instead of OR-ing it, because bit 8 alone is in every update mask
         // (0xa, 0xb, 0xe, 0xf).
         mDirtyFlags = 8L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Ids 8, 16 and 42 select the callback, the product and the flag, and any other id returns
      // false. A value of the wrong type throws ClassCastException.
      if (8 == variableId) {
         // The callback has no setter of its own, so its field, bit 1, notification and rebind are
         // done inline here.
         this.productCallback = (ProductSelectionCallback) variable;
         synchronized (this) {
            mDirtyFlags |= 1L;
         }
         notifyPropertyChanged(8);
         super.requestRebind();
      } else if (16 == variableId) {
         setProduct((Product) variable);
      } else {
         if (42 != variableId) {
            return false;
         }
         setShowIndicator((Boolean) variable);
      }
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so no field change is ever handled.
      return false;
   }
}
