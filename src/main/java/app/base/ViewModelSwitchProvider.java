/*
 * Builds a new ViewModel on each get() call, choosing the class by an integer id fixed when the
 * provider is created. The constructor only stores two dependency containers and the id, so no
 * work or checking happens until get(). get() switches on the id and pulls shared objects such as
 * ApiService, Context and PreferencesHelper from the containers' providers. It then wraps those
 * objects in small data helpers, or takes them from the ViewModel container's static factory
 * methods, and passes them to the ViewModel constructor. Every branch assigns initRepository from
 * createRepository() before returning, and an id with no branch fails only when get() is called.
 */
package app.base;

import android.content.Context;

import com.google.firebase.messaging.SearchRepository;
import com.belrator.android.base.BaseShoppingViewModel;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.base.bottomsheet.select.ItemSelectViewModel;
import com.belrator.android.network.ApiService;
import com.belrator.android.network.data.PreferencesHelper;
import com.belrator.android.ui.basket.BasketViewModel;
import com.belrator.android.ui.category.CategoryViewModel;
import com.belrator.android.ui.checkout.CheckoutViewModel;
import com.belrator.android.ui.checkout.NewAddress.NewAddressViewModel;
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointViewModel;
import com.belrator.android.ui.checkout.payment.OrderSuccessViewModel;
import com.belrator.android.ui.checkout.payment.debit.DebitWebViewModel;
import com.belrator.android.ui.combine.BelneToViewModel;
import com.belrator.android.ui.combine.CombineListViewModel;
import com.belrator.android.ui.combine.ShopToLookViewModel;
import com.belrator.android.ui.dialogfragment.LastOrderStatusSummaryViewModel;
import com.belrator.android.ui.dialogfragment.PhoneVerificationDialogViewModel;
import com.belrator.android.ui.dialogfragment.SmsViewModel;
import com.belrator.android.ui.dialogfragment.WareHouseDialogViewModel;
import com.belrator.android.ui.favorite.FavoriteViewModel;
import com.belrator.android.ui.favorite.SizeBottomSheetViewModel;
import com.belrator.android.ui.filter.FilterViewModel;
import com.belrator.android.ui.findbody.FindBodyViewModel;
import com.belrator.android.ui.guestcheckout.NonUserOrderViewModel;
import com.belrator.android.ui.home.HomeViewModel;
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowViewModel;
import com.belrator.android.ui.home.fastdeliverydisaster.FastDeliveryDisasterViewModel;
import com.belrator.android.ui.home.noservice.NoServiceViewModel;
import com.belrator.android.ui.intro.countryandlanguage.ChooseCountryAndLanguageViewModel;
import com.belrator.android.ui.login.AccountViewModel;
import com.belrator.android.ui.map.MapRepository;
import com.belrator.android.ui.map.MapViewModel;
import com.belrator.android.ui.outlet.OutletViewModel;
import com.belrator.android.ui.policy.PolicyViewModel;
import com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel;
import com.belrator.android.ui.productdetail.ProductDetailViewModel;
import com.belrator.android.ui.productlist.ProductListV2ViewModel;
import com.belrator.android.ui.productlist.ProductListViewModel;
import com.belrator.android.ui.productlist.v2.QuickLookViewModel;
import com.belrator.android.ui.profile.addaddress.AddAddressViewModel;
import com.belrator.android.ui.profile.addresslist.AddressListViewModel;
import com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel;
import com.belrator.android.ui.profile.campaignlist.CampaignListViewModel;
import com.belrator.android.ui.profile.deleteaccount.DeleteAccountViewModel;
import com.belrator.android.ui.profile.deletedsuccess.AccountDeletionSuccessViewModel;
import com.belrator.android.ui.profile.discountlist.DiscountListViewModel;
import com.belrator.android.ui.profile.evaluations.EvaluationsViewModel;
import com.belrator.android.ui.profile.evaluations.MyEvaluationViewModel;
import com.belrator.android.ui.profile.evaluations.ProductEvaluationViewModel;
import com.belrator.android.ui.profile.evaluations.WaitingEvaluationViewModel;
import com.belrator.android.ui.profile.evaluations.update.UpdateEvaluationDialogViewModel;
import com.belrator.android.ui.profile.forgotpassword.ForgotPasswordViewModel;
import com.belrator.android.ui.profile.help.HelpViewModel;
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel;
import com.belrator.android.ui.profile.help.valvaLixForm.ContactMessageSendViewModel;
import com.belrator.android.ui.profile.language.ChangeCountryOrLanguageViewModel;
import com.belrator.android.ui.profile.brirodex.BriroDexViewModel;
import com.belrator.android.ui.profile.quarovio.QuaroVioViewModel;
import com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel;
import com.belrator.android.ui.profile.orderlist.OrderListViewModel;
import com.belrator.android.ui.profile.orderrefundlist.OrderRefundListViewModel;
import com.belrator.android.ui.profile.orderreturn.OrderReturnViewModel;
import com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmViewModel;
import com.belrator.android.ui.profile.orderreturnpayment.OrderReturnPaymentViewModel;
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryViewModel;
import com.belrator.android.ui.profile.ordertrack.OrderTrackViewModel;
import com.belrator.android.ui.profile.personalinfo.PersonalInfoViewModel;
import com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordViewModel;
import com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationViewModel;
import com.belrator.android.ui.profile.refundamount.RefundAmoundViewModel;
import com.belrator.android.ui.profile.refundamount.dialog.NewIbanDialogViewModel;
import com.belrator.android.ui.rating.AllCommentsViewModel;
import com.belrator.android.ui.register.RegisterViewModel;
import com.belrator.android.ui.search.SearchViewModel;
import com.belrator.android.ui.search.barcodesearch.BarcodeSearchViewModel;
import com.belrator.android.ui.searchstore.SearchStoreViewModel;
import com.belrator.android.ui.splash.SplashViewModel;
import com.belrator.android.ui.tutorial.TutorialViewModel;

