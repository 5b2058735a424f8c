/*
 * Creates Hilt view models through the saved-state factory path. Each create call follows the same
 * steps. It stores the new SavedStateHandle on the component builder and builds a providers
 * component from the builder's application and activity-retained components plus that handle. It
 * then builds a name-to-provider map from that component's fields. The provider listed under the
 * requested class's binary name makes the instance. A name with no entry throws
 * IllegalStateException.
 */
package app.hilt.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.base.ActivityRetainedCImpl;
import app.base.ApplicationCImpl;
import app.base.ProvidersViewModel;
import app.common.CommonViewUtils;

import com.google.common.collect.ImmutableMap;

import component.Notification;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * A {@link AbstractSavedStateViewModelFactory} which delegates the view model creation to a
 * map of view model providers keyed by class name. The {@link SavedStateHandle} it receives is
 * handed to the view model component that supplies those providers.
 */
public final class SavedStateHiltFactory extends AbstractSavedStateViewModelFactory {

    /**
     * The component builder. create casts it to Notification, so it must be that type at runtime.
     * create also writes into it, so every create call on this factory changes the same object.
     */
    public final ViewModelComponentBuilder factories;

    public SavedStateHiltFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, ViewModelComponentBuilder factories) {
        // The superclass uses the owner and defaults to make the SavedStateHandle it passes to the
        // three-argument create below.
        super(owner, defaultArgs);
        this.factories = factories;
    }

    /**
     * Called by the superclass with a handle already tied to the owner's saved state. The result
     * comes from a provider picked by modelClass.getName(); modelKey is not used for the lookup.
     */
    @Override
    public <T extends ViewModel> T create(String modelKey, Class<T> modelClass, SavedStateHandle handle) {
        // The cast gives access to the handle field and to the parent component fields. A builder
        // of another type throws ClassCastException.
        Notification componentBuilder = (Notification) this.factories;
        // The handle is stored before the providers component is built. A later create call
        // overwrites it with that call's handle.
        componentBuilder.savedStateHandle = handle;
        // findComponent gets the entry point class and a new ProvidersViewModel made from the
        // parent components and this handle. Its result is cast to ProvidersViewModel, and the
        // providers are read from that object's fields.
        ProvidersViewModel providers = (ProvidersViewModel) (HiltViewModelFactory.ViewModelFactoriesEntryPoint) CommonViewUtils.findComponent(HiltViewModelFactory.ViewModelFactoriesEntryPoint.class,
                new ProvidersViewModel((ApplicationCImpl) componentBuilder.applicationComponent, (ActivityRetainedCImpl) componentBuilder.activityRetainedComponent, handle));

        // The map and the providers component are rebuilt on every create call.
        // getName gives the binary name, so a nested view model class would need its Outer$Inner
        // form as the key.
        Provider creator = viewModelMap(providers).get(modelClass.getName());
        // Through HiltViewModelProviderFactory, this happens when a name is in viewModelKeys but
        // absent from the map below.
        if (creator == null) {
            // The message shows the same binary name that was used for the failed lookup.
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "'" + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        //noinspection unchecked
        return (T) creator.get();
    }

    /** The view model providers of one providers component, by view model class name. */
    public static Map<String, Provider> viewModelMap(ProvidersViewModel providers) {
        // The expected size of 74 is a sizing hint and matches the puts below, provider0 through
        // provider73. Guava's build throws IllegalArgumentException if two puts share a key, so
        // each class name must appear only once.
        ImmutableMap.Builder<String, Provider> mapBuilder = ImmutableMap.builderWithExpectedSize(74);
        // Keys are fully qualified class names and must equal modelClass.getName() exactly. A
        // renamed or moved view model needs its string changed here, or creation fails with
        // IllegalStateException. Field names need not match keys: RefundAmoundViewModel maps to
        // provider60, and BriroDexViewModel maps to provider32.
        mapBuilder.put("com.belrator.android.ui.profile.deletedsuccess.AccountDeletionSuccessViewModel", providers.provider0);
        mapBuilder.put("com.belrator.android.ui.login.AccountViewModel", providers.provider1);
        mapBuilder.put("com.belrator.android.ui.profile.addaddress.AddAddressViewModel", providers.provider2);
        mapBuilder.put("com.belrator.android.ui.profile.addresslist.AddressListViewModel", providers.provider3);
        mapBuilder.put("com.belrator.android.ui.rating.AllCommentsViewModel", providers.provider4);
        mapBuilder.put("com.belrator.android.ui.search.barcodesearch.BarcodeSearchViewModel", providers.provider5);
        mapBuilder.put("com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel", providers.provider6);
        // Not every key sits under the ui package; this one and the ItemSelectViewModel key sit
        // under base. The key must still be the exact package of the class.
        mapBuilder.put("com.belrator.android.base.BaseShoppingViewModel", providers.provider7);
        mapBuilder.put("com.belrator.android.ui.basket.BasketViewModel", providers.provider8);
        mapBuilder.put("com.belrator.android.ui.profile.campaignlist.CampaignListViewModel", providers.provider9);
        mapBuilder.put("com.belrator.android.ui.category.CategoryViewModel", providers.provider10);
        mapBuilder.put("com.belrator.android.ui.profile.language.ChangeCountryOrLanguageViewModel", providers.provider11);
        mapBuilder.put("com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordViewModel", providers.provider12);
        mapBuilder.put("com.belrator.android.ui.checkout.CheckoutViewModel", providers.provider13);
        mapBuilder.put("com.belrator.android.ui.intro.countryandlanguage.ChooseCountryAndLanguageViewModel", providers.provider14);
        // Three view models live in the combine package: this one, CombineListViewModel and
        // ShopToLookViewModel. Each has its own provider field.
        mapBuilder.put("com.belrator.android.ui.combine.BelneToViewModel", providers.provider15);
        mapBuilder.put("com.belrator.android.ui.combine.CombineListViewModel", providers.provider16);
        mapBuilder.put("com.belrator.android.ui.home.solvavo.ComeAndGetItNowViewModel", providers.provider17);
        // Key matching is case-sensitive. The valvaLixForm segment must keep its capitals in both
        // keys that use it.
        mapBuilder.put("com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel", providers.provider18);
        mapBuilder.put("com.belrator.android.ui.profile.help.valvaLixForm.ContactMessageSendViewModel", providers.provider19);
        mapBuilder.put("com.belrator.android.ui.checkout.payment.debit.DebitWebViewModel", providers.provider20);
        mapBuilder.put("com.belrator.android.ui.profile.deleteaccount.DeleteAccountViewModel", providers.provider21);
        mapBuilder.put("com.belrator.android.ui.profile.discountlist.DiscountListViewModel", providers.provider22);
        // The evaluations package holds several view models: this one, MyEvaluationViewModel,
        // ProductEvaluationViewModel, WaitingEvaluationViewModel and, in its update subpackage,
        // UpdateEvaluationDialogViewModel.
        mapBuilder.put("com.belrator.android.ui.profile.evaluations.EvaluationsViewModel", providers.provider23);
        mapBuilder.put("com.belrator.android.ui.home.fastdeliverydisaster.FastDeliveryDisasterViewModel", providers.provider24);
        mapBuilder.put("com.belrator.android.ui.favorite.FavoriteViewModel", providers.provider25);
        mapBuilder.put("com.belrator.android.ui.filter.FilterViewModel", providers.provider26);
        mapBuilder.put("com.belrator.android.ui.findbody.FindBodyViewModel", providers.provider27);
        mapBuilder.put("com.belrator.android.ui.profile.forgotpassword.ForgotPasswordViewModel", providers.provider28);
        mapBuilder.put("com.belrator.android.ui.profile.help.HelpViewModel", providers.provider29);
        mapBuilder.put("com.belrator.android.ui.home.HomeViewModel", providers.provider30);
        mapBuilder.put("com.belrator.android.base.bottomsheet.select.ItemSelectViewModel", providers.provider31);
        mapBuilder.put("com.belrator.android.ui.profile.brirodex.BriroDexViewModel", providers.provider32);
        mapBuilder.put("com.belrator.android.ui.dialogfragment.LastOrderStatusSummaryViewModel", providers.provider33);
        // Example: asking for MapViewModel gives a getName value equal to this key, so the lookup
        // returns provider34 and create returns provider34.get().
        mapBuilder.put("com.belrator.android.ui.map.MapViewModel", providers.provider34);
        mapBuilder.put("com.belrator.android.ui.profile.quarovio.QuaroVioViewModel", providers.provider35);
        mapBuilder.put("com.belrator.android.ui.profile.evaluations.MyEvaluationViewModel", providers.provider36);
        // The NewAddress package segment is capitalized, and the key has to copy that case
        // exactly.
        mapBuilder.put("com.belrator.android.ui.checkout.NewAddress.NewAddressViewModel", providers.provider37);
        mapBuilder.put("com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointViewModel", providers.provider38);
        mapBuilder.put("com.belrator.android.ui.profile.refundamount.dialog.NewIbanDialogViewModel", providers.provider39);
        mapBuilder.put("com.belrator.android.ui.home.noservice.NoServiceViewModel", providers.provider40);
        mapBuilder.put("com.belrator.android.ui.guestcheckout.NonUserOrderViewModel", providers.provider41);
        mapBuilder.put("com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel", providers.provider42);
        mapBuilder.put("com.belrator.android.ui.profile.orderlist.OrderListViewModel", providers.provider43);
        mapBuilder.put("com.belrator.android.ui.profile.orderrefundlist.OrderRefundListViewModel", providers.provider44);
        mapBuilder.put("com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmViewModel", providers.provider45);
        mapBuilder.put("com.belrator.android.ui.profile.orderreturnpayment.OrderReturnPaymentViewModel", providers.provider46);
        mapBuilder.put("com.belrator.android.ui.profile.orderreturn.OrderReturnViewModel", providers.provider47);
        mapBuilder.put("com.belrator.android.ui.checkout.payment.OrderSuccessViewModel", providers.provider48);
        mapBuilder.put("com.belrator.android.ui.profile.ordertrack.OrderTrackViewModel", providers.provider49);
        mapBuilder.put("com.belrator.android.ui.outlet.OutletViewModel", providers.provider50);
        mapBuilder.put("com.belrator.android.ui.profile.personalinfo.PersonalInfoViewModel", providers.provider51);
        mapBuilder.put("com.belrator.android.ui.dialogfragment.PhoneVerificationDialogViewModel", providers.provider52);
        mapBuilder.put("com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationViewModel", providers.provider53);
        mapBuilder.put("com.belrator.android.ui.policy.PolicyViewModel", providers.provider54);
        mapBuilder.put("com.belrator.android.ui.productdetail.ProductDetailViewModel", providers.provider55);
        mapBuilder.put("com.belrator.android.ui.profile.evaluations.ProductEvaluationViewModel", providers.provider56);
        // These two keys differ only by the V2 in the class name. Mixing them up would build the
        // wrong view model without any error.
        mapBuilder.put("com.belrator.android.ui.productlist.ProductListV2ViewModel", providers.provider57);
        mapBuilder.put("com.belrator.android.ui.productlist.ProductListViewModel", providers.provider58);
        // QuickLookViewModel sits in the v2 subpackage of productlist, not beside the two product
        // list view models.
        mapBuilder.put("com.belrator.android.ui.productlist.v2.QuickLookViewModel", providers.provider59);
        mapBuilder.put("com.belrator.android.ui.profile.refundamount.RefundAmoundViewModel", providers.provider60);
        mapBuilder.put("com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryViewModel", providers.provider61);
        mapBuilder.put("com.belrator.android.ui.register.RegisterViewModel", providers.provider62);
        mapBuilder.put("com.belrator.android.ui.searchstore.SearchStoreViewModel", providers.provider63);
        mapBuilder.put("com.belrator.android.ui.search.SearchViewModel", providers.provider64);
        mapBuilder.put("com.belrator.android.ui.combine.ShopToLookViewModel", providers.provider65);
        mapBuilder.put("com.belrator.android.ui.favorite.SizeBottomSheetViewModel", providers.provider66);
        mapBuilder.put("com.belrator.android.ui.dialogfragment.SmsViewModel", providers.provider67);
        mapBuilder.put("com.belrator.android.ui.splash.SplashViewModel", providers.provider68);
        mapBuilder.put("com.belrator.android.ui.tutorial.TutorialViewModel", providers.provider69);
        // A class in a subpackage needs the full subpackage path in its key, here update under
        // evaluations.
        mapBuilder.put("com.belrator.android.ui.profile.evaluations.update.UpdateEvaluationDialogViewModel", providers.provider70);
        mapBuilder.put("com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel", providers.provider71);
        mapBuilder.put("com.belrator.android.ui.profile.evaluations.WaitingEvaluationViewModel", providers.provider72);
        mapBuilder.put("com.belrator.android.ui.dialogfragment.WareHouseDialogViewModel", providers.provider73);
        // The built map cannot be changed. get returns null for a name with no entry, and create
        // turns that null into IllegalStateException.
        return mapBuilder.build();
    }
}
