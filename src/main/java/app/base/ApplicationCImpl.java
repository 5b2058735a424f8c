/*
 * Serves as the application-level component. The constructor keeps four holders and wraps twelve
 * NetworkProviderFactory instances in DoubleCheck, each given this component and its own id, so
 * each binding is made on first get and then reused. Localized text goes through the id 0 binding,
 * and the id 3 provider is handed out whole. Each retainedComponentBuilder build creates a new
 * ActivityRetainedCImpl tied to this component.
 */
package app.base;

import app.analytics.AnalyticsEvents;

import di.AppComponentHolder;

import app.listener.CategoryListener;

import app.actions.LocalizationManager;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import di.AppComponentProvider;

import javax.inject.Provider;

/** A generated component for automatic dependency injection. */
public final class ApplicationCImpl implements ApplicationComponent, AppComponentProvider, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
	/**
	 * Self reference that the builder lambda captures, so each ActivityRetainedCImpl receives this
	 * component.
	 */
	public final ApplicationCImpl applicationCImpl = this;

	public final AppComponentHolder componentHolder;

	public final AppComponentHolder moduleHolder;

	public final CategoryListener categoryListener;

	public final AnalyticsEvents analyticsEvents;

	public Provider contextProvider;

	public Provider repositoryProvider;

	public Provider viewModelProvider;

	public Provider factoryProvider;

	public Provider storeProvider;

	public Provider dispatcherProvider;

	public Provider cacheProvider;

	public Provider sessionProvider;

	public Provider serviceProvider;

	public Provider preferencesProvider;

	public Provider localizationManagerProvider;

	public Provider configProvider;

	public ApplicationCImpl(
		AppComponentHolder moduleHolder,
		CategoryListener categoryListener,
		AppComponentHolder componentHolder,
		AnalyticsEvents analyticsEvents
	) {
		// The holders are assigned before any provider. DoubleCheck calls no factory until its
		// first get, and this constructor makes no get, so the ids below build nothing yet even
		// though they are out of numeric order.
		this.componentHolder = componentHolder;
		this.moduleHolder = moduleHolder;
		this.categoryListener = categoryListener;
		this.analyticsEvents = analyticsEvents;
		// Each binding is created once, with a distinct id: 0 LocalizationManager, 1 application
		// Context, 2 ServiceContainer, 3 ApiService, 4 OkHttpClient, 5 its builder, 6 logging
		// interceptor, 7 base-URL interceptor, 8 cookie jar, 9 Gson, 10 base URL, 11 preferences.
		this.contextProvider = DoubleCheck.provider(new NetworkProviderFactory(this, 1));
		this.repositoryProvider = DoubleCheck.provider(new NetworkProviderFactory(this, 6));
		this.viewModelProvider = DoubleCheck.provider(new NetworkProviderFactory(this, 7));
		this.factoryProvider = DoubleCheck.provider(new NetworkProviderFactory(this, 8));
		this.storeProvider = DoubleCheck.provider(new NetworkProviderFactory(this, 5));
		this.dispatcherProvider = DoubleCheck.provider(new NetworkProviderFactory(this, 4));
		this.cacheProvider = DoubleCheck.provider(new NetworkProviderFactory(this, 9));
		this.sessionProvider = DoubleCheck.provider(new NetworkProviderFactory(this, 10));
		this.serviceProvider = DoubleCheck.provider(new NetworkProviderFactory(this, 3));
		this.preferencesProvider = DoubleCheck.provider(new NetworkProviderFactory(this, 2));
		this.localizationManagerProvider = DoubleCheck.provider(new NetworkProviderFactory(this, 0));
		this.configProvider = DoubleCheck.provider(new NetworkProviderFactory(this, 11));
	}

	/**
	 * Reads the id 0 binding as a LocalizationManager; DoubleCheck returns the same instance on
	 * every call.
	 */
	public final LocalizationManager getHttpClientHolder() {
		return (LocalizationManager) localizationManagerProvider.get();
	}

	/**
	 * Returns the id 3 provider itself, so callers choose when the binding is built; DoubleCheck
	 * still makes it only once.
	 */
	@Override
	public final Provider<Object> getApiServiceProvider() {
		return serviceProvider;
	}

	@Override
	public final String getLocalizedValue(String key) {
		// Delegates to the shared LocalizationManager and passes null as its second argument.
		return getHttpClientHolder().getLocalizedValue(key, null);
	}

	@Override
	public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
		// Each build makes a fresh ActivityRetainedCImpl, so each retained scope gets its own
		// lifecycle while sharing this application component.
		return () -> new ActivityRetainedCImpl(applicationCImpl);
	}
}