import app.activity.ApiServiceHolder;
import app.backpress.ApiServiceProvider;
import app.basket.actions.CheckoutApiRepository;
import app.checkout.deliverypoint.ApiRequestRunner;
import app.solvavo.StoreApiRepository;
import app.filter2.FilterDataSource;
import app.home.data.HomeRemoteSource;
import javax.inject.Provider;

/**
 * Provider implementation for ViewModels.
 * <p>
 * This class handles the creation of ViewModel instances using a switch statement based on an ID (`providerId`).
 * It uses dependency injection to supply the necessary dependencies like repositories and preferences
 * to each ViewModel, and sets the init repository on every created ViewModel.
 */
public final class ViewModelSwitchProvider implements Provider {

    /**
     * Application-level container. get() reads its configProvider in many branches and its
     * contextProvider in cases 12, 26 and 46. Most ApiService and Context lookups go through
     * viewModelComponent.component instead.
     */
    public final ApplicationCImpl appComponent;
    /**
     * ViewModel-scoped container. It supplies createRepository() to every branch and is the
     * argument to the static createAdapter and createMapper helpers. Its component and
     * savedStateHandle fields also feed several branches.
     */
    public final ProvidersViewModel viewModelComponent;
    /**
     * Picks which branch of get() runs. It is final, so one provider instance always yields the
     * same ViewModel class. Only values 0 to 73 have a branch.
     */
    public final int providerId;

    /**
     * Constructor for ViewModelSwitchProvider.
     *
     * @param appComponent       The {@link ApplicationCImpl} containing application-level dependencies.
     * @param viewModelComponent The {@link ProvidersViewModel} containing ViewModel-level dependencies.
     * @param providerId         The unique identifier for the specific ViewModel to be created.
     */
    public ViewModelSwitchProvider(ApplicationCImpl appComponent, ProvidersViewModel viewModelComponent, int providerId) {
        // Only stores references. An out-of-range providerId is accepted here and shows up later
        // as an AssertionError from get().
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.providerId = providerId;
    }

