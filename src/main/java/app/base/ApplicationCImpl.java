package app.base;

import app.analytics.AnalyticsEvents;

import di.AppComponentHolder;

import app.listener.CategoryListener;

import app.actions.LocalizationManager;

import app.base.NetworkProviderFactory;

import provider.ObjectProvider;

/** A generated component for automatic dependency injection. */
public final class ApplicationCImpl implements ApplicationComponent, NetworkProviderFactory, ObjectProvider, dagger.hilt.android.internal.managers.d_2, jb.a_2 {
	public final ApplicationCImpl applicationCImpl = this;

	public final AppComponentHolder componentHolder;

	public final AppComponentHolder moduleHolder;

	public final CategoryListener categoryListener;

	public final AnalyticsEvents analyticsEvents;

	public rc.a_2 binding1Provider;

	public rc.a_2 binding6Provider;

	public rc.a_2 binding7Provider;

	public rc.a_2 binding8Provider;

	public rc.a_2 binding5Provider;

	public rc.a_2 binding4Provider;

	public rc.a_2 binding9Provider;

	public rc.a_2 binding10Provider;

	public rc.a_2 binding3Provider;

	public rc.a_2 binding2Provider;

	public rc.a_2 localizationManagerProvider;

	public rc.a_2 binding11Provider;

	/**
	 * The four module fields are assigned before any provider is built. Each
	 * ApplicationSwitchingProvider receives this, so the fields are already set whenever a
	 * provider reads them.
	 */
	public ApplicationCImpl(
		AppComponentHolder moduleHolder,
		CategoryListener categoryListener,
		AppComponentHolder componentHolder,
		AnalyticsEvents analyticsEvents
	) {
		this.componentHolder = componentHolder;
		this.moduleHolder = moduleHolder;
		this.categoryListener = categoryListener;
		this.analyticsEvents = analyticsEvents;
		// Each binding is created once, with a distinct id. Id 0 backs
		// localizationManagerProvider, and ids 1 to 11 match the numbers in the field names.
		this.binding1Provider = kb.a_2.a(new ApplicationSwitchingProvider(this, 1));
		this.binding6Provider = kb.a_2.a(new ApplicationSwitchingProvider(this, 6));
		this.binding7Provider = kb.a_2.a(new ApplicationSwitchingProvider(this, 7));
		this.binding8Provider = kb.a_2.a(new ApplicationSwitchingProvider(this, 8));
		this.binding5Provider = kb.a_2.a(new ApplicationSwitchingProvider(this, 5));
		this.binding4Provider = kb.a_2.a(new ApplicationSwitchingProvider(this, 4));
		this.binding9Provider = kb.a_2.a(new ApplicationSwitchingProvider(this, 9));
		this.binding10Provider = kb.a_2.a(new ApplicationSwitchingProvider(this, 10));
		this.binding3Provider = kb.a_2.a(new ApplicationSwitchingProvider(this, 3));
		this.binding2Provider = kb.a_2.a(new ApplicationSwitchingProvider(this, 2));
		this.localizationManagerProvider = kb.a_2.a(new ApplicationSwitchingProvider(this, 0));
		this.binding11Provider = kb.a_2.a(new ApplicationSwitchingProvider(this, 11));
	}

	/**
	 * Reads through localizationManagerProvider (id 0) and casts the result to
	 * LocalizationManager.
	 */
	public final LocalizationManager getHttpClientHolder() {
		return (LocalizationManager) localizationManagerProvider.get();
	}
}
