/*
 * Observes location and store lists for ComeAndGetItNowFragment; the mode fixed at construction
 * chooses the target. Mode 0 fills sizeComboBox, 1 fills colorComboBox, 2 fills quantityComboBox,
 * and any other mode refreshes the fragment's store list. In modes 0 to 2 an empty list leaves the
 * combo box as it was and shows a slide-down message instead.
 */
package app.solvavo;

import androidx.lifecycle.Observer;

import app.common.AppUtils;

import app.databinding.ProductDetailContentBinding2;

import com.belrator.android.ui.component.SlideDownMessageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class LocationListObserver implements Observer {

   public final int mode;
   public final ComeAndGetItNowFragment fragment;

   @Override
   public final void onChanged(Object locations) {
      switch (mode) {
         case 0:
            ComeAndGetItNowFragment cityFragment = this.fragment;
            // The observed value must be a List, or this cast throws ClassCastException; a null
            // list fails the check below.
            List list = (List) locations;
            Intrinsics.checkNotNullParameter(cityFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // A non-empty list becomes the box's data set; an empty one shows the
            // citiesCouldNotFetched text in messageView.
            if (!list.isEmpty()) {
               ((ProductDetailContentBinding2) cityFragment.getBinding()).sizeComboBox.setDataSet(list);
            } else {
               SlideDownMessageView slideDownMessageView = ((ProductDetailContentBinding2) cityFragment.getBinding()).messageView;
               Intrinsics.checkNotNullExpressionValue(slideDownMessageView, "binding.slideDownMessageView");
               String localizedStringFromFragment = AppUtils.getLocalizedStringFromFragment(cityFragment, R.string.citiesCouldNotFetched);
               slideDownMessageView.show(localizedStringFromFragment, 1);
            }
            return;
         case 1:
            ComeAndGetItNowFragment districtFragment = this.fragment;
            List list2 = (List) locations;
            Intrinsics.checkNotNullParameter(districtFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(list2, "it");
            // Same pattern for colorComboBox, with districtsCouldNotFetched as the empty-list
            // message.
            if (!list2.isEmpty()) {
               ((ProductDetailContentBinding2) districtFragment.getBinding()).colorComboBox.setDataSet(list2);
            } else {
               SlideDownMessageView slideDownMessageView2 = ((ProductDetailContentBinding2) districtFragment.getBinding()).messageView;
               Intrinsics.checkNotNullExpressionValue(slideDownMessageView2, "binding.slideDownMessageView");
               String localizedStringFromFragment2 = AppUtils.getLocalizedStringFromFragment(districtFragment, R.string.districtsCouldNotFetched);
               slideDownMessageView2.show(localizedStringFromFragment2, 1);
            }
            return;
         case 2:
            ComeAndGetItNowFragment neighborhoodFragment = this.fragment;
            List list3 = (List) locations;
            Intrinsics.checkNotNullParameter(neighborhoodFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(list3, "it");
            // Same pattern for quantityComboBox, with neighborhoodInformationCouldNotFetch as the
            // empty-list message.
            if (!list3.isEmpty()) {
               ((ProductDetailContentBinding2) neighborhoodFragment.getBinding()).quantityComboBox.setDataSet(list3);
            } else {
               SlideDownMessageView slideDownMessageView3 = ((ProductDetailContentBinding2) neighborhoodFragment.getBinding()).messageView;
               Intrinsics.checkNotNullExpressionValue(slideDownMessageView3, "binding.slideDownMessageView");
               String localizedStringFromFragment3 = AppUtils.getLocalizedStringFromFragment(neighborhoodFragment, R.string.neighborhoodInformationCouldNotFetch);
               slideDownMessageView3.show(localizedStringFromFragment3, 1);
            }
            return;
         default:
            ComeAndGetItNowFragment storeFragment = this.fragment;
            List list4 = (List) locations;
            Intrinsics.checkNotNullParameter(storeFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(list4, "it");
            // An empty store list clears the old items; showHeader keeps its value,
            // and no message is shown.
            if (!list4.isEmpty()) {
               // A non-empty result hides the header before the list is swapped.
               storeFragment.showHeader = false;
               ArrayList arrayList = storeFragment.storeItems;
               // The storeItems object is kept and only its contents are replaced, so any holder
               // of that list sees the new stores; notifyDataSetChanged then tells the adapter to
               // redraw.
               arrayList.clear();
               arrayList.addAll(list4);
               storeFragment.storesAdapter.notifyDataSetChanged();
               return;
            }
            storeFragment.storeItems.clear();
            storeFragment.storesAdapter.notifyDataSetChanged();
            return;
      }
   }

   /**
    * Any mode other than 0, 1 or 2 takes the store branch.
    */
   public LocationListObserver(ComeAndGetItNowFragment comeAndGetItNowFragment, int mode) {
      this.mode = mode;
      this.fragment = comeAndGetItNowFragment;
   }
}
