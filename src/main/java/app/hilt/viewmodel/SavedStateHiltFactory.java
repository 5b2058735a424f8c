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

import util.ViewUtils;

import com.google.common.collect.i_2;

import component.Notification;

import app.hilt.viewmodel.f_2;

/**
 * A {@link AbstractSavedStateViewModelFactory} which delegates the view model creation to a
 * map of view model providers keyed by class name. The {@link SavedStateHandle} it receives is
 * handed to the view model component that supplies those providers.
 */
public final class SavedStateHiltFactory extends AbstractSavedStateViewModelFactory {

    public final gb.a_2 factories;

    public SavedStateHiltFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, gb.a_2 factories) {
        super(owner, defaultArgs);
        this.factories = factories;
    }

    @Override
    public <T extends ViewModel> T create(String modelKey, Class<T> modelClass, SavedStateHandle handle) {
        Notification componentBuilder = (Notification) this.factories;
        // factories is the same builder object on every call, and this field is overwritten each
        // time. It is set before the providers component is built, so the builder and the
        // component carry the same handle.
        componentBuilder.savedStateHandle = handle;
        // A new providers component is built for each call, over the application and
        // activity-retained components and this call's handle.
        ProvidersViewModel providers = (ProvidersViewModel) (f_2) CommonViewUtils.findComponent(f_2.class,
                new ProvidersViewModel((ApplicationCImpl) componentBuilder.applicationComponent, (ActivityRetainedCImpl) componentBuilder.activityRetainedComponent, handle));

        // 74 is the number of entries put below. Keep it in step when a view model is added or
        // removed.
        ViewUtils.checkNonNegative(74, "expectedSize");
        // The map and the providers component are rebuilt on every create call.
        i_2 mapBuilder = new i_2(74);
        // Keys are fully qualified class names and must equal modelClass.getName() exactly. A
        // renamed or moved view model needs its string changed here, or creation fails with
        // IllegalStateException. Field names need not match keys: RefundAmoundViewModel maps to
        // refundAmountViewModelProvider, and BriroDexViewModel maps to moneyViewModelProvider.
        mapBuilder.b("com.belrator.android.ui.profile.deletedsuccess.AccountDeletionSuccessViewModel", providers.accountDeletionSuccessViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.login.AccountViewModel", providers.accountViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.addaddress.AddAddressViewModel", providers.addAddressViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.addresslist.AddressListViewModel", providers.addressListViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.rating.AllCommentsViewModel", providers.allCommentsViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.search.barcodesearch.BarcodeSearchViewModel", providers.barcodeSearchViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel", providers.baseAddressViewModelProvider);
        mapBuilder.b("com.belrator.android.base.BaseShoppingViewModel", providers.baseShoppingViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.basket.BasketViewModel", providers.basketViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.campaignlist.CampaignListViewModel", providers.campaignListViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.category.CategoryViewModel", providers.categoryViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.language.ChangeCountryOrLanguageViewModel", providers.changeCountryOrLanguageViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordViewModel", providers.changePasswordViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.checkout.CheckoutViewModel", providers.checkoutViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.intro.countryandlanguage.ChooseCountryAndLanguageViewModel", providers.chooseCountryAndLanguageViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.combine.BelneToViewModel", providers.belneToViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.combine.CombineListViewModel", providers.combineListViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.home.solvavo.ComeAndGetItNowViewModel", providers.comeAndGetItNowViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel", providers.valvaLixFormViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.help.valvaLixForm.ContactMessageSendViewModel", providers.contactMessageSendViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.checkout.payment.debit.DebitWebViewModel", providers.debitWebViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.deleteaccount.DeleteAccountViewModel", providers.deleteAccountViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.discountlist.DiscountListViewModel", providers.discountListViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.evaluations.EvaluationsViewModel", providers.evaluationsViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.home.fastdeliverydisaster.FastDeliveryDisasterViewModel", providers.fastDeliveryDisasterViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.favorite.FavoriteViewModel", providers.favoriteViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.filter.FilterViewModel", providers.filterViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.findbody.FindBodyViewModel", providers.findBodyViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.forgotpassword.ForgotPasswordViewModel", providers.forgotPasswordViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.help.HelpViewModel", providers.helpViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.home.HomeViewModel", providers.homeViewModelProvider);
        mapBuilder.b("com.belrator.android.base.bottomsheet.select.ItemSelectViewModel", providers.itemSelectViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.brirodex.BriroDexViewModel", providers.moneyViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.dialogfragment.LastOrderStatusSummaryViewModel", providers.lastOrderStatusSummaryViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.map.MapViewModel", providers.mapViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.quarovio.QuaroVioViewModel", providers.quaroVioViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.evaluations.MyEvaluationViewModel", providers.myEvaluationViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.checkout.NewAddress.NewAddressViewModel", providers.newAddressViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointViewModel", providers.newDeliveryPointViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.refundamount.dialog.NewIbanDialogViewModel", providers.newIbanDialogViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.home.noservice.NoServiceViewModel", providers.noServiceViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.guestcheckout.NonUserOrderViewModel", providers.nonUserOrderViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel", providers.orderDetailViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.orderlist.OrderListViewModel", providers.orderListViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.orderrefundlist.OrderRefundListViewModel", providers.orderRefundListViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmViewModel", providers.orderReturnConfirmViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.orderreturnpayment.OrderReturnPaymentViewModel", providers.orderReturnPaymentViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.orderreturn.OrderReturnViewModel", providers.orderReturnViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.checkout.payment.OrderSuccessViewModel", providers.orderSuccessViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.ordertrack.OrderTrackViewModel", providers.orderTrackViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.outlet.OutletViewModel", providers.outletViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.personalinfo.PersonalInfoViewModel", providers.personalInfoViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.dialogfragment.PhoneVerificationDialogViewModel", providers.phoneVerificationDialogViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationViewModel", providers.phoneVerificationViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.policy.PolicyViewModel", providers.policyViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.productdetail.ProductDetailViewModel", providers.productDetailViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.evaluations.ProductEvaluationViewModel", providers.productEvaluationViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.productlist.ProductListV2ViewModel", providers.productListV2ViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.productlist.ProductListViewModel", providers.productListViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.productlist.v2.QuickLookViewModel", providers.quickLookViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.refundamount.RefundAmoundViewModel", providers.refundAmountViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryViewModel", providers.refundBuyerCountryViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.register.RegisterViewModel", providers.registerViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.searchstore.SearchStoreViewModel", providers.searchStoreViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.search.SearchViewModel", providers.searchViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.combine.ShopToLookViewModel", providers.shopToLookViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.favorite.SizeBottomSheetViewModel", providers.sizeBottomSheetViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.dialogfragment.SmsViewModel", providers.smsViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.splash.SplashViewModel", providers.splashViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.tutorial.TutorialViewModel", providers.tutorialViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.evaluations.update.UpdateEvaluationDialogViewModel", providers.updateEvaluationDialogViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel", providers.updatePrivacyPolicyViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.profile.evaluations.WaitingEvaluationViewModel", providers.waitingEvaluationViewModelProvider);
        mapBuilder.b("com.belrator.android.ui.dialogfragment.WareHouseDialogViewModel", providers.wareHouseDialogViewModelProvider);

        // getName gives the binary name, so a nested view model class would need its Outer$Inner
        // form as the key.
        rc.a_2 creator = (rc.a_2) mapBuilder.a().get(modelClass.getName());
        // Through HiltViewModelProviderFactory, this happens when a name is in viewModelKeys but
        // absent from the map above.
        if (creator == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "'" + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        //noinspection unchecked
        return (T) creator.get();
    }
}
