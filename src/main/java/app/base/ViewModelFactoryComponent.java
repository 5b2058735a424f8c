/*
 * Acts as the activity-level component. ActivityRetainedCImpl's builder makes one per build and
 * passes in the application and retained components, which are all it holds. Its main work is
 * gathering what Hilt's default view model factory needs. createViewModelFactory resolves the
 * Application, lists 74 view model class names and adds a Notification built from both parents,
 * and getHiltInternalFactoryFactory hands those parts to the factory. Fragment components come
 * from fragmentComponentBuilder and reach the same factory back through this object.
 */
package app.base;

import android.app.Application;

import component.Notification;

import app.checkout.deliverypoint.NewDeliveryPointComponent;

import editaddress.EditAddressComponent;

import app.solvavo.ComeAndGetItNowComponent;
import search.SearchWithSpeechComponent;

import injectors.ActivityInjector;
import injectors.FragmentInjector;

import app.activity.NewAddressComponent;

import app.activity.secondary.NoServiceComponent;

import payment.DebitWebViewComponent;

import search.TutorialComponent;

import app.solvavo.ComeAndGetItNowWebComponent;

import app.hilt.viewmodel.ViewModelDependencies;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelFactoryComponent implements FragmentInjector, ActivityInjector, NewAddressComponent, EditAddressComponent, NewDeliveryPointComponent, DebitWebViewComponent, ComeAndGetItNowComponent, SearchWithSpeechComponent, NoServiceComponent, TutorialComponent, ComeAndGetItNowWebComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
	/**
	 * Inside the anonymous builder below, this names the builder, so build reaches this component
	 * through this field when it creates a MapFragmentComponent.
	 */
	public final ViewModelFactoryComponent viewModelFactoryComponent = this;

	public final ApplicationCImpl applicationCImpl;

	public final ActivityRetainedCImpl activityRetainedCImpl;

	/**
	 * Both parents are stored unchecked. A null applicationCImpl surfaces as a
	 * NullPointerException in createViewModelFactory.
	 */
	public ViewModelFactoryComponent(ApplicationCImpl applicationCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
		this.applicationCImpl = applicationCImpl;
		this.activityRetainedCImpl = activityRetainedCImpl;
	}

	/**
	 * Rebuilt on each call with no caching. The result carries the parts that
	 * getHiltInternalFactoryFactory reads back through its application, viewModelKeys and
	 * factories fields.
	 */
	public final ViewModelDependencies createViewModelFactory() {
		ApplicationCImpl applicationCImpl = this.applicationCImpl;
		// Contexts.getApplication resolves the Application from the context held by the
		// application component's categoryListener. A null result stops here with
		// NullPointerException rather than giving the factory a null Application.
		Application application = Contexts.getApplication(applicationCImpl.categoryListener.context);
		if (application == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		// Holds the 68 names that arraycopy places after the six assigned directly below; all 74
		// entries are fully qualified view model class names.
		String[] viewModelKeys = {
			"com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel",
			"com.belrator.android.base.BaseShoppingViewModel",
			"com.belrator.android.ui.basket.BasketViewModel",
			"com.belrator.android.ui.profile.campaignlist.CampaignListViewModel",
			"com.belrator.android.ui.category.CategoryViewModel",
			"com.belrator.android.ui.profile.language.ChangeCountryOrLanguageViewModel",
			"com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordViewModel",
			"com.belrator.android.ui.checkout.CheckoutViewModel",
			"com.belrator.android.ui.intro.countryandlanguage.ChooseCountryAndLanguageViewModel",
			"com.belrator.android.ui.combine.BelneToViewModel",
			"com.belrator.android.ui.combine.CombineListViewModel",
			"com.belrator.android.ui.home.solvavo.ComeAndGetItNowViewModel",
			"com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel",
			"com.belrator.android.ui.profile.help.valvaLixForm.ContactMessageSendViewModel",
			"com.belrator.android.ui.checkout.payment.debit.DebitWebViewModel",
			"com.belrator.android.ui.profile.deleteaccount.DeleteAccountViewModel",
			"com.belrator.android.ui.profile.discountlist.DiscountListViewModel",
			"com.belrator.android.ui.profile.evaluations.EvaluationsViewModel",
			"com.belrator.android.ui.home.fastdeliverydisaster.FastDeliveryDisasterViewModel",
			"com.belrator.android.ui.favorite.FavoriteViewModel",
			"com.belrator.android.ui.filter.FilterViewModel",
			"com.belrator.android.ui.findbody.FindBodyViewModel",
			"com.belrator.android.ui.profile.forgotpassword.ForgotPasswordViewModel",
			"com.belrator.android.ui.profile.help.HelpViewModel",
			"com.belrator.android.ui.home.HomeViewModel",
			"com.belrator.android.base.bottomsheet.select.ItemSelectViewModel",
			"com.belrator.android.ui.profile.brirodex.BriroDexViewModel",
			"com.belrator.android.ui.dialogfragment.LastOrderStatusSummaryViewModel",
			"com.belrator.android.ui.map.MapViewModel",
			"com.belrator.android.ui.profile.quarovio.QuaroVioViewModel",
			"com.belrator.android.ui.profile.evaluations.MyEvaluationViewModel",
			"com.belrator.android.ui.checkout.NewAddress.NewAddressViewModel",
			"com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointViewModel",
			"com.belrator.android.ui.profile.refundamount.dialog.NewIbanDialogViewModel",
			"com.belrator.android.ui.home.noservice.NoServiceViewModel",
			"com.belrator.android.ui.guestcheckout.NonUserOrderViewModel",
			"com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel",
			"com.belrator.android.ui.profile.orderlist.OrderListViewModel",
			"com.belrator.android.ui.profile.orderrefundlist.OrderRefundListViewModel",
			"com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmViewModel",
			"com.belrator.android.ui.profile.orderreturnpayment.OrderReturnPaymentViewModel",
			"com.belrator.android.ui.profile.orderreturn.OrderReturnViewModel",
			"com.belrator.android.ui.checkout.payment.OrderSuccessViewModel",
			"com.belrator.android.ui.profile.ordertrack.OrderTrackViewModel",
			"com.belrator.android.ui.outlet.OutletViewModel",
			"com.belrator.android.ui.profile.personalinfo.PersonalInfoViewModel",
			"com.belrator.android.ui.dialogfragment.PhoneVerificationDialogViewModel",
			"com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationViewModel",
			"com.belrator.android.ui.policy.PolicyViewModel",
			"com.belrator.android.ui.productdetail.ProductDetailViewModel",
			"com.belrator.android.ui.profile.evaluations.ProductEvaluationViewModel",
			"com.belrator.android.ui.productlist.ProductListV2ViewModel",
			"com.belrator.android.ui.productlist.ProductListViewModel",
			"com.belrator.android.ui.productlist.v2.QuickLookViewModel",
			"com.belrator.android.ui.profile.refundamount.RefundAmoundViewModel",
			"com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryViewModel",
			"com.belrator.android.ui.register.RegisterViewModel",
			"com.belrator.android.ui.searchstore.SearchStoreViewModel",
			"com.belrator.android.ui.search.SearchViewModel",
			"com.belrator.android.ui.combine.ShopToLookViewModel",
			"com.belrator.android.ui.favorite.SizeBottomSheetViewModel",
			"com.belrator.android.ui.dialogfragment.SmsViewModel",
			"com.belrator.android.ui.splash.SplashViewModel",
			"com.belrator.android.ui.tutorial.TutorialViewModel",
			"com.belrator.android.ui.profile.evaluations.update.UpdateEvaluationDialogViewModel",
			"com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel",
			"com.belrator.android.ui.profile.evaluations.WaitingEvaluationViewModel",
			"com.belrator.android.ui.dialogfragment.WareHouseDialogViewModel"
		};
		// Size 74 is the six names set below plus the 68 in viewModelKeys, with arraycopy filling
		// slots 6 through 73. If viewModelKeys held fewer than 68, arraycopy would throw. A larger
		// array here would leave null slots, which ImmutableSet.copyOf rejects with
		// NullPointerException.
		Object[] keys = new Object[74];
		keys[0] = "com.belrator.android.ui.profile.deletedsuccess.AccountDeletionSuccessViewModel";
		keys[1] = "com.belrator.android.ui.login.AccountViewModel";
		keys[2] = "com.belrator.android.ui.profile.addaddress.AddAddressViewModel";
		keys[3] = "com.belrator.android.ui.profile.addresslist.AddressListViewModel";
		keys[4] = "com.belrator.android.ui.rating.AllCommentsViewModel";
		keys[5] = "com.belrator.android.ui.search.barcodesearch.BarcodeSearchViewModel";
		// The remaining 68 keys follow the first six
		System.arraycopy(viewModelKeys, 0, keys, 6, 68);
		// ImmutableSet keeps insertion order and drops duplicates, so a repeated name would leave
		// fewer than 74 keys. The raw cast only retypes the set, since each element is a String.
		ImmutableSet<String> keySet = (ImmutableSet) ImmutableSet.copyOf(keys);
		Notification notification = new Notification(applicationCImpl, activityRetainedCImpl, 26);
		return new ViewModelDependencies(application, keySet, notification);
	}

	@Override
	public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		// Each call runs createViewModelFactory again, so the key set and Notification are rebuilt
		// every time a factory is requested.
		ViewModelDependencies dependencies = createViewModelFactory();
		return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dependencies.application, dependencies.viewModelKeys, dependencies.factories);
	}

	@Override
	public final FragmentComponentBuilder fragmentComponentBuilder() {
		return new FragmentComponentBuilder() {
			@Override
			public FragmentComponentBuilder fragment(Fragment fragment) {
				// The fragment is not stored; returning this lets the caller chain into build.
				return this;
			}

			@Override
			public FragmentComponent build() {
				// Each build returns a new MapFragmentComponent holding this activity component,
				// so every fragment's view model factory comes from here.
				return new MapFragmentComponent(viewModelFactoryComponent);
			}
		};
	}
}
