/*
 * Acts as the fragment-level component. ViewModelFactoryComponent's fragment builder creates a new
 * one on each build and passes itself in. The class declares the injector and entry point
 * interfaces of many screens, so one object stands in for all of them. Its only state is that
 * parent activity component, and view model factories are taken from the parent. Fragments and
 * their activity therefore draw on the same application, key list and retained component.
 */
package app.base;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import account.AccountComponent;

import actions.ActionsComponent;

import addresslist.AddressListComponent;

import backpress.BackpressComponent;

import barcode.BarcodeComponent;

import baseprofile.BaseFragmentComponent;

import app.basket.actions.BasketFragmentComponent;

import app.addaddress.HiltBottomSheetEntryPoint;
import app.addaddress.HiltFragmentEntryPoint;

import campaign.CampaignComponent;

import category.CategoryComponent;

import changepassword.ChangePasswordComponent;

import checkout.CheckoutComponent;

import com.belrator.android.ui.map.MapFragment;
import com.belrator.android.ui.map.MapFragment_GeneratedInjector;

import combine.CombineComponent;
import combine.CombineDetailComponent;
import combine.ShopToLookComponent;

import comeandget.ComeAndGetItNowListComponent;

import comment.CommentComponent;
import comment.CommentListComponent;

import comments.CommentsComponent;

import app.valvalix.ValvaLixFormComponent;
import app.valvalix.ContactMessageSendComponent;

import deleteaccount.DeleteAccountComponent;

import delivery.DeliveryPointComponent;

import dialog.DialogComponent;

import discountlist.DiscountListComponent;

import evaluations.EvaluationDialogComponent;
import evaluations.EvaluationUpdateComponent;
import evaluations.EvaluationsComponent;
import evaluations.WaitingEvaluationComponent;

import fastdelivery.FastDeliveryComponent;

import filter.FilterComponent;
import filter.FilterResultComponent;
import filter.FilterSheetComponent;

import findbody.FindBodyComponent;
import findbody.FindBodyResultComponent;
import findbody.ProductDetailBasketFragment;

import findbodystep.FindBodyStepComponent;

import forgotpassword.ForgotPasswordComponent;

import form.FormComponent;

import fragmententry.FragmentEntryComponent;

import guestcheckout.GuestCheckoutComponent;

import help.HelpComponent;

import helpcenter.Help2Component;

import helpdetail.HelpFragmentComponent;

import home.HomeDataComponent;

import language.LanguageComponent;

import app.fragment.viewmodel.HiltFragmentComponent;

import quarovio.QuaroVioComponent;

import money.MoneyComponent;

import order.OrderComponent;

import orderdetail.OrderDetailComponent;

import orderrefund.OrderRefundComponent;

import orderreturn.OrderReturnComponent;

import ordertrack.OrderTrackComponent;

import outlet.OutletComponent;

import payment.PaymentComponent;

import phoneverification.PhoneVerificationComponent;

import policy.PolicyComponent;
import policy.PolicyUpdateComponent;

import productdetail.ProductDetailComponent;

import productlist.ProductListBackgroundComponent;
import productlist.ProductListComponent;

import profile.PersonalInfoComponent;

import refund.RefundComponent;

import refundamount.RefundAmountComponent;

import register.RegisterComponent;

import returnprofile.OrderReturnProfileComponent;

import search.SearchComponent;
import search.SearchSpeechComponent;

import searchstore.SearchStoreComponent;

import share.ShareComponent;
import app.share.ShareFragmentComponent;

import sms.SmsComponent;
import sms.SmsRegisterComponent;
import sms.SmsRequestComponent;
import sms.SmsResendComponent;
import sms.SmsVerifyComponent;

import splash.SplashComponent;

import tutorial.TutorialFragmentComponent;

/** A generated component for automatic dependency injection. */
public final class MapFragmentComponent implements HiltFragmentComponent, BasketFragmentComponent, CategoryComponent, CheckoutComponent, DeliveryPointComponent, BackpressComponent, PaymentComponent, CombineComponent, ShopToLookComponent, CombineDetailComponent, SmsRegisterComponent, SmsComponent, SmsVerifyComponent, SmsResendComponent, SmsRequestComponent, ShareComponent, ShareFragmentComponent, FilterComponent, FilterSheetComponent, FilterResultComponent, ProductDetailBasketFragment, FindBodyComponent, FindBodyResultComponent, FindBodyStepComponent, GuestCheckoutComponent, HomeDataComponent, ComeAndGetItNowListComponent, FastDeliveryComponent, DialogComponent, AccountComponent, MapFragment_GeneratedInjector, OutletComponent, PolicyComponent, PolicyUpdateComponent, ProductDetailComponent, ProductListComponent, ProductListBackgroundComponent, ActionsComponent, HiltFragmentEntryPoint, HiltBottomSheetEntryPoint, AddressListComponent, CampaignComponent, DeleteAccountComponent, BaseFragmentComponent, DiscountListComponent, EvaluationsComponent, EvaluationDialogComponent, WaitingEvaluationComponent, EvaluationUpdateComponent, CommentComponent, CommentListComponent, ForgotPasswordComponent, HelpComponent, HelpFragmentComponent, ValvaLixFormComponent, ContactMessageSendComponent, Help2Component, LanguageComponent, MoneyComponent, QuaroVioComponent, OrderDetailComponent, OrderComponent, OrderRefundComponent, OrderReturnComponent, FragmentEntryComponent, OrderReturnProfileComponent, RefundComponent, OrderTrackComponent, PersonalInfoComponent, ChangePasswordComponent, PhoneVerificationComponent, RefundAmountComponent, FormComponent, CommentsComponent, RegisterComponent, SearchComponent, SearchSpeechComponent, BarcodeComponent, SearchStoreComponent, SplashComponent, TutorialFragmentComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
	// The parent activity component, final and set once. It links this fragment component to the
	// application and retained components that view model factories are built from.
	public final ViewModelFactoryComponent viewModelFactoryComponent;

	// Takes only the parent. The fragment handed to the parent's builder is not passed on, so
	// nothing here depends on which fragment asked.
	public MapFragmentComponent(ViewModelFactoryComponent viewModelFactoryComponent) {
		// Stored as given. A null parent would only fail later, when getHiltInternalFactoryFactory
		// dereferences it.
		this.viewModelFactoryComponent = viewModelFactoryComponent;
	}

	// Injecting a MapFragment sets nothing on it. The body is empty, so the fragment leaves this
	// call as it arrived and should not expect fields filled by this component.
	@Override
	public final void injectMapFragment(MapFragment fragment) {
	}

	// Forwards to the parent, which rebuilds the Application, the key set and its Notification on
	// each call. Nothing is cached here, so two calls give separate factory objects built from
	// equivalent inputs.
	@Override
	public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		return viewModelFactoryComponent.getHiltInternalFactoryFactory();
	}
}
