/*
 * Binds a product detail screen's views to a product model, a selected variant, a product id, a
 * fragment and a view model, and sends five view clicks back to the fragment. Each setter stores
 * its value, sets one bit in dirtyFlags under a lock and asks for a rebind. executeBindings later
 * takes a snapshot of those bits, clears them and updates only the views whose inputs changed,
 * then runs the two included layout bindings. Bit 256 is set by invalidateAll and forces every
 * group of updates, including the one-time wiring of click listeners and static text. Clicks need
 * the fragment to be set first; with no fragment, every click does nothing.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewBoldWithLine;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.productDetail.Price;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.network.model.productDetail.Size;
import com.belrator.android.ui.StaticPageWebViewActivity;
import com.belrator.android.ui.productdetail.ProductDetailFragment;
import com.belrator.android.ui.productdetail.ProductDetailViewModel;
import com.belrator.android.ui.searchstore.SearchStoreFragment;

import app.media.MediaUtils;
import app.databinding.ClickCallback;
import click.ClickListener;
import app.common.AppUtils;
import app.productdetail.SearchOnStoreTracking;
import comments.CommentSummary;
import util.ViewUtils;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

/**
 * The ClickCallback interface lets each ClickListener below hand its click back to
 * _internalCallbackOnClick, together with the id it was built with.
 */
public final class ProductDetailBindingImpl extends ProductDetailBinding implements ClickCallback {
   /**
    * Tells mapBindings which binding slots hold included layouts, so those slots get child binding
    * objects instead of plain views.
    */
   public static final IncludedLayouts includedLayouts;
   /**
    * Maps view ids to binding slots 19 to 94, so views found only by their id still end up at a
    * fixed index in the bindings array.
    */
   public static final SparseIntArray sparseIdIndexes;
   /**
    * Built with id 1 and attached to ratingLayout; a click calls onFindBodyClick on the fragment.
    */
   public final ClickListener clickCallback1;
   /**
    * Built with id 2 and attached to infoLayout; a click starts the store search flow.
    */
   public final ClickListener clickCallback2;
   /**
    * Built with id 3 and attached to cartLayout; a click opens the healthy touch web page.
    */
   public final ClickListener clickCallback3;
   /**
    * Built with id 4 and attached to bottomLayout; a click calls hideSizeInfo on the fragment.
    */
   public final ClickListener clickCallback4;
   /**
    * Built with id 5 and attached to shareLayout; a click also calls onFindBodyClick, the same as
    * id 1.
    */
   public final ClickListener clickCallback5;
   /**
    * Bit map of pending changes: 1 rating include field, 2 content include field, 4 productId, 8
    * variant, 16 fragment, 32 product, 128 viewModel, 256 full refresh. Every read and write of
    * this field happens inside synchronized(this).
    */
   public long dirtyFlags;
   /**
    * Held here and not in the base class. executeBindings fills it with the same HTML text as
    * exploreTheBodyTextSecond.
    */
   public final BaseTextViewSemiBold exploreTheBodyText;
   public final BaseTextViewSemiBold exploreTheBodyTextSecond;
   /**
    * Shows firstPrice, and is hidden or shown together with originalPriceText1.
    */
   public final BaseTextViewBoldWithLine firstPriceText;
   /**
    * Shows displayedPrice, the same text that nameText gets.
    */
   public final BaseTextViewBoldWithLine priceText2;

