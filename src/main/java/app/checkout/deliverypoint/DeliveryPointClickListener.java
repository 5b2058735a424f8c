/*
 * Click handler shared by several views of the new delivery-point screen, with type choosing the
 * action. Type 0 goes back, 1 validates the form and saves either a pick-point or a store address,
 * 2 shows the progress overlay and posts an analytics event, and any other value fetches
 * geo-blocking phone codes. Each branch reads the fragment's binding and view model. Requests are
 * launched as coroutines in the view model's scope, so onClick returns without waiting for them.
 */
package app.checkout.deliverypoint;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.network.entity.ProfilePage;
import com.belrator.android.network.entity.ShippingCompanyPickPoint;
import com.belrator.android.network.model.address.AddressModel;
import com.belrator.android.network.model.store.Store;
import com.belrator.android.network.request.AddressRequest;
import com.belrator.android.network.request.InsertDeliveryStoreAddressRequest;
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointFragment;
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointViewModel;
import com.belrator.android.ui.component.SlideDownMessageView;

import java.util.ArrayList;
import java.util.Iterator;

import app.analytics.AnalyticsEvents;
import app.common.AppUtils;
import app.databinding.AddressPointBindingBase;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import bus.EventDispatcher;
import ro.belrator.global.R;

public final class DeliveryPointClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0, 1 and 2 falls through to the
     * geo-blocking fetch.
     */
    public final int type;
    public final NewDeliveryPointFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                NewDeliveryPointFragment this$0 = fragment;
                int i = NewDeliveryPointFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Goes through the activity's back dispatcher, so enabled back callbacks get the
                // event first, just as with a system back press.
                this$0.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                NewDeliveryPointFragment this$02 = fragment;
                int i2 = NewDeliveryPointFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Both fields must validate, or the click ends with no request. The &&
                // short-circuits, so the phone field is validated only after the name field
                // passes.
                if (((AddressPointBindingBase) this$02.getBinding()).nameSurnameEditText.validate() && ((AddressPointBindingBase) this$02.getBinding()).phoneEditText.validate()) {
                    // Pick-point mode needs a selected pick point and store mode needs a selected
                    // store. Without one, a slide-down message asks for it and nothing is sent.
                    if (this$02.isPickPointMode) {
                        if (this$02.getViewModel().getSelectedPickPoint() == null) {
                            SlideDownMessageView slideDownMessageView = ((AddressPointBindingBase) this$02.getBinding()).slideDownMessageView;
                            Intrinsics.checkNotNullExpressionValue(slideDownMessageView, "binding.slideDownMessageView");
                            slideDownMessageView.show(AppUtils.getLocalizedStringFromFragment(this$02, R.string.pleaseSelectAddress), 1);
                            return;
                        }
                        // The pick-point request takes name and phone from the form, and its
                        // reference code, delivery method, definition and full address from the
                        // selected pick point.
                        AddressRequest addressRequest = new AddressRequest();
                        addressRequest.setFirstname(((AddressPointBindingBase) this$02.getBinding()).nameSurnameEditText.getFirstName());
                        addressRequest.setLastName(((AddressPointBindingBase) this$02.getBinding()).nameSurnameEditText.getLastName());
                        addressRequest.setPhoneNumber(((AddressPointBindingBase) this$02.getBinding()).phoneEditText.getPhoneNumber());
                        ShippingCompanyPickPoint selectedPickPoint = this$02.getViewModel().getSelectedPickPoint();
                        Intrinsics.checkNotNull(selectedPickPoint);
                        addressRequest.setExternalReferanceCode(selectedPickPoint.getCityRefCode());
                        ShippingCompanyPickPoint selectedPickPoint2 = this$02.getViewModel().getSelectedPickPoint();
                        Number shippingCompanyId = selectedPickPoint2 == null ? null : selectedPickPoint2.getShippingCompanyId();
                        // Delivery method is set only when the pick point has a shipping company
                        // id; otherwise that setter is never called.
                        if (shippingCompanyId != null) {
                            addressRequest.setDeliveryMethod(this$02.getViewModel().getDeliveryMethod());
                        }
                        ShippingCompanyPickPoint selectedPickPoint3 = this$02.getViewModel().getSelectedPickPoint();
                        addressRequest.setAddressDefinition(selectedPickPoint3 == null ? null : selectedPickPoint3.getAddressDefinition());
                        ShippingCompanyPickPoint selectedPickPoint4 = this$02.getViewModel().getSelectedPickPoint();
                        addressRequest.setAddress(selectedPickPoint4 == null ? null : selectedPickPoint4.getFullAddress());
                        ArrayList addressEntities = new ArrayList();
                        // Copies the fragment's address models, skipping null entries and entries
                        // whose name is null.
                        Iterator<AddressModel> it = java.util.Arrays.asList(this$02.addressModels).iterator();
                        // The loop exits only through the else branch. That branch runs once,
                        // after the last model has been read, and finishes the request.
                        while (true) {
                            if (it.hasNext()) {
                                AddressModel next = it.next();
                                if (!(next == null || next.getName() == null)) {
                                    addressEntities.add(next);
                                }
                            } else {
                                Context requireContext = this$02.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                // Country id is read from private shared preferences and falls
                                // back to "1" when the key is missing.
                                String string = requireContext.getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1");
                                // Only when the country id is "9" are two extra entities appended.
                                // They are built with 5 and 6 as the second argument and hold the
                                // pick point's zip code and short address as text.
                                if (Intrinsics.areEqual(string, "9")) {
                                    ShippingCompanyPickPoint selectedPickPoint5 = this$02.getViewModel().getSelectedPickPoint();
                                    AddressModel addressModel = new AddressModel(null, 5, String.valueOf(selectedPickPoint5 == null ? null : selectedPickPoint5.
                                            getZipCode()), null);
                                    ArrayList arrayList = addressEntities;
                                    arrayList.add(addressModel);
                                    ShippingCompanyPickPoint selectedPickPoint6 = this$02.getViewModel().getSelectedPickPoint();
                                    AddressModel addressModel2 = new AddressModel(null, 6, String.valueOf(selectedPickPoint6 != null ? selectedPickPoint6.getShortAddress() : null), null);
                                    arrayList.add(addressModel2);
                                }
                                addressRequest.setAddressEntities(addressEntities);
                                NewDeliveryPointViewModel deliveryViewModel = this$02.getViewModel();
                                deliveryViewModel.getClass();
                                // The insert runs in the view model's coroutine scope, so it is
                                // cancelled when that view model is cleared, not when this click
                                // returns.
                                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(deliveryViewModel), null, (scope, continuation) -> InsertPickPointAddressKt.insertPickPointAddress(deliveryViewModel, addressRequest, (Continuation) continuation), 3);
                                return;
                            }
                        }
                    } else if (this$02.getViewModel().getSelectedStore() == null) {
                        SlideDownMessageView slideDownMessageView2 = ((AddressPointBindingBase) this$02.getBinding()).slideDownMessageView;
                        Intrinsics.checkNotNullExpressionValue(slideDownMessageView2, "binding.slideDownMessageView");
                        slideDownMessageView2.show(AppUtils.getLocalizedStringFromFragment(this$02, R.string.pleaseChooseStore), 1);
                        return;
                    } else {
                        // Each store text field is copied only when it is non-null, so a missing
                        // field leaves its setter uncalled. City and county ids are copied
                        // whenever a store is selected.
                        InsertDeliveryStoreAddressRequest request = new InsertDeliveryStoreAddressRequest();
                        Store selectedStore = this$02.getViewModel().getSelectedStore();
                        String address = selectedStore == null ? null : selectedStore.getAddress();
                        if (address != null) {
                            request.setAddress(address);
                        }
                        Store selectedStore2 = this$02.getViewModel().getSelectedStore();
                        String storeName = selectedStore2 == null ? null : selectedStore2.getStoreName();
                        if (storeName != null) {
                            request.setAddressDefinition(storeName);
                        }
                        Store selectedStore3 = this$02.getViewModel().getSelectedStore();
                        String storeCityName = selectedStore3 == null ? null : selectedStore3.getStoreCityName();
                        if (storeCityName != null) {
                            request.setCityName(storeCityName);
                        }
                        Store selectedStore4 = this$02.getViewModel().getSelectedStore();
                        if (selectedStore4 != null) {
                            request.setCityId(selectedStore4.getStoreCityId());
                        }
                        Store selectedStore5 = this$02.getViewModel().getSelectedStore();
                        if (selectedStore5 != null) {
                            request.setCountyId(selectedStore5.getStoreCountyId());
                        }
                        Store selectedStore6 = this$02.getViewModel().getSelectedStore();
                        String storeCode = selectedStore6 == null ? null : selectedStore6.getStoreCode();
                        if (storeCode != null) {
                            request.setExternalReferanceCode(storeCode);
                        }
                        // Full name is the raw text of the name field, sent alongside the split
                        // first and last names. The area code comes from the phone field's country
                        // code.
                        request.setFullName(((AddressPointBindingBase) this$02.getBinding()).nameSurnameEditText.getText());
                        request.setFirstname(((AddressPointBindingBase) this$02.getBinding()).nameSurnameEditText.getFirstName());
                        request.setLastName(((AddressPointBindingBase) this$02.getBinding()).nameSurnameEditText.getLastName());
                        request.setPhoneNumber(((AddressPointBindingBase) this$02.getBinding()).phoneEditText.getPhoneNumber());
                        request.setAreaCode(((AddressPointBindingBase) this$02.getBinding()).phoneEditText.getCountryPhoneCode());
                        NewDeliveryPointViewModel deliveryViewModel2 = this$02.getViewModel();
                        deliveryViewModel2.getClass();
                        // As with pick points, the store insert is launched in the view model's
                        // scope, and the click returns at once.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(deliveryViewModel2), null, (scope, continuation) -> InsertDeliveryStoreAddressKt.insertDeliveryStoreAddress(deliveryViewModel2, request, (Continuation) continuation), 3);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                NewDeliveryPointFragment this$03 = fragment;
                int i3 = NewDeliveryPointFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ((AddressPointBindingBase) this$03.getBinding()).progressOverlay.setVisibility(View.VISIBLE);
                // Posts a fresh AnalyticsEvents instance on the default event dispatcher; this
                // listener does not wait for or observe any handler.
                EventDispatcher.getDefault().post(new AnalyticsEvents());
                return;
            default:
                NewDeliveryPointFragment this$04 = fragment;
                int i4 = NewDeliveryPointFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                NewDeliveryPointViewModel deliveryViewModel3 = this$04.getViewModel();
                // Blocking type stays 0 when page settings, the profile page or its geo-blocking
                // type is null. For example, a profile page with type 2 passes 2 to the fetch.
                int geoBlockingType = 0;
                PageSettings pageSettings = deliveryViewModel3.preferences.getPageSettings();
                if (pageSettings != null) {
                    ProfilePage profilePage = pageSettings.getProfilePage();
                    if (profilePage != null) {
                        Integer blockingType = profilePage.getGeoBlockingType();
                        if (blockingType != null) {
                            geoBlockingType = blockingType;
                        }
                    }
                }
                // Copied into a final local so the coroutine lambda can capture it.
                final int blockingCountry = geoBlockingType;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(deliveryViewModel3), null, (scope, continuation) -> GeoBlockingPhoneCodesFetchKt.fetchGeoBlockingPhoneCodes(deliveryViewModel3, blockingCountry, (Continuation) continuation), 3);
                return;
        }
    }

    /**
     * The int argument becomes type and picks which onClick branch runs.
     */
    public DeliveryPointClickListener(NewDeliveryPointFragment newDeliveryPointFragment, int i) {
        super();
        this.type = i;
        this.fragment = newDeliveryPointFragment;
    }
}