    /**
     * Each branch constructs a new ViewModel with new, and nothing is cached, so two calls return
     * two distinct objects. Provider is used raw, so the result is typed Object and callers must
     * cast it. Every provider lookup is cast, so a container holding another type throws
     * ClassCastException at that line.
     */
    @Override
    public final Object get() {
        // The final fields are copied to locals once. Branches use appComp and viewModelComp,
        // which are not always interchangeable sources, because viewModelComp.component is a
        // separate reference.
        ApplicationCImpl appComp = appComponent;
        ProvidersViewModel viewModelComp = viewModelComponent;
        int id = providerId;

        // Labels run from 0 to 73 with no gaps, following case-sensitive alphabetical order of the
        // ViewModel class names (BriroDex comes before LastOrder, NoService before NonUser). A new
        // entry needs a label that matches the id handed to the constructor.
        switch (id) {
            // Builds CheckoutApiRepository with the service-first argument order and 12. Case 21
            // uses the same value, so cases 0 and 21 get identically built repositories.
            case 0: { // AccountDeletionSuccessViewModel
                // ApiService and Context here come from the container reached through
                // viewModelComp.component, not from appComp.
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(service, context, 12);
                BaseViewModel viewModel = new AccountDeletionSuccessViewModel(repository);
                // initRepository is assigned only after the constructor returns, so no ViewModel
                // constructor can see it set. Code that needs it must run later than construction.
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Same repository shape as case 0 but with 10. PreferencesHelper comes from
            // appComp.configProvider, as it does in most branches that need it.
            case 1: { // AccountViewModel
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(service, context, 10);
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new AccountViewModel(repository, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // StoreApiRepository comes from the static helper createAdapter1 rather than being
            // built inline. Cases 17 and 24 use the same helper.
            case 2: { // AddAddressViewModel
                StoreApiRepository storeApiRepository = ProvidersViewModel.createAdapter1(viewModelComp);
                // createRepository() is called here for the constructor and again below for
                // initRepository. Whether the ViewModel ends up with one shared instance or two
                // depends on that method.
                HomeRemoteSource homeRemoteSource = viewModelComp.createRepository();
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new AddAddressViewModel(storeApiRepository, homeRemoteSource, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceHolder is built two ways in this switch. The (ApiService, int) form
            // appears here and in cases 12, 32, 37, 40, 44, 46, 52 and 62, where the integers 0 to
            // 8 each appear once. The (Context, ApiService) form appears only in cases 6 and 7.
            case 3: { // AddressListViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceHolder apiServiceHolder = new ApiServiceHolder(service, 3);
                BaseViewModel viewModel = new AddressListViewModel(apiServiceHolder);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // This CheckoutApiRepository passes the context first, as do cases 15, 16, 27, 55, 65
            // and 69. The other inline builds pass the service first.
            case 4: { // AllCommentsViewModel
                ApplicationCImpl component = viewModelComp.component;
                Context context = (Context) component.contextProvider.get();
                ApiService service = (ApiService) component.serviceProvider.get();
                // 19 is used by no other branch.
                CheckoutApiRepository repository = new CheckoutApiRepository(context, service, 19);
                BaseViewModel viewModel = new AllCommentsViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiRequestRunner is always built from the ApiService plus an integer. Across cases
            // 5, 9, 14, 35, 38, 47, 53, 61 and 67, the integers 0 to 8 each appear once.
            case 5: { // BarcodeSearchViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiRequestRunner apiRequestRunner = new ApiRequestRunner(service, 8);
                BaseViewModel viewModel = new BarcodeSearchViewModel(apiRequestRunner);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Uses the context-first ApiServiceHolder form, which takes no integer. Case 7 builds
            // its holder the same way.
            case 6: { // BaseAddressViewModel
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                ApiServiceHolder apiServiceHolder = new ApiServiceHolder(context, service);
                BaseViewModel viewModel = new BaseAddressViewModel(apiServiceHolder);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Pairs a StoreApiRepository from createAdapter0 with a context-based
            // ApiServiceHolder, in that constructor order. createAdapter0 also serves cases 17 and
            // 24.
            case 7: { // BaseShoppingViewModel
                StoreApiRepository storeApiRepository = ProvidersViewModel.createAdapter0(viewModelComp);
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                ApiServiceHolder apiServiceHolder = new ApiServiceHolder(context, service);
                BaseViewModel viewModel = new BaseShoppingViewModel(storeApiRepository, apiServiceHolder);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // The repository comes from createMapper0, which also supplies the second repository
            // in cases 55 and 66.
            case 8: { // BasketViewModel
                CheckoutApiRepository repository = ProvidersViewModel.createMapper0(viewModelComp);
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new BasketViewModel(repository, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiRequestRunner with 3. Only the ApiService is needed, so this branch never touches
            // Context or PreferencesHelper.
            case 9: { // CampaignListViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiRequestRunner apiRequestRunner = new ApiRequestRunner(service, 3);
                BaseViewModel viewModel = new CampaignListViewModel(apiRequestRunner);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // The constructor takes only the HomeRemoteSource, and preferencesHelper is set as a
            // field afterwards. The variable is typed CategoryViewModel rather than BaseViewModel
            // so that field is reachable. Case 30 follows the same pattern.
            case 10: { // CategoryViewModel
                HomeRemoteSource homeRemoteSource = viewModelComp.createRepository();
                CategoryViewModel categoryViewModel = new CategoryViewModel(homeRemoteSource);
                categoryViewModel.initRepository = viewModelComp.createRepository();
                // This PreferencesHelper is read from viewModelComp.component.configProvider,
                // while most other branches read appComp.configProvider.
                categoryViewModel.preferencesHelper = (PreferencesHelper) viewModelComp.component.configProvider.get();
                return categoryViewModel;
            }
            // Needs only a HomeRemoteSource and PreferencesHelper, with no ApiService lookup of
            // its own.
            case 11: { // ChangeCountryOrLanguageViewModel
                HomeRemoteSource homeRemoteSource = viewModelComp.createRepository();
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new ChangeCountryOrLanguageViewModel(homeRemoteSource, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceHolder with 7, plus PreferencesHelper and a Context.
            case 12: { // ChangePasswordViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceHolder apiServiceHolder = new ApiServiceHolder(service, 7);
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                // This Context comes from appComp.contextProvider, not from the ViewModel
                // container's component. Case 46 and the second Context in case 26 are taken the
                // same way.
                Context context = (Context) appComp.contextProvider.get();
                BaseViewModel viewModel = new ChangePasswordViewModel(apiServiceHolder, preferencesHelper, context);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Service-first CheckoutApiRepository with 1, together with PreferencesHelper from the
            // application container.
            case 13: { // CheckoutViewModel
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(service, context, 1);
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new CheckoutViewModel(repository, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiRequestRunner with 2 plus PreferencesHelper. This is one of two branches pairing
            // a runner with preferences; case 67 is the other, with 1.
            case 14: { // ChooseCountryAndLanguageViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiRequestRunner apiRequestRunner = new ApiRequestRunner(service, 2);
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new ChooseCountryAndLanguageViewModel(apiRequestRunner, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Takes two CheckoutApiRepository objects: one built inline with 2 and one from
            // createMapper6. Case 65 pairs an inline repository with createMapper6 in the same
            // way.
            case 15: { // BelneToViewModel
                ApplicationCImpl component = viewModelComp.component;
                Context context = (Context) component.contextProvider.get();
                ApiService service = (ApiService) component.serviceProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(context, service, 2);
                CheckoutApiRepository secondRepository = ProvidersViewModel.createMapper6(viewModelComp);
                BaseViewModel viewModel = new BelneToViewModel(repository, secondRepository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Context-first CheckoutApiRepository with 3 is the only constructor argument.
            case 16: { // CombineListViewModel
                ApplicationCImpl component = viewModelComp.component;
                Context context = (Context) component.contextProvider.get();
                ApiService service = (ApiService) component.serviceProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(context, service, 3);
                BaseViewModel viewModel = new CombineListViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Needs both adapters, the createAdapter0 result first and the createAdapter1 result
            // second. Case 24 is wired identically.
            case 17: { // ComeAndGetItNowViewModel
                StoreApiRepository storeApiRepository = ProvidersViewModel.createAdapter0(viewModelComp);
                StoreApiRepository secondStoreApiRepository = ProvidersViewModel.createAdapter1(viewModelComp);
                BaseViewModel viewModel = new ComeAndGetItNowViewModel(storeApiRepository, secondStoreApiRepository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Three dependencies: a service-first repository with 16, a HomeRemoteSource and
            // PreferencesHelper. Case 19 builds the same repository on its own.
            case 18: { // ValvaLixFormViewModel
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(service, context, 16);
                HomeRemoteSource homeRemoteSource = viewModelComp.createRepository();
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new ValvaLixFormViewModel(repository, homeRemoteSource, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Same repository as case 18, built with 16, but without the HomeRemoteSource or
            // PreferencesHelper.
            case 19: { // ContactMessageSendViewModel
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(service, context, 16);
                BaseViewModel viewModel = new ContactMessageSendViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceProvider is built from the ApiService plus an integer in twelve branches.
            // Three values repeat: 0 here and in case 48, 2 in cases 54 and 71, and 7 in cases 39
            // and 60.
            case 20: { // DebitWebViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceProvider apiServiceProvider = new ApiServiceProvider(service, 0);
                BaseViewModel viewModel = new DebitWebViewModel(apiServiceProvider);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Same repository as case 0, built with 12, plus PreferencesHelper from appComp.
            case 21: { // DeleteAccountViewModel
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(service, context, 12);
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new DeleteAccountViewModel(repository, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceProvider with 3 is used by no other branch.
            case 22: { // DiscountListViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceProvider apiServiceProvider = new ApiServiceProvider(service, 3);
                BaseViewModel viewModel = new DiscountListViewModel(apiServiceProvider);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // The repository comes from createMapper13, which also serves cases 56 and 70.
            case 23: { // EvaluationsViewModel
                CheckoutApiRepository repository = ProvidersViewModel.createMapper13(viewModelComp);
                BaseViewModel viewModel = new EvaluationsViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Built exactly as case 17: the createAdapter0 result first, then the createAdapter1
            // result.
            case 24: { // FastDeliveryDisasterViewModel
                StoreApiRepository storeApiRepository = ProvidersViewModel.createAdapter0(viewModelComp);
                StoreApiRepository secondStoreApiRepository = ProvidersViewModel.createAdapter1(viewModelComp);
                BaseViewModel viewModel = new FastDeliveryDisasterViewModel(storeApiRepository, secondStoreApiRepository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // The single repository comes from createMapper6, the helper that also fills the
            // second slot in cases 15 and 65.
            case 25: { // FavoriteViewModel
                CheckoutApiRepository repository = ProvidersViewModel.createMapper6(viewModelComp);
                BaseViewModel viewModel = new FavoriteViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // FilterDataSource is built with 0 from the container's Context and ApiService. Cases
            // 57 and 58 build it with 1.
            case 26: { // FilterViewModel
                ApplicationCImpl component = viewModelComp.component;
                Context context = (Context) component.contextProvider.get();
                ApiService service = (ApiService) component.serviceProvider.get();
                FilterDataSource filterDataSource = new FilterDataSource(context, service, 0);
                // The ViewModel receives a second Context from appComp.contextProvider, separate
                // from the one passed into FilterDataSource.
                Context appContext = (Context) appComp.contextProvider.get();
                BaseViewModel viewModel = new FilterViewModel(filterDataSource, appContext);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Reads the container's providers twice, once per repository, and builds context-first
            // repositories with 11 and 8. Whether the second reads yield the same objects depends
            // on those providers.
            case 27: { // FindBodyViewModel
                ApplicationCImpl component = viewModelComp.component;
                Context context = (Context) component.contextProvider.get();
                ApiService service = (ApiService) component.serviceProvider.get();
                // 11 matches the first repository in case 55.
                CheckoutApiRepository repository = new CheckoutApiRepository(context, service, 11);
                ApplicationCImpl component2 = viewModelComp.component;
                Context context2 = (Context) component2.contextProvider.get();
                ApiService service2 = (ApiService) component2.serviceProvider.get();
                CheckoutApiRepository secondRepository = new CheckoutApiRepository(context2, service2, 8);
                BaseViewModel viewModel = new FindBodyViewModel(repository, secondRepository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Service-first CheckoutApiRepository with 14, used by no other branch.
            case 28: { // ForgotPasswordViewModel
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(service, context, 14);
                BaseViewModel viewModel = new ForgotPasswordViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Service-first CheckoutApiRepository with 15 is the only constructor argument.
            case 29: { // HelpViewModel
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(service, context, 15);
                BaseViewModel viewModel = new HelpViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Same pattern as case 10: HomeRemoteSource in the constructor, then preferencesHelper
            // set as a field from viewModelComp.component.configProvider.
            case 30: { // HomeViewModel
                HomeRemoteSource homeRemoteSource = viewModelComp.createRepository();
                HomeViewModel homeViewModel = new HomeViewModel(homeRemoteSource);
                homeViewModel.initRepository = viewModelComp.createRepository();
                homeViewModel.preferencesHelper = (PreferencesHelper) viewModelComp.component.configProvider.get();
                return homeViewModel;
            }
            // The only branch whose ViewModel takes no constructor arguments, so initRepository is
            // its only injected dependency.
            case 31: { // ItemSelectViewModel
                BaseViewModel viewModel = new ItemSelectViewModel();
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceHolder with 4.
            case 32: { // BriroDexViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceHolder apiServiceHolder = new ApiServiceHolder(service, 4);
                BaseViewModel viewModel = new BriroDexViewModel(apiServiceHolder);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Service-first CheckoutApiRepository with 5.
            case 33: { // LastOrderStatusSummaryViewModel
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(service, context, 5);
                BaseViewModel viewModel = new LastOrderStatusSummaryViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // The only branch using MapRepository, which is built from the ApiService alone.
            case 34: { // MapViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                MapRepository mapRepository = new MapRepository(service);
                BaseViewModel viewModel = new MapViewModel(mapRepository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiRequestRunner with 4.
            case 35: { // QuaroVioViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiRequestRunner apiRequestRunner = new ApiRequestRunner(service, 4);
                BaseViewModel viewModel = new QuaroVioViewModel(apiRequestRunner);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // The repository comes from createMapper17, which also serves cases 42 and 72.
            case 36: { // MyEvaluationViewModel
                CheckoutApiRepository repository = ProvidersViewModel.createMapper17(viewModelComp);
                BaseViewModel viewModel = new MyEvaluationViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceHolder with 0.
            case 37: { // NewAddressViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceHolder apiServiceHolder = new ApiServiceHolder(service, 0);
                BaseViewModel viewModel = new NewAddressViewModel(apiServiceHolder);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiRequestRunner with 0, plus a HomeRemoteSource and PreferencesHelper. This is the
            // same trio shape as case 53, which uses 7.
            case 38: { // NewDeliveryPointViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiRequestRunner apiRequestRunner = new ApiRequestRunner(service, 0);
                HomeRemoteSource homeRemoteSource = viewModelComp.createRepository();
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new NewDeliveryPointViewModel(apiRequestRunner, homeRemoteSource, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceProvider with 7, the same value as case 60.
            case 39: { // NewIbanDialogViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceProvider apiServiceProvider = new ApiServiceProvider(service, 7);
                BaseViewModel viewModel = new NewIbanDialogViewModel(apiServiceProvider);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceHolder with 2.
            case 40: { // NoServiceViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceHolder apiServiceHolder = new ApiServiceHolder(service, 2);
                BaseViewModel viewModel = new NoServiceViewModel(apiServiceHolder);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Service-first CheckoutApiRepository with 9, plus PreferencesHelper from appComp.
            case 41: { // NonUserOrderViewModel
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(service, context, 9);
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new NonUserOrderViewModel(repository, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Shares createMapper17 with cases 36 and 72.
            case 42: { // OrderDetailViewModel
                CheckoutApiRepository repository = ProvidersViewModel.createMapper17(viewModelComp);
                BaseViewModel viewModel = new OrderDetailViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceProvider with 4.
            case 43: { // OrderListViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceProvider apiServiceProvider = new ApiServiceProvider(service, 4);
                BaseViewModel viewModel = new OrderListViewModel(apiServiceProvider);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceHolder with 5.
            case 44: { // OrderRefundListViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceHolder apiServiceHolder = new ApiServiceHolder(service, 5);
                BaseViewModel viewModel = new OrderRefundListViewModel(apiServiceHolder);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceProvider with 5.
            case 45: { // OrderReturnConfirmViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceProvider apiServiceProvider = new ApiServiceProvider(service, 5);
                BaseViewModel viewModel = new OrderReturnConfirmViewModel(apiServiceProvider);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceHolder with 6 plus a Context from appComp.contextProvider, passed in that
            // order.
            case 46: { // OrderReturnPaymentViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceHolder apiServiceHolder = new ApiServiceHolder(service, 6);
                Context context = (Context) appComp.contextProvider.get();
                BaseViewModel viewModel = new OrderReturnPaymentViewModel(apiServiceHolder, context);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiRequestRunner with 5.
            case 47: { // OrderReturnViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiRequestRunner apiRequestRunner = new ApiRequestRunner(service, 5);
                BaseViewModel viewModel = new OrderReturnViewModel(apiRequestRunner);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceProvider with 0, built the same way as in case 20.
            case 48: { // OrderSuccessViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceProvider apiServiceProvider = new ApiServiceProvider(service, 0);
                BaseViewModel viewModel = new OrderSuccessViewModel(apiServiceProvider);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceProvider with 6.
            case 49: { // OrderTrackViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceProvider apiServiceProvider = new ApiServiceProvider(service, 6);
                BaseViewModel viewModel = new OrderTrackViewModel(apiServiceProvider);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // The HomeRemoteSource constructor argument and initRepository come from two separate
            // createRepository() calls.
            case 50: { // OutletViewModel
                HomeRemoteSource homeRemoteSource = viewModelComp.createRepository();
                BaseViewModel viewModel = new OutletViewModel(homeRemoteSource);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Service-first CheckoutApiRepository with 18, plus a HomeRemoteSource and
            // PreferencesHelper.
            case 51: { // PersonalInfoViewModel
                ApplicationCImpl component = viewModelComp.component;
                ApiService service = (ApiService) component.serviceProvider.get();
                Context context = (Context) component.contextProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(service, context, 18);
                HomeRemoteSource homeRemoteSource = viewModelComp.createRepository();
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new PersonalInfoViewModel(repository, homeRemoteSource, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceHolder with 1, plus PreferencesHelper from the application container.
            case 52: { // PhoneVerificationDialogViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceHolder apiServiceHolder = new ApiServiceHolder(service, 1);
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new PhoneVerificationDialogViewModel(apiServiceHolder, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiRequestRunner with 7, plus a HomeRemoteSource and PreferencesHelper.
            case 53: { // PhoneVerificationViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiRequestRunner apiRequestRunner = new ApiRequestRunner(service, 7);
                HomeRemoteSource homeRemoteSource = viewModelComp.createRepository();
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new PhoneVerificationViewModel(apiRequestRunner, homeRemoteSource, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceProvider with 2, the same value as case 71.
            case 54: { // PolicyViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceProvider apiServiceProvider = new ApiServiceProvider(service, 2);
                BaseViewModel viewModel = new PolicyViewModel(apiServiceProvider);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // The first repository is context-first with 11, matching case 27's first. The second
            // comes from createMapper0.
            case 55: { // ProductDetailViewModel
                ApplicationCImpl component = viewModelComp.component;
                Context context = (Context) component.contextProvider.get();
                ApiService service = (ApiService) component.serviceProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(context, service, 11);
                CheckoutApiRepository secondRepository = ProvidersViewModel.createMapper0(viewModelComp);
                BaseViewModel viewModel = new ProductDetailViewModel(repository, secondRepository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Shares createMapper13 with cases 23 and 70.
            case 56: { // ProductEvaluationViewModel
                CheckoutApiRepository repository = ProvidersViewModel.createMapper13(viewModelComp);
                BaseViewModel viewModel = new ProductEvaluationViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // FilterDataSource is built with 1, and the CheckoutApiRepository comes from
            // createMapper7, which cases 59 and 66 also use.
            case 57: { // ProductListV2ViewModel
                ApplicationCImpl component = viewModelComp.component;
                Context context = (Context) component.contextProvider.get();
                ApiService service = (ApiService) component.serviceProvider.get();
                FilterDataSource filterDataSource = new FilterDataSource(context, service, 1);
                CheckoutApiRepository repository = ProvidersViewModel.createMapper7(viewModelComp);
                BaseViewModel viewModel = new ProductListV2ViewModel(filterDataSource, repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Same FilterDataSource build as case 57, with 1.
            case 58: { // ProductListViewModel
                ApplicationCImpl component = viewModelComp.component;
                Context context = (Context) component.contextProvider.get();
                ApiService service = (ApiService) component.serviceProvider.get();
                FilterDataSource filterDataSource = new FilterDataSource(context, service, 1);
                // The only branch passing viewModelComp.savedStateHandle. It is read as a field at
                // get() time, so the handle the container holds then is what the ViewModel gets.
                BaseViewModel viewModel = new ProductListViewModel(filterDataSource, viewModelComp.savedStateHandle);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // The single repository comes from createMapper7.
            case 59: { // QuickLookViewModel
                CheckoutApiRepository repository = ProvidersViewModel.createMapper7(viewModelComp);
                BaseViewModel viewModel = new QuickLookViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceProvider with 7, the same value as case 39.
            case 60: { // RefundAmoundViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceProvider apiServiceProvider = new ApiServiceProvider(service, 7);
                BaseViewModel viewModel = new RefundAmoundViewModel(apiServiceProvider);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiRequestRunner with 6.
            case 61: { // RefundBuyerCountryViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiRequestRunner apiRequestRunner = new ApiRequestRunner(service, 6);
                BaseViewModel viewModel = new RefundBuyerCountryViewModel(apiRequestRunner);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceHolder with 8, plus a HomeRemoteSource and PreferencesHelper.
            case 62: { // RegisterViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceHolder apiServiceHolder = new ApiServiceHolder(service, 8);
                HomeRemoteSource homeRemoteSource = viewModelComp.createRepository();
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new RegisterViewModel(apiServiceHolder, homeRemoteSource, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceProvider with 8, used by no other branch.
            case 63: { // SearchStoreViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceProvider apiServiceProvider = new ApiServiceProvider(service, 8);
                BaseViewModel viewModel = new SearchStoreViewModel(apiServiceProvider);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // The only branch using SearchRepository, built from the container's Context and
            // ApiService with the context first and no integer.
            case 64: { // SearchViewModel
                ApplicationCImpl component = viewModelComp.component;
                Context context = (Context) component.contextProvider.get();
                ApiService service = (ApiService) component.serviceProvider.get();
                SearchRepository searchRepository = new SearchRepository(context, service);
                BaseViewModel viewModel = new SearchViewModel(searchRepository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Context-first repository with 4 plus one from createMapper6, the same pairing shape
            // as case 15.
            case 65: { // ShopToLookViewModel
                ApplicationCImpl component = viewModelComp.component;
                Context context = (Context) component.contextProvider.get();
                ApiService service = (ApiService) component.serviceProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(context, service, 4);
                CheckoutApiRepository secondRepository = ProvidersViewModel.createMapper6(viewModelComp);
                BaseViewModel viewModel = new ShopToLookViewModel(repository, secondRepository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Both repositories come from static helpers, with the createMapper7 result first and
            // the createMapper0 result second, and no inline construction.
            case 66: { // SizeBottomSheetViewModel
                CheckoutApiRepository repository = ProvidersViewModel.createMapper7(viewModelComp);
                CheckoutApiRepository secondRepository = ProvidersViewModel.createMapper0(viewModelComp);
                BaseViewModel viewModel = new SizeBottomSheetViewModel(repository, secondRepository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiRequestRunner with 1 plus PreferencesHelper.
            case 67: { // SmsViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiRequestRunner apiRequestRunner = new ApiRequestRunner(service, 1);
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new SmsViewModel(apiRequestRunner, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Needs only a HomeRemoteSource and PreferencesHelper, with no ApiService lookup of
            // its own.
            case 68: { // SplashViewModel
                HomeRemoteSource homeRemoteSource = viewModelComp.createRepository();
                PreferencesHelper preferencesHelper = (PreferencesHelper) appComp.configProvider.get();
                BaseViewModel viewModel = new SplashViewModel(homeRemoteSource, preferencesHelper);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Context-first CheckoutApiRepository with 20, used by no other branch.
            case 69: { // TutorialViewModel
                ApplicationCImpl component = viewModelComp.component;
                Context context = (Context) component.contextProvider.get();
                ApiService service = (ApiService) component.serviceProvider.get();
                CheckoutApiRepository repository = new CheckoutApiRepository(context, service, 20);
                BaseViewModel viewModel = new TutorialViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // The third user of createMapper13, after cases 23 and 56.
            case 70: { // UpdateEvaluationDialogViewModel
                CheckoutApiRepository repository = ProvidersViewModel.createMapper13(viewModelComp);
                BaseViewModel viewModel = new UpdateEvaluationDialogViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Built the same way as case 54: ApiServiceProvider with 2.
            case 71: { // UpdatePrivacyPolicyViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceProvider apiServiceProvider = new ApiServiceProvider(service, 2);
                BaseViewModel viewModel = new UpdatePrivacyPolicyViewModel(apiServiceProvider);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // The third user of createMapper17, after cases 36 and 42.
            case 72: { // WaitingEvaluationViewModel
                CheckoutApiRepository repository = ProvidersViewModel.createMapper17(viewModelComp);
                BaseViewModel viewModel = new WaitingEvaluationViewModel(repository);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // ApiServiceProvider with 1. This is the highest label, so any larger id falls to
            // default.
            case 73: { // WareHouseDialogViewModel
                ApiService service = (ApiService) viewModelComp.component.serviceProvider.get();
                ApiServiceProvider apiServiceProvider = new ApiServiceProvider(service, 1);
                BaseViewModel viewModel = new WareHouseDialogViewModel(apiServiceProvider);
                viewModel.initRepository = viewModelComp.createRepository();
                return viewModel;
            }
            // Reached for any id outside 0 to 73, including negatives. AssertionError is an Error,
            // so catch blocks for Exception do not stop it, and its message carries the id.
            default:
                throw new AssertionError(id);
        }
    }
}
