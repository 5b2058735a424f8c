/*
 * Holds a SavedStateHandle and 74 switch providers indexed 0 to 73, plus factory methods that
 * build repositories from the application component. Each provider is created with the application
 * component, this holder and its own index, so it can reach back into this object's public fields,
 * such as component, savedStateHandle or another provider. The create methods take an ApiService
 * and a Context from the component's providers on each call and build a new repository from them.
 * getHiltViewModelMap passes this holder to SavedStateHiltFactory.viewModelMap to get the
 * name-to-provider map.
 */
package app.base;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.hilt.viewmodel.SavedStateHiltFactory;

import java.util.Map;

import javax.inject.Provider;

import com.belrator.android.network.ApiService;

import app.home.data.HomeRemoteSource;
import app.basket.actions.CheckoutApiRepository;
import app.solvavo.StoreApiRepository;

public final class ProvidersViewModel extends BaseHiltHolder {
    /**
     * Fields provider0 through provider73 each hold the ViewModelSwitchProvider whose constructor
     * index equals the field's number. They are public and non-final, and this class sets them
     * only in the constructor.
     */
    public ViewModelSwitchProvider provider0;
    public ViewModelSwitchProvider provider1;
    public ViewModelSwitchProvider provider2;
    public ViewModelSwitchProvider provider3;
    public ViewModelSwitchProvider provider4;
    public ViewModelSwitchProvider provider5;
    public ViewModelSwitchProvider provider6;
    public ViewModelSwitchProvider provider7;
    public ViewModelSwitchProvider provider8;
    public ViewModelSwitchProvider provider9;
    public ViewModelSwitchProvider provider10;
    public ViewModelSwitchProvider provider11;
    public ViewModelSwitchProvider provider12;
    public ViewModelSwitchProvider provider13;
    public ViewModelSwitchProvider provider14;
    public ViewModelSwitchProvider provider15;
    public ViewModelSwitchProvider provider16;
    public ViewModelSwitchProvider provider17;
    public ViewModelSwitchProvider provider18;
    public ViewModelSwitchProvider provider19;
    public ViewModelSwitchProvider provider20;
    public ViewModelSwitchProvider provider21;
    public ViewModelSwitchProvider provider22;
    public ViewModelSwitchProvider provider23;
    public ViewModelSwitchProvider provider24;
    public ViewModelSwitchProvider provider25;
    public ViewModelSwitchProvider provider26;
    public ViewModelSwitchProvider provider27;
    public ViewModelSwitchProvider provider28;
    public ViewModelSwitchProvider provider29;
    public ViewModelSwitchProvider provider30;
    public ViewModelSwitchProvider provider31;
    public ViewModelSwitchProvider provider32;
    public ViewModelSwitchProvider provider33;
    public ViewModelSwitchProvider provider34;
    public ViewModelSwitchProvider provider35;
    public ViewModelSwitchProvider provider36;
    public ViewModelSwitchProvider provider37;
    public ViewModelSwitchProvider provider38;
    public ViewModelSwitchProvider provider39;
    public ViewModelSwitchProvider provider40;
    public ViewModelSwitchProvider provider41;
    public ViewModelSwitchProvider provider42;
    public ViewModelSwitchProvider provider43;
    public ViewModelSwitchProvider provider44;
    public ViewModelSwitchProvider provider45;
    public ViewModelSwitchProvider provider46;
    public ViewModelSwitchProvider provider47;
    public ViewModelSwitchProvider provider48;
    public ViewModelSwitchProvider provider49;
    public ViewModelSwitchProvider provider50;
    public ViewModelSwitchProvider provider51;
    public ViewModelSwitchProvider provider52;
    public ViewModelSwitchProvider provider53;
    public ViewModelSwitchProvider provider54;
    public ViewModelSwitchProvider provider55;
    public ViewModelSwitchProvider provider56;
    public ViewModelSwitchProvider provider57;
    public ViewModelSwitchProvider provider58;
    public ViewModelSwitchProvider provider59;
    public ViewModelSwitchProvider provider60;
    public ViewModelSwitchProvider provider61;
    public ViewModelSwitchProvider provider62;
    public ViewModelSwitchProvider provider63;
    public ViewModelSwitchProvider provider64;
    public ViewModelSwitchProvider provider65;
    public ViewModelSwitchProvider provider66;
    public ViewModelSwitchProvider provider67;
    public ViewModelSwitchProvider provider68;
    public ViewModelSwitchProvider provider69;
    public ViewModelSwitchProvider provider70;
    public ViewModelSwitchProvider provider71;
    public ViewModelSwitchProvider provider72;
    public ViewModelSwitchProvider provider73;
    /**
     * Application-level component; every create method reads its serviceProvider and
     * contextProvider.
     */
    public final ApplicationCImpl component;
    /**
     * Handle passed in at construction and kept for the lifetime of this holder; it is public, so
     * code holding this object can read it.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Assigns the two shared fields first, then builds the providers in index order from 0 to 73.
     */
    public ProvidersViewModel(
            final ApplicationCImpl app,
            final ActivityRetainedCImpl act,
            final SavedStateHandle stateHandle) {
        // component and savedStateHandle are assigned before any provider is created, so both are
        // already set when this holder is passed to a provider's constructor. Provider fields are
        // filled one at a time, so while providerN is being built, every provider field with a
        // higher number is still null.
        this.component = app;
        this.savedStateHandle = stateHandle;

        // Each provider receives the same app instance that is stored in component, so a provider
        // can use either reference to reach the application graph.
        this.provider0 = new ViewModelSwitchProvider(app, this,  0);
        this.provider1 = new ViewModelSwitchProvider(app, this,  1);
        this.provider2 = new ViewModelSwitchProvider(app, this,  2);
        this.provider3 = new ViewModelSwitchProvider(app, this,  3);
        this.provider4 = new ViewModelSwitchProvider(app, this,  4);
        this.provider5 = new ViewModelSwitchProvider(app, this,  5);
        this.provider6 = new ViewModelSwitchProvider(app, this,  6);
        this.provider7 = new ViewModelSwitchProvider(app, this,  7);
        this.provider8 = new ViewModelSwitchProvider(app, this,  8);
        this.provider9 = new ViewModelSwitchProvider(app, this,  9);
        this.provider10 = new ViewModelSwitchProvider(app, this,  10);
        this.provider11 = new ViewModelSwitchProvider(app, this,  11);
        this.provider12 = new ViewModelSwitchProvider(app, this,  12);
        this.provider13 = new ViewModelSwitchProvider(app, this,  13);
        this.provider14 = new ViewModelSwitchProvider(app, this,  14);
        this.provider15 = new ViewModelSwitchProvider(app, this,  15);
        this.provider16 = new ViewModelSwitchProvider(app, this,  16);
        this.provider17 = new ViewModelSwitchProvider(app, this,  17);
        this.provider18 = new ViewModelSwitchProvider(app, this,  18);
        this.provider19 = new ViewModelSwitchProvider(app, this,  19);
        this.provider20 = new ViewModelSwitchProvider(app, this,  20);
        this.provider21 = new ViewModelSwitchProvider(app, this,  21);
        this.provider22 = new ViewModelSwitchProvider(app, this,  22);
        this.provider23 = new ViewModelSwitchProvider(app, this,  23);
        this.provider24 = new ViewModelSwitchProvider(app, this,  24);
        this.provider25 = new ViewModelSwitchProvider(app, this,  25);
        this.provider26 = new ViewModelSwitchProvider(app, this,  26);
        this.provider27 = new ViewModelSwitchProvider(app, this,  27);
        this.provider28 = new ViewModelSwitchProvider(app, this,  28);
        this.provider29 = new ViewModelSwitchProvider(app, this,  29);
        this.provider30 = new ViewModelSwitchProvider(app, this,  30);
        this.provider31 = new ViewModelSwitchProvider(app, this,  31);
        this.provider32 = new ViewModelSwitchProvider(app, this,  32);
        this.provider33 = new ViewModelSwitchProvider(app, this,  33);
        this.provider34 = new ViewModelSwitchProvider(app, this,  34);
        this.provider35 = new ViewModelSwitchProvider(app, this,  35);
        this.provider36 = new ViewModelSwitchProvider(app, this,  36);
        this.provider37 = new ViewModelSwitchProvider(app, this,  37);
        this.provider38 = new ViewModelSwitchProvider(app, this,  38);
        this.provider39 = new ViewModelSwitchProvider(app, this,  39);
        this.provider40 = new ViewModelSwitchProvider(app, this,  40);
        this.provider41 = new ViewModelSwitchProvider(app, this,  41);
        this.provider42 = new ViewModelSwitchProvider(app, this,  42);
        this.provider43 = new ViewModelSwitchProvider(app, this,  43);
        this.provider44 = new ViewModelSwitchProvider(app, this,  44);
        this.provider45 = new ViewModelSwitchProvider(app, this,  45);
        this.provider46 = new ViewModelSwitchProvider(app, this,  46);
        this.provider47 = new ViewModelSwitchProvider(app, this,  47);
        this.provider48 = new ViewModelSwitchProvider(app, this,  48);
        this.provider49 = new ViewModelSwitchProvider(app, this,  49);
        this.provider50 = new ViewModelSwitchProvider(app, this,  50);
        this.provider51 = new ViewModelSwitchProvider(app, this,  51);
        this.provider52 = new ViewModelSwitchProvider(app, this,  52);
        this.provider53 = new ViewModelSwitchProvider(app, this,  53);
        this.provider54 = new ViewModelSwitchProvider(app, this,  54);
        this.provider55 = new ViewModelSwitchProvider(app, this,  55);
        this.provider56 = new ViewModelSwitchProvider(app, this,  56);
        this.provider57 = new ViewModelSwitchProvider(app, this,  57);
        this.provider58 = new ViewModelSwitchProvider(app, this,  58);
        this.provider59 = new ViewModelSwitchProvider(app, this,  59);
        this.provider60 = new ViewModelSwitchProvider(app, this,  60);
        this.provider61 = new ViewModelSwitchProvider(app, this,  61);
        this.provider62 = new ViewModelSwitchProvider(app, this,  62);
        this.provider63 = new ViewModelSwitchProvider(app, this,  63);
        this.provider64 = new ViewModelSwitchProvider(app, this,  64);
        this.provider65 = new ViewModelSwitchProvider(app, this,  65);
        this.provider66 = new ViewModelSwitchProvider(app, this,  66);
        this.provider67 = new ViewModelSwitchProvider(app, this,  67);
        this.provider68 = new ViewModelSwitchProvider(app, this,  68);
        this.provider69 = new ViewModelSwitchProvider(app, this,  69);
        this.provider70 = new ViewModelSwitchProvider(app, this,  70);
        this.provider71 = new ViewModelSwitchProvider(app, this,  71);
        this.provider72 = new ViewModelSwitchProvider(app, this,  72);
        // Index 73 is the last one; the indices 0 to 73 match the field names one to one.
        this.provider73 = new ViewModelSwitchProvider(app, this,  73);
    }

