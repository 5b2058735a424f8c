/*
 * Reacts to selections and loading calls from the fragment's combo boxes, with a mode fixed at
 * construction. A selection in mode 0 or 1 clears the boxes further down and, where the data
 * allows, starts the next load. setLoading requests cities, counties or addresses, and in modes
 * other than 0 it first requires the earlier box to have a selection. City and county loads run as
 * coroutines in the view model's scope, and addresses go through the view model's loadAddresses.
 */
package app.solvavo;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import app.common.AppUtils;

import app.databinding.ProductDetailContentBinding2;

import tracking.AdjustTracker;

import app.ui.callback.BaseComboBoxItem;
import app.ui.callback.ResultListener;

import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowViewModel;
import com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class LocationSelectionListener implements ResultListener {

   public final int mode;
   public final ComeAndGetItNowFragment fragment;

   @Override
   public final void setListener(BaseComboBoxItem baseComboBoxItem) {
      switch (mode) {
         case 0:
            Intrinsics.checkNotNullParameter(baseComboBoxItem, "selectedItem");
            ComeAndGetItNowFragment comeAndGetItNowFragment = this.fragment;
            ((ProductDetailContentBinding2) comeAndGetItNowFragment.getBinding()).colorComboBox.clearData();
            ((ProductDetailContentBinding2) this.fragment.getBinding()).quantityComboBox.clearData();
            ComeAndGetItNowViewModel comeAndGetViewModel = this.fragment.getViewModel();
            int warehouseType = this.fragment.getWarehouseType().wareHouseType;
            Integer num = baseComboBoxItem.id;
            Intrinsics.checkNotNullParameter(warehouseType, "wareHouseType");
            // Counties load for the current warehouse type and the id of the item just picked.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(comeAndGetViewModel), null, (scope, continuation) -> LoadCountiesJobKt.loadCounties(warehouseType, comeAndGetViewModel, num, (Continuation) continuation), 3);
            return;
         case 1:
            Intrinsics.checkNotNullParameter(baseComboBoxItem, "selectedItem");
            // showHeader is raised on every selection in this mode, whether or not addresses are
            // loaded.
            this.fragment.showHeader = true;
            // Comparing with TRUE through areEqual treats a null flag like false.
            if (Intrinsics.areEqual(this.fragment.getUrgentEnabled(), Boolean.TRUE)) {
               ((ProductDetailContentBinding2) this.fragment.getBinding()).quantityComboBox.clearData();
               BaseAddressViewModel comeAndGetViewModel2 = this.fragment.getViewModel();
               BaseComboBoxItem selectedCity = ((ProductDetailContentBinding2) this.fragment.getBinding()).sizeComboBox.getSelectedItem();
               Integer num2 = 0;
               // A missing selection is sent as id 0: with sizeComboBox item 12 selected and
               // nothing in colorComboBox, this calls loadAddresses(12, 0).
               Integer num3 = selectedCity != null ? selectedCity.id : num2;
               BaseComboBoxItem selectedItem = ((ProductDetailContentBinding2) this.fragment.getBinding()).colorComboBox.getSelectedItem();
               if (selectedItem != null) {
                  num2 = selectedItem.id;
               }
               comeAndGetViewModel2.loadAddresses(num3, num2);
            }
            ((ProductDetailContentBinding2) this.fragment.getBinding()).quantityComboBox.clearData();
            return;
         default:
            Intrinsics.checkNotNullParameter(baseComboBoxItem, "selectedItem");
            // In other modes the selection is only null-checked.
            this.fragment.getClass();
            return;
      }
   }

   /**
    * Modes other than 0 check the earlier box for a selection before looking at isLoading, so
    * their prompt appears even while loading.
    */
   @Override
   public final void setLoading(boolean isLoading) {
      switch (mode) {
         case 0:
            // Cities are requested only when isLoading is false.
            if (!isLoading) {
               ComeAndGetItNowViewModel comeAndGetViewModel = this.fragment.getViewModel();
               int warehouseType = this.fragment.getWarehouseType().wareHouseType;
               Intrinsics.checkNotNullParameter(warehouseType, "wareHouseType");
               CoroutineLauncher.launch(ViewModelKt.getViewModelScope(comeAndGetViewModel), null, (scope, continuation) -> LoadCitiesJobKt.loadCities(warehouseType, comeAndGetViewModel, (Continuation) continuation), 3);
               return;
            }
            this.fragment.getClass();
            return;
         case 1:
            // Counties need a selection in sizeComboBox; without one, pleaseSelectCity is shown
            // and nothing loads.
            if (!((ProductDetailContentBinding2) this.fragment.getBinding()).sizeComboBox.getHasSelectedItem()) {
               SlideDownMessageView slideDownMessageView = ((ProductDetailContentBinding2) this.fragment.getBinding()).messageView;
               Intrinsics.checkNotNullExpressionValue(slideDownMessageView, "binding.slideDownMessageView");
               String localizedStringFromFragment = AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.pleaseSelectCity);
               slideDownMessageView.show(localizedStringFromFragment, 1);
               return;
            } else if (!isLoading) {
               ComeAndGetItNowViewModel comeAndGetViewModel2 = this.fragment.getViewModel();
               int warehouseType = this.fragment.getWarehouseType().wareHouseType;
               BaseComboBoxItem selectedItem = ((ProductDetailContentBinding2) this.fragment.getBinding()).sizeComboBox.getSelectedItem();
               Integer num = 0;
               // A null selected item falls back to id 0.
               Integer num2 = selectedItem != null ? selectedItem.id : num;
               Intrinsics.checkNotNullParameter(warehouseType, "wareHouseType");
               CoroutineLauncher.launch(ViewModelKt.getViewModelScope(comeAndGetViewModel2), null, (scope, continuation) -> LoadCountiesJobKt.loadCounties(warehouseType, comeAndGetViewModel2, num2, (Continuation) continuation), 3);
               return;
            } else {
               return;
            }
         default:
            // Addresses need a selection in colorComboBox; without one, pleaseSelectCounty is
            // shown.
            if (!((ProductDetailContentBinding2) this.fragment.getBinding()).colorComboBox.getHasSelectedItem()) {
               SlideDownMessageView slideDownMessageView2 = ((ProductDetailContentBinding2) this.fragment.getBinding()).messageView;
               Intrinsics.checkNotNullExpressionValue(slideDownMessageView2, "binding.slideDownMessageView");
               String localizedStringFromFragment2 = AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.pleaseSelectCounty);
               slideDownMessageView2.show(localizedStringFromFragment2, 1);
               return;
            } else if (!isLoading) {
               BaseAddressViewModel comeAndGetViewModel3 = this.fragment.getViewModel();
               BaseComboBoxItem selectedCity = ((ProductDetailContentBinding2) this.fragment.getBinding()).sizeComboBox.getSelectedItem();
               Integer num3 = 0;
               // Both ids default to 0 when their box has no selected item, the same way as in the
               // urgent branch of setListener.
               Integer num4 = selectedCity != null ? selectedCity.id : num3;
               BaseComboBoxItem selectedItem2 = ((ProductDetailContentBinding2) this.fragment.getBinding()).colorComboBox.getSelectedItem();
               if (selectedItem2 != null) {
                  num3 = selectedItem2.id;
               }
               comeAndGetViewModel3.loadAddresses(num4, num3);
               return;
            } else {
               return;
            }
      }
   }

   /**
    * Any mode other than 0 or 1 takes the default branch in both methods.
    */
   public LocationSelectionListener(ComeAndGetItNowFragment comeAndGetItNowFragment, int i) {
      this.mode = i;
      this.fragment = comeAndGetItNowFragment;
   }
}