   static {
      // 95 is the total number of binding slots, and it matches the count passed to mapBindings.
      IncludedLayouts includes = new IncludedLayouts(95);
      includedLayouts = includes;
      // Layout index 0, the root, holds the content_added_basket_item include in slot 18. That
      // slot becomes reviewSection.
      includes.setIncludes(0, new String[]{"content_added_basket_item"}, new int[]{18}, new int[]{R.layout.content_added_basket_item});
      // Layout index 2, the LinearLayout in slot 2, holds the rating include in slot 17. That slot
      // becomes sectionView.
      includes.setIncludes(2, new String[]{"rating_layout_for_product_detail"}, new int[]{17}, new int[]{R.layout.rating_layout_for_product_detail});
      SparseIntArray ids = new SparseIntArray();
      sparseIdIndexes = ids;
      ids.put(R.id.pager, 19);
      ids.put(R.id.indicator, 20);
      ids.put(R.id.productClose, 21);
      ids.put(R.id.recyclerCampaingTag, 22);
      ids.put(R.id.productDetailTabConstraint, 23);
      ids.put(R.id.favoriteProductDetail, 24);
      ids.put(R.id.productDetailFavorite, 25);
      ids.put(R.id.shareProductDetail, 26);
      ids.put(R.id.btnShareProduct, 27);
      ids.put(R.id.productDetailBasket, 28);
      ids.put(R.id.productDetailFrameLayout, 29);
      ids.put(R.id.scrollCardViewOverlay, 30);
      ids.put(R.id.scrollCardView, 31);
      ids.put(R.id.scrollImage, 32);
      ids.put(R.id.productDetailLayout, 33);
      ids.put(R.id.recyclerDetailTag, 34);
      ids.put(R.id.productInfoLayout, 35);
      ids.put(R.id.productTitleText, 36);
      ids.put(R.id.priceLinearLayout, 37);
      ids.put(R.id.priceValuesLayout, 38);
      ids.put(R.id.priceValuesWithBasketBadgeLayout, 39);
      ids.put(R.id.basketBadgePercentLayout, 40);
      ids.put(R.id.basketPercentDiscountPrice, 41);
      ids.put(R.id.basketPercentDiscountTitle, 42);
      ids.put(R.id.basketBadgeLayout, 43);
      ids.put(R.id.basketDiscountTitle, 44);
      ids.put(R.id.basketDiscountPrice, 45);
      ids.put(R.id.scrollViewProductDetail, 46);
      ids.put(R.id.scrollConstraint, 47);
      ids.put(R.id.tvSizeTable, 48);
      ids.put(R.id.sizeText, 49);
      ids.put(R.id.recyclerProductSize, 50);
      ids.put(R.id.sizeHeightText, 51);
      ids.put(R.id.recyclerProductSizeHeight, 52);
      ids.put(R.id.colorInfoText, 53);
      ids.put(R.id.colorSizeText, 54);
      ids.put(R.id.colorScrollView, 55);
      ids.put(R.id.colorFiltersContainer, 56);
      ids.put(R.id.mannequinInformationLayout, 57);
      ids.put(R.id.mannequinInfo, 58);
      ids.put(R.id.mannequinInfoText, 59);
      ids.put(R.id.childMannequinInformationLayout, 60);
      ids.put(R.id.childMannequinInfo, 61);
      ids.put(R.id.childMannequinInfoText, 62);
      ids.put(R.id.productDescriptionLayout, 63);
      ids.put(R.id.productDescriptionInfo, 64);
      ids.put(R.id.productDescriptionText, 65);
      ids.put(R.id.productPropertiesInfo, 66);
      ids.put(R.id.productPropertiesText, 67);
      ids.put(R.id.combineProductsLayout, 68);
      ids.put(R.id.complementaryProductLayout, 69);
      ids.put(R.id.complementaryProductTitleText, 70);
      ids.put(R.id.recyclerComplementaryProductList, 71);
      ids.put(R.id.similarProductLayout, 72);
      ids.put(R.id.similarProductTitleText, 73);
      ids.put(R.id.recyclerSimilarProductList, 74);
      ids.put(R.id.cargoTimeReturnLayout, 75);
      ids.put(R.id.groupCargoTime, 76);
      ids.put(R.id.cargoTimeImage, 77);
      ids.put(R.id.cargoTimeText, 78);
      ids.put(R.id.clGuideLine, 79);
      ids.put(R.id.brackets, 80);
      ids.put(R.id.unLimitedRefundImage, 81);
      ids.put(R.id.unLimitedRefundText, 82);
      ids.put(R.id.deliveryStoreText, 83);
      ids.put(R.id.paymentMethods, 84);
      ids.put(R.id.paymentMethodsInfo, 85);
      ids.put(R.id.clPaymentMethodsDescription, 86);
      ids.put(R.id.llCashOnDelivery, 87);
      ids.put(R.id.tvCashOnDelivery, 88);
      ids.put(R.id.llCreditCard, 89);
      ids.put(R.id.tvCreditCard, 90);
      ids.put(R.id.llMasterPass, 91);
      ids.put(R.id.tvMasterPass, 92);
      ids.put(R.id.llHealthyTouch, 93);
      ids.put(R.id.healthy_touch_container, 94);
   }

