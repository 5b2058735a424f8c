/*
 * Handles a size choice by marking only the item at the chosen position as selected and storing
 * that item on one of three fragments, picked by kind: 0 for SizeBottomSheetFragment, 1 for
 * ProductDetailFragment, any other value for SearchStoreFragment. For the sheet, the first call
 * leaves the add-to-basket button unclickable with the choose-size text, and later calls make it
 * clickable with the styled add-to-basket text. For product detail it also records the change,
 * starts a refresh coroutine and enables the basket view. For the store it also records the
 * product id of the chosen size.
 */
package app.share;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrator.android.network.model.productDetail.Size;
import com.belrator.android.ui.productdetail.ProductDetailFragment;
import com.belrator.android.ui.searchstore.SearchStoreFragment;

import java.util.ArrayList;

import app.callbacks.SizeSelectionCallback;
import app.productdetail.RefreshProductCoroutine;
import app.common.AppUtils;
import app.databinding.ProductDetailBinding;
import app.databinding.ProductDetailBinding4;
import util.ViewUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.internal.Intrinsics;


import ro.belrator.global.R;

/**
 * Marks the chosen size; kind selects which fragment receives the selection.
 */
public final class SizeSelectListener implements SizeSelectionCallback {

   /**
    * Must match the runtime type of fragment, since onSizeSelected casts it without checking.
    */
   public final int kind;
   public final Fragment fragment;

   public SizeSelectListener(Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onSizeSelected(Size size, int position) {
      int kind = this.kind;
      Fragment fragment = this.fragment;
      switch (kind) {
         case 0: {
            // A fragment of any other type here throws ClassCastException.
            SizeBottomSheetFragment sheet = (SizeBottomSheetFragment) fragment;
            int count = sheet.sizeItems.size();

            // With an empty list the loop does nothing and pendingSize keeps its old value;
            // otherwise a position outside the list throws IndexOutOfBoundsException on the first
            // pass, and the assignment repeats each pass with the same item.
            for (int index = 0; index < count; ++index) {
               ArrayList sizeItems = sheet.sizeItems;
               ((Size) sizeItems.get(index)).setSelected(position == index);
               sheet.pendingSize = (Size) sizeItems.get(position);
            }

            // sizeSelected false means no earlier call; it is set now, so the next call takes the
            // enabling branch.
            if (!sheet.sizeSelected) {
               sheet.setAddToBasketButton(AppUtils.getLocalizedStringFromFragment(sheet, R.string.chooseSize), "#f76262");
               sheet.sizeSelected = true;
               ((ProductDetailBinding4) sheet.getBinding()).addToCartButton.setClickable(false);
            } else {
               sheet.sizeSelected = true;
               sheet.colorSelected = true;

               String addToCartString = AppUtils.getLocalizedStringFromFragment(sheet, R.string.addToBasket);
               FragmentActivity activity = sheet.requireActivity();
               Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
               sheet.setAddToBasketButton(ViewUtils.styleText(activity, addToCartString), "#4e8bfd");
               ((ProductDetailBinding4) sheet.getBinding()).addToCartButton.setClickable(true);
            }
            return;
         }
         case 1: {
            ProductDetailFragment detail = (ProductDetailFragment) fragment;
            int count = detail.heightSizes.size();

            for (int index = 0; index < count; ++index) {
               ArrayList sizes = detail.heightSizes;
               ((Size) sizes.get(index)).setSelected(position == index);
               // Same loop as the sheet case, storing the choice in lastSize, with the same
               // empty-list and range rules.
               detail.lastSize = (Size) sizes.get(position);
            }

            // Runs after the loop, so it receives the earlier selectedSize and the newly set
            // lastSize.
            detail.trackSizeChoose(detail.selectedSize, detail.lastSize);

            // Launches the refresh coroutine with the default dispatcher
            RefreshProductCoroutine refreshBlock = new RefreshProductCoroutine(detail, null);
            // launch returns at once, so the button updates below run without waiting for the
            // refresh.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, refreshBlock);

            detail.isChildInfoVisible = true;
            detail.isSizeRequired = true;
            String addToCartString = AppUtils.getLocalizedStringFromFragment(detail, R.string.addToBasket);
            FragmentActivity activity = detail.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            detail.updateBasketButton(ViewUtils.styleText(activity, addToCartString), "#4e8bfd");
            // requireView throws if the fragment has no view at this point.
            detail.requireView().findViewById(R.id.basket).setClickable(true);
            return;
         }
         default: {
            // Any kind other than 0 or 1 lands here.
            SearchStoreFragment store = (SearchStoreFragment) fragment;
            int count = store.adapterItems.size();

            for (int index = 0; index < count; ++index) {
               ArrayList items = store.adapterItems;
               ((Size) items.get(index)).setSelected(position == index);
               store.pendingSize = (Size) items.get(position);
               Integer urunId = size.getUrunId();
               // A size with no urun id sets selectedProductId to 0; the value comes from the size
               // argument, not from the list item at position.
               store.selectedProductId = urunId != null ? urunId.intValue() : 0;
            }
            return;
         }
      }
   }
}