    /**
     * Instance method, unlike the static create methods below. It fetches the service and then the
     * context from the component's providers and builds a new HomeRemoteSource on every call; the
     * HomeRemoteSource constructor takes the context first and the service second.
     */
    public final HomeRemoteSource createRepository() {
        // Local copy of the final field; reading it once gives both get calls the same component
        // reference.
        ApplicationCImpl component = this.component;
        // The casts fail with ClassCastException at this line if serviceProvider or
        // contextProvider ever yields a different type.
        ApiService service = (ApiService) component.serviceProvider.get();
        Context context = (Context) component.contextProvider.get();
        return new HomeRemoteSource(context, service);
    }

    /**
     * Builds a StoreApiRepository from the holder's component, passing service first, context
     * second and a trailing int of 0. createAdapter1 is identical except that it passes 1, so the
     * two differ only in that last argument.
     */
    public static StoreApiRepository createAdapter0(ProvidersViewModel viewModel) {
        ApplicationCImpl component = viewModel.component;
        // Java evaluates arguments left to right, so serviceProvider.get() runs before
        // contextProvider.get() here.
        return new StoreApiRepository((ApiService) component.serviceProvider.get(), (Context) component.contextProvider.get(), 0);
    }

    public static StoreApiRepository createAdapter1(ProvidersViewModel viewModel) {
        ApplicationCImpl component = viewModel.component;
        return new StoreApiRepository((ApiService) component.serviceProvider.get(), (Context) component.contextProvider.get(), 1);
    }