   public ProductDetailBindingImpl(View root, DataBindingComponent component) {
      // mapBindings walks the inflated view tree once and fills an array of 95 slots, using the
      // include table and the id table. The private constructor then casts each slot to its view
      // type.
      this(component, root, ViewDataBinding.mapBindings(component, root, 95, includedLayouts, sparseIdIndexes));
   }

   /**
    * Each cast index in the super call must match the slot given in the static tables or the
    * layout tags. A mismatch throws ClassCastException when the screen is inflated.
    */
   private ProductDetailBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root,
            (BaseTextViewBold)bindings[1],
            (LinearLayout)bindings[43],
            (LinearLayout)bindings[40],
            (BaseTextViewBold)bindings[45],
            (BaseTextViewSemiBold)bindings[44],
            (BaseTextViewSemiBold)bindings[41],
            (BaseTextViewMedium)bindings[42],
            (AppCompatImageButton)bindings[27],
            (BaseTextViewRegular)bindings[54],
            (LinearLayout)bindings[68],
            (LinearLayout)bindings[69],
            (ConstraintLayout)bindings[12],
            (LinearLayoutCompat)bindings[9],
            (LinearLayoutCompat)bindings[15],
            (CardView)bindings[24],
            (ConstraintLayout)bindings[14],
            (BaseTextViewBoldWithLine)bindings[4],
            (RelativeLayout)bindings[13],
            (CircleIndicator3)bindings[20],
            (BaseTextViewRegular)bindings[3],
            (View)bindings[8],
            (ViewPager2)bindings[19],
            (BaseTextViewBold)bindings[5],
            (LinearLayout)bindings[38],
            (LinearLayout)bindings[39],
            (AppCompatImageView)bindings[21],
            (ConstraintLayout)bindings[63],
            (BaseTextViewRegular)bindings[65],
            (CardView)bindings[28],
            (ConstraintLayout)bindings[0],
            (AppCompatImageView)bindings[25],
            (ConstraintLayout)bindings[11],
            (BaseTextViewMedium)bindings[36],
            (ProductDetailBinding3)bindings[17],
            (RecyclerView)bindings[22],
            (RecyclerView)bindings[71],
            (RecyclerView)bindings[50],
            (RecyclerView)bindings[52],
            (RecyclerView)bindings[74],
            (CardView)bindings[31],
            (RelativeLayout)bindings[30],
            (ConstraintLayout)bindings[47],
            (ScrollView)bindings[46],
            (LinearLayout)bindings[72],
            (BaseTextViewBold)bindings[51],
            (ProductDetailContentBinding)bindings[18],
            (BaseTextViewRegular)bindings[48]);
      // All bits are set while the fields are still being wired. invalidateAll at the end of the
      // constructor then replaces them with just 256.
      this.dirtyFlags = -1L;
      // Clearing the binding tags stops mapBindings from handling these views again if the tree is
      // scanned a second time.
      this.titleText.setTag((String)null);
      this.infoLayout.setTag((String)null);
      this.ratingLayout.setTag((String)null);
      this.shareLayout.setTag((String)null);
      this.bottomLayout.setTag((String)null);
      this.originalPriceText1.setTag((String)null);
      this.cartLayout.setTag((String)null);
      BaseTextViewSemiBold exploreText = (BaseTextViewSemiBold)bindings[10];
      this.exploreTheBodyText = exploreText;
      exploreText.setTag((String)null);
      exploreText = (BaseTextViewSemiBold)bindings[16];
      this.exploreTheBodyTextSecond = exploreText;
      exploreText.setTag((String)null);
      ((LinearLayout)bindings[2]).setTag((String)null);
      BaseTextViewBoldWithLine lineText = (BaseTextViewBoldWithLine)bindings[6];
      this.firstPriceText = lineText;
      lineText.setTag((String)null);
      lineText = (BaseTextViewBoldWithLine)bindings[7];
      this.priceText2 = lineText;
      lineText.setTag((String)null);
      this.stockText.setTag((String)null);
      this.divider.setTag((String)null);
      this.nameText.setTag((String)null);
      this.campaignLayout.setTag((String)null);
      this.stockLayout.setTag((String)null);
      // Registers the two include bindings as children, so they share this binding's lifecycle
      // owner and rebind scheduling.
      this.setContainedBinding(this.sectionView);
      this.setContainedBinding(this.reviewSection);
      this.setRootTag(root);
      // The ids given here are the same ids that _internalCallbackOnClick switches on. Changing
      // one means changing both.
      this.clickCallback1 = new ClickListener(this, 1);
      this.clickCallback2 = new ClickListener(this, 2);
      this.clickCallback5 = new ClickListener(this, 5);
      this.clickCallback3 = new ClickListener(this, 3);
      this.clickCallback4 = new ClickListener(this, 4);
      // Must run last, because it calls invalidateAll on sectionView and reviewSection and asks
      // for a rebind. Those must already be assigned.
      this.invalidateAll();
   }

   @Override
   public final void bindVariant(CommentSummary variant) {
      this.variant = variant;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(14);
      // Asks for a rebind instead of binding at once. Several setters called in a row are then
      // handled by a single executeBindings pass.
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Copies the flags and clears them in one locked step. A setter that runs during this pass
      // then sets its bit again for the next pass and is not lost.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String productId = this.productId;
      CommentSummary selectedVariant = this.variant;
      ProductDetailFragment fragment = this.fragment;
      ProductModel product = this.product;
      ProductDetailViewModel viewModel = this.viewModel;
      // 0x120 is bit 32 (product) or bit 256 (full refresh). Either one recomputes every value
      // derived from the product.
      long productDirty = dirtyFlags & 0x120L;
      int firstPriceVisibility;
      String price;
      int bodySizeVisibility;
      int hasPrice;
      int priceColor;
      String modelCode;
      int dividerVisibility;
      int propertiesVisibility;
      String firstPrice;
      if (productDirty != 0L) {
         Boolean bodySizeExist;
         boolean hasStockAlertText;
         HashMap<String, String> properties;
         Price productPrice;
         if (product != null) {
            bodySizeExist = product.isBodySizeExist();
            modelCode = product.getModelCode();
            hasStockAlertText = product.hasStockAlertText();
            properties = product.getProperties();
            productPrice = product.getPrice();
         } else {
            bodySizeExist = null;
            modelCode = null;
            hasStockAlertText = false;
            properties = null;
            productPrice = null;
         }

         if (productDirty != 0L) {
            // Records the chosen branch only in the local copy of the flags, because the field
            // itself was already cleared above.
            dirtyFlags |= hasStockAlertText ? 262144L : 131072L;
         }

         // safeUnbox turns a null Boolean into false, so a product with no body size answer hides
         // ratingLayout.
         boolean bodySizeExistValue = ViewDataBinding.safeUnbox(bodySizeExist);
         // Starts as 8 (View.GONE) and becomes 0 (View.VISIBLE) only when the current price is
         // non-null.
         firstPriceVisibility = 8;
         // The divider is hidden exactly when the product has stock alert text.
         dividerVisibility = hasStockAlertText ? 8 : 0;
         if ((dirtyFlags & 0x120L) != 0L) {
            dirtyFlags |= bodySizeExistValue ? 1024L : 512L;
         }

         // A null map and an empty map both count as zero properties, so stockLayout is hidden in
         // both cases.
         int propertyCount = properties != null ? properties.size() : 0;
         if (productPrice != null) {
            price = productPrice.getPrice();
            firstPrice = productPrice.getFirstPrice();
         } else {
            firstPrice = null;
            price = null;
         }

         bodySizeVisibility = bodySizeExistValue ? 0 : 8;
         // Assumes there is a price until the null check below. For example, price "10" and
         // firstPrice "15" keep hasPrice at 1.
         hasPrice = 1;
         int hasProperties;
         if (propertyCount != 0) {
            hasProperties = 1;
         } else {
            hasProperties = 0;
         }

         if (price == null) {
            hasPrice = 0;
         }

         if ((dirtyFlags & 0x120L) != 0L) {
            dirtyFlags |= hasProperties != 0 ? 16384L : 8192L;
         }

         if ((dirtyFlags & 0x120L) != 0L) {
            long branchFlags;
            long colorFlag;
            if (hasPrice != 0) {
               branchFlags = dirtyFlags | 0x1000L | 0x10000L;
               colorFlag = 1048576L;
            } else {
               branchFlags = dirtyFlags | 0x800L | 0x8000L;
               colorFlag = 524288L;
            }

            dirtyFlags = branchFlags | colorFlag;
         }

         propertiesVisibility = hasProperties != 0 ? 0 : 8;
         if (hasPrice != 0) {
            firstPriceVisibility = 0;
         }

         // Example: price "10" gives the red color, firstPriceVisibility 0 and displayedPrice
         // "10". A null price with firstPrice "15" gives the grey 6b778d color, hidden first price
         // texts and displayedPrice "15".
         priceColor = ViewDataBinding.getColorFromResource(this.nameText,
               hasPrice != 0 ? R.color.lcwLightRed : R.color.lcw_6b778d);
      } else {
         // Placeholder values for when the product is unchanged. They are never applied, because
         // every write that uses them is guarded by the same product bits.
         bodySizeVisibility = 0;
         priceColor = 0;
         modelCode = null;
         firstPriceVisibility = 0;
         price = null;
         hasPrice = 0;
         dividerVisibility = 0;
         propertiesVisibility = 0;
         firstPrice = null;
      }

      // 0x180 is bit 128 (viewModel) or bit 256.
      long viewModelDirty = dirtyFlags & 0x180L;
      long productChanged = 0x120L & dirtyFlags;
      // the current price when present, otherwise the first price
      String displayedPrice;
      if (productChanged != 0L) {
         displayedPrice = hasPrice == 0 ? firstPrice : price;
      } else {
         displayedPrice = null;
      }

      // Only a full refresh (bit 256) runs this block, so listeners and static texts are set once
      // after invalidateAll and not on every product change.
      if ((dirtyFlags & 0x100L) != 0L) {
         MediaUtils.setTextUpperCase(this.titleText);
         this.infoLayout.setOnClickListener(this.clickCallback2);
         this.ratingLayout.setOnClickListener(this.clickCallback1);
         this.shareLayout.setOnClickListener(this.clickCallback5);
         this.bottomLayout.setOnClickListener(this.clickCallback4);
         this.cartLayout.setOnClickListener(this.clickCallback3);
         BaseTextViewSemiBold exploreTheBodyText = this.exploreTheBodyText;
         // String.format is called with no arguments, so the resource string must not hold a lone
         // % sign, which would throw. Html.fromHtml then renders any markup in the string.
         TextViewBindingAdapter.setText(exploreTheBodyText,
               Html.fromHtml(String.format(exploreTheBodyText.getResources().getString(R.string.exploreTheBody))));
         BaseTextViewSemiBold exploreTheBodyTextSecond = this.exploreTheBodyTextSecond;
         TextViewBindingAdapter.setText(exploreTheBodyTextSecond,
               Html.fromHtml(String.format(exploreTheBodyTextSecond.getResources().getString(R.string.exploreTheBody))));
      }

      // Every product-derived view is updated together, so the texts, visibilities and the price
      // color always come from the same product.
      if (productChanged != 0L) {
         this.ratingLayout.setVisibility(bodySizeVisibility);
         TextViewBindingAdapter.setText(this.originalPriceText1, firstPrice);
         this.originalPriceText1.setVisibility(firstPriceVisibility);
         TextViewBindingAdapter.setText(this.firstPriceText, firstPrice);
         this.firstPriceText.setVisibility(firstPriceVisibility);
         // priceText2 and nameText both show the current price, falling back to the first price.
         // firstPriceText and originalPriceText1 always show firstPrice.
         TextViewBindingAdapter.setText(this.priceText2, displayedPrice);
         // stockText shows the model code, not a stock value.
         TextViewBindingAdapter.setText(this.stockText, modelCode);
         this.divider.setVisibility(dividerVisibility);
         TextViewBindingAdapter.setText(this.nameText, displayedPrice);
         this.nameText.setTextColor(priceColor);
         this.stockLayout.setVisibility(propertiesVisibility);
         this.reviewSection.setProduct(product);
      }

      // Bit 8 or bit 256 passes the selected variant to the rating include.
      if ((0x108L & dirtyFlags) != 0L) {
         this.sectionView.setViewModel(selectedVariant);
      }

      // Bit 16 or bit 256 gives the rating include the fragment it uses for its own callbacks.
      if ((0x110L & dirtyFlags) != 0L) {
         this.sectionView.setFragment(fragment);
      }

      // Bit 4 or bit 256 passes the product id to the content include.
      if ((dirtyFlags & 0x104L) != 0L) {
         this.reviewSection.setProductId(productId);
      }

      if (viewModelDirty != 0L) {
         this.reviewSection.setViewModel(viewModel);
      }

      // Runs the includes' pending bindings in the same pass, so their views update along with
      // this layout's views.
      ViewDataBinding.executeBindingsOn(this.sectionView);
      ViewDataBinding.executeBindingsOn(this.reviewSection);
   }

   @Override
   public final boolean hasPendingBindings() {
      // Own flags are read under the same lock the setters use. The includes are asked only when
      // this binding has nothing pending.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.sectionView.hasPendingBindings()) {
         return true;
      } else {
         return this.reviewSection.hasPendingBindings();
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces the flags with 256 instead of adding to them. Any bit set earlier is covered,
         // because 256 also passes every guarded check in executeBindings.
         this.dirtyFlags = 256L;
      }

      this.sectionView.invalidateAll();
      this.reviewSection.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int callbackId, View view) {
      ProductDetailFragment fragment;
      if (callbackId != 1) {
         if (callbackId != 2) {
            if (callbackId != 3) {
               if (callbackId != 4) {
                  if (callbackId == 5) {
                     fragment = this.fragment;
                     if (fragment != null) {
                        fragment.onFindBodyClick(view);
                     }
                  }
               } else {
                  fragment = this.fragment;
                  if (fragment != null) {
                     fragment.hideSizeInfo(view);
                  }
               }
            } else {
               fragment = this.fragment;
               if (fragment != null) {
                  // opens the healthy touch page of the product
                  ViewUtils.preventDoubleClick(view, 1000L);
                  // requireContext throws if the fragment is not attached. Nothing happens unless
                  // the fragment's productModel has a healthy touch URL.
                  Context context = fragment.requireContext();
                  ProductModel model = fragment.productModel;
                  String url = null;
                  if (model != null) {
                     url = model.getHealtyTouchUrl();
                  }

                  if (context != null && url != null) {
                     new StaticPageWebViewActivity();
                     // The title is looked up through the fragment, and the activity reads both
                     // extras under the keys WEB_URL and TITLE.
                     String title = AppUtils.getLocalizedStringFromFragment(fragment, R.string.healthyTouch);
                     Intent intent = new Intent(context, StaticPageWebViewActivity.class);
                     Bundle extras = new Bundle();
                     extras.putString("WEB_URL", url);
                     extras.putString("TITLE", title);
                     intent.putExtras(extras);
                     fragment.startActivity(intent);
                  }
               }
            }
         } else {
            fragment = this.fragment;
            if (fragment != null) {
               ViewUtils.preventDoubleClick(view, 1000L);
               // starts the search-on-store tracking job
               SearchOnStoreTracking tracking = new SearchOnStoreTracking(fragment, null);
               // Launched on GlobalScope with the default start, so the tracking job is not tied
               // to the fragment's lifecycle and keeps running after navigation.
               kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE,
                       kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, tracking);
               ((ProductDetailBinding)fragment.getBinding()).contentScroll.scrollTo(0, 0);
               fragment.setBottomSheetHidden(true);
               // every size and height is marked as available before searching the stores
               ArrayList sizes = copySizes(fragment.sizes);
               // This changes a deep copy of the fragment's size list, so the fragment keeps its
               // own stock and exist values. fragment.sizes must be non-null, or the loop throws.
               for (Size size : (ArrayList<Size>)sizes) {
                  // A stock of 1 with exist set to true makes every size and height count as
                  // available on the store search screen, whatever its real stock is.
                  size.setStock(1);
                  size.setExist(true);
                  for (Size height : size.getHeights()) {
                     height.setExist(true);
                     height.setStock(1);
                  }
               }

               Bundle arguments = new Bundle();
               Fragment searchStoreFragment = new SearchStoreFragment();
               // The copied list goes into the Bundle that is passed to navigate, so the store
               // search destination reads it under SEARCH_PRODUCT_LIST.
               arguments.putSerializable("SEARCH_PRODUCT_LIST", sizes);
               searchStoreFragment.setArguments(arguments);
               FragmentActivity activity = fragment.requireActivity();
               // The nav controller is looked up from the activity's navHostFragment. The fragment
               // must be in an activity whose layout holds that host.
               Navigation.findNavController(activity, R.id.navHostFragment)
                     .navigate(R.id.action_productDetailFragment_to_searchStoreFragment, arguments);
            }
         }
      } else {
         fragment = this.fragment;
         if (fragment != null) {
            fragment.onFindBodyClick(view);
         }
      }
   }

   @Override
   public final void setFragment(ProductDetailFragment fragment) {
      this.fragment = fragment;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(31);
      super.requestRebind();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      // Passes the same owner to both includes, so any observable data they bind follows the same
      // lifecycle as this layout.
      super.setLifecycleOwner(owner);
      this.sectionView.setLifecycleOwner(owner);
      this.reviewSection.setLifecycleOwner(owner);
   }

   @Override
   public final void setProduct(ProductModel product) {
      this.product = product;
      synchronized(this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(16);
      super.requestRebind();
   }

   @Override
   public final void setProductId(String productId) {
      this.productId = productId;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(82);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (82 == variableId) {
         this.setProductId((String)value);
      } else if (14 == variableId) {
         this.bindVariant((CommentSummary)value);
      } else if (31 == variableId) {
         this.setFragment((ProductDetailFragment)value);
      } else if (16 == variableId) {
         this.setProduct((ProductModel)value);
      } else if (41 == variableId) {
         Boolean isDynamicPriceABActive = (Boolean)value;
      } else {
         if (86 != variableId) {
            return false;
         }

         // The view model is handled inline, with no setter of its own. Bit 128 makes the next
         // pass hand it to reviewSection.
         this.viewModel = (ProductDetailViewModel)value;
         synchronized(this) {
            this.dirtyFlags |= 128L;
         }

         this.notifyPropertyChanged(86);
         super.requestRebind();
      }

      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         } else {
            ProductDetailContentBinding contentBinding = (ProductDetailContentBinding)object;
            return this.onSubFieldChange(fieldId);
         }
      } else {
         ProductDetailBinding3 ratingBinding = (ProductDetailBinding3)object;
         // Only field 0 of the rating include counts; it sets bit 1, which no update block in
         // executeBindings reads.
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Makes a deep copy by writing the list to a byte array with Java serialization and reading it
    * back. Every element must be Serializable. A NotSerializableException or a missing class is
    * rethrown as IllegalStateException, and a null list comes back as null.
    */
   private static ArrayList<Size> copySizes(ArrayList sizes) {
      try {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         ObjectOutputStream out = new ObjectOutputStream(bytes);
         out.writeObject(sizes);
         out.close();
         ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
         return (ArrayList<Size>)in.readObject();
      } catch (IOException | ClassNotFoundException e) {
         throw new IllegalStateException(e);
      }
   }

   /**
    * Handles changes from the content include. Field 0 sets bit 2 and returns true; any other
    * field is reported as unrelated.
    */
   public final boolean onSubFieldChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }
}
