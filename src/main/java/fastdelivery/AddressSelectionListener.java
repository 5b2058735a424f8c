/*
 * Reacts to selections and loading changes of the address combo boxes on
 * FastDeliveryDisasterFragment, with kind choosing one of three behaviours for both callbacks.
 * Kind 0 clears the county and neighborhood boxes and loads counties for a picked item, and starts
 * the city load from setLoading. Kind 1 reloads addresses from the current city and county picks,
 * and loads counties for the selected city. Any other kind only reacts to loading, checking for a
 * county pick before loading addresses. Loads run as coroutines on the view model's
 * viewModelScope, so they are cancelled when that view model is cleared.
 */
package fastdelivery;

import androidx.lifecycle.ViewModelKt;

import app.common.AppUtils;
import app.databinding.UrgentMessageBindingBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.ui.callback.BaseComboBoxItem;
import app.ui.callback.ResultListener;

import com.belrator.android.ui.component.BaseComboBox;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.home.fastdeliverydisaster.FastDeliveryDisasterViewModel;
import com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel;

import coroutines.CoroutineLauncher;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddressSelectionListener implements ResultListener {
    public final FastDeliveryDisasterFragment fragment;
    /**
     * Selects the branch in both callbacks: 0 and 1 have their own cases, and every other value
     * takes the default case.
     */
    public final int kind;


        @Override
        public final void setListener(BaseComboBoxItem baseComboBoxItem) {
            int kind = this.kind;
            final FastDeliveryDisasterFragment fragment = this.fragment;
            switch (kind) {
                case 0: {
                    Intrinsics.checkNotNullParameter(baseComboBoxItem, "selectedItem");
                    int marker = FastDeliveryDisasterFragment.defaultFlag;
                    ((UrgentMessageBindingBase) fragment.getBinding()).countyComboBox.clearData();
                    ((UrgentMessageBindingBase) fragment.getBinding()).neighborhoodComboBox.clearData();
                    FastDeliveryDisasterViewModel model = fragment.getViewModel();
                    model.getClass();
                    // Starts a CountyLoadJob for the picked item's id and returns without waiting
                    // for it to finish.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, (scope, continuation) -> new CountyLoadJob(model, baseComboBoxItem.id).run((Continuation) continuation), 3);
                    break;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(baseComboBoxItem, "selectedItem");
                    final int marker = FastDeliveryDisasterFragment.defaultFlag;
                    // areEqual against Boolean.TRUE treats a null urgent flag the same as false,
                    // so addresses load only when the flag is exactly true.
                    if (Intrinsics.areEqual(fragment.getUrgentEnabled(), Boolean.TRUE)) {
                        ((UrgentMessageBindingBase) fragment.getBinding()).neighborhoodComboBox.clearData();
                        BaseAddressViewModel baseAddressViewModel = fragment.getViewModel();
                        // Reads both current picks from the binding rather than from
                        // baseComboBoxItem; a box with no pick contributes id 0, so a county box
                        // holding id 12 with no city pick gives loadAddresses(0, 12).
                        final BaseComboBoxItem selectedItem = ((UrgentMessageBindingBase) fragment.getBinding()).cityComboBox.getSelectedItem();
                        Integer id;
                        if (selectedItem != null) {
                            id = selectedItem.id;
                        } else {
                            id = 0;
                        }
                        final BaseComboBoxItem selectedItem2 = ((UrgentMessageBindingBase) fragment.getBinding()).countyComboBox.getSelectedItem();
                        Integer id2 = 0;
                        if (selectedItem2 != null) {
                            id2 = selectedItem2.id;
                        }
                        baseAddressViewModel.loadAddresses(id, id2);
                    }
                    ((UrgentMessageBindingBase) fragment.getBinding()).neighborhoodComboBox.clearData();
                    break;
                }
                default: {
                    // Other kinds do nothing with a selection beyond the null check.
                    Intrinsics.checkNotNullParameter(baseComboBoxItem, "selectedItem");
                    int marker = FastDeliveryDisasterFragment.defaultFlag;
                    fragment.getClass();
                    break;
                }
            }
        }

        @Override
        public final void setLoading(boolean loading) {
            int kind = this.kind;
            final FastDeliveryDisasterFragment fragment = this.fragment;
            switch (kind) {
                case 0: {
                    final int marker = FastDeliveryDisasterFragment.defaultFlag;
                    // When loading is false, cities are loaded. When it is true, nothing happens.
                    if (!loading) {
                        FastDeliveryDisasterViewModel model = fragment.getViewModel();
                        model.getClass();
                        // The city job takes only the view model, unlike the county job, which
                        // needs the selected item's id.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, (scope, continuation) -> new CityLoadJob(model).run((Continuation) continuation), 3);
                    } else {
                        fragment.getClass();
                    }
                    break;
                }
                case 1: {
                    final int marker = FastDeliveryDisasterFragment.defaultFlag;
                    if (!loading) {
                        // unit stays null unless a city is selected and the county load is
                        // launched; the null check below then picks the message path.
                        Unit unit = null;
                        final BaseComboBoxItem selectedItem = ((UrgentMessageBindingBase) fragment.getBinding()).cityComboBox.getSelectedItem();
                        if (selectedItem != null) {
                            FastDeliveryDisasterViewModel model = fragment.getViewModel();
                            model.getClass();
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, (scope, continuation) -> new CountyLoadJob(model, selectedItem.id).run((Continuation) continuation), 3);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            // Posts SECOND_ID with the localized text into messageText, so the
                            // missing-city case reports through the view model instead of the
                            // slide-down view.
                            fragment.getViewModel().messageText.setValue(new kotlin.Pair<>(BaseComboBox.SECOND_ID, AppUtils.getLocalizedStringFromFragment(fragment, R.string.notFoundAnyAvailableDistrict)));
                        }
                    } else {
                        fragment.getClass();
                    }
                    break;
                }
                default: {
                    final int marker = FastDeliveryDisasterFragment.defaultFlag;
                    // The district check comes before loading, so the "select county" message
                    // appears for either value of loading.
                    if (!((UrgentMessageBindingBase) fragment.getBinding()).countyComboBox.getHasSelectedItem()) {
                        final SlideDownMessageView slideDownMessageView = ((UrgentMessageBindingBase) fragment.getBinding()).slideDownMessageView;
                        Intrinsics.checkNotNullExpressionValue(slideDownMessageView, "binding.slideDownMessageView");
                        // Shows the localized prompt directly on the slide-down view and loads
                        // nothing.
                        slideDownMessageView.show(AppUtils.getLocalizedStringFromFragment(fragment, R.string.pleaseSelectCounty), 1);
                    } else if (!loading) {
                        // Loads addresses only when a district is selected and loading is false.
                        // A missing city selection is sent as id 0.
                        BaseAddressViewModel baseAddressViewModel = fragment.getViewModel();
                        final BaseComboBoxItem selectedItem2 = ((UrgentMessageBindingBase) fragment.getBinding()).cityComboBox.getSelectedItem();
                        Integer id = 0;
                        if (selectedItem2 != null) {
                            id = selectedItem2.id;
                        }
                        final BaseComboBoxItem selectedItem3 = ((UrgentMessageBindingBase) fragment.getBinding()).countyComboBox.getSelectedItem();
                        Integer id2;
                        if (selectedItem3 != null) {
                            id2 = selectedItem3.id;
                        } else {
                            id2 = 0;
                        }
                        baseAddressViewModel.loadAddresses(id, id2);
                    }
                    break;
                }
            }
        }

    public AddressSelectionListener(final FastDeliveryDisasterFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