    /**
     * Builds a CheckoutApiRepository with a trailing int of 0. Its arguments are (Context,
     * ApiService, int), while the other createMapper methods pass (ApiService, Context, int), so
     * Java binds this call to a different CheckoutApiRepository constructor than theirs. Because
     * arguments are evaluated left to right, this method fetches the context before the service,
     * the reverse of every other create method in this class.
     */
    public static CheckoutApiRepository createMapper0(ProvidersViewModel viewModel) {
        ApplicationCImpl component = viewModel.component;
        // This variant takes the context first
        return new CheckoutApiRepository((Context) component.contextProvider.get(), (ApiService) component.serviceProvider.get(), 0);
    }

    /**
     * Same shape as createMapper7, createMapper13 and createMapper17: service, then context, then
     * a trailing int equal to the method's numeric suffix, here 6. Each call builds a new
     * CheckoutApiRepository, and nothing is cached in this holder.
     */
    public static CheckoutApiRepository createMapper6(ProvidersViewModel viewModel) {
        ApplicationCImpl component = viewModel.component;
        return new CheckoutApiRepository((ApiService) component.serviceProvider.get(), (Context) component.contextProvider.get(), 6);
    }

    /**
     * Passes 7; otherwise identical to createMapper6.
     */
    public static CheckoutApiRepository createMapper7(ProvidersViewModel viewModel) {
        ApplicationCImpl component = viewModel.component;
        return new CheckoutApiRepository((ApiService) component.serviceProvider.get(), (Context) component.contextProvider.get(), 7);
    }

    /**
     * Passes 13 as the trailing argument. Because the method is static, component is read from the
     * viewModel argument rather than from this object's field.
     */
    public static CheckoutApiRepository createMapper13(ProvidersViewModel viewModel) {
        ApplicationCImpl component = viewModel.component;
        return new CheckoutApiRepository((ApiService) component.serviceProvider.get(), (Context) component.contextProvider.get(), 13);
    }

    /**
     * Passes 17 as the trailing argument; otherwise the same as the other service-first
     * createMapper methods.
     */
    public static CheckoutApiRepository createMapper17(ProvidersViewModel viewModel) {
        ApplicationCImpl component = viewModel.component;
        return new CheckoutApiRepository((ApiService) component.serviceProvider.get(), (Context) component.contextProvider.get(), 17);
    }

    /**
     * Delegates to SavedStateHiltFactory.viewModelMap, passing this holder so that the public
     * provider fields and component can be reached through it.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The raw Map cast is unchecked: Java does not verify here that the keys are String or the
        // values Provider<ViewModel>. An entry of the wrong type would only fail with a
        // ClassCastException when a caller reads and uses it.
        return (Map) SavedStateHiltFactory.viewModelMap(this);
    }
}
