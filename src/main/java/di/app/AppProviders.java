/*
 * Wires the data layer's providers into composite objects. The constructor makes one
 * SwitchingProvider on the given SingletonComponent for each id from 0 to 17 and adds factories
 * built from the application and data modules. It feeds these into a SessionHolder and two
 * ServiceBinder variants, all three passed through c4.a_2.a. Order matters: every object receives
 * its inputs at construction, so a provider must exist before the line that passes it on, and
 * serviceBinderProvider needs sessionHolderProvider built first.
 */
package di.app;

import binding.ServiceBinder;

import app.common.ContextHolder;

import core.ApiInstanceHolder;
import core.BindingFactory;
import core.ProviderFactory;
import core.ResultFactory;
import core.SessionHolder;

import modules.ApiServiceFactory;
import modules.ApplicationModule;
import modules.CacheFactory;
import modules.DataModuleFactory;
import modules.InterceptorFactory;
import modules.SchedulerHolder;

public final class AppProviders {
	public SwitchingProvider schedulerProvider;

	public SwitchingProvider secondarySchedulerProvider;

	public SwitchingProvider resultHolderProvider;

	public SwitchingProvider clockProvider;

	public SwitchingProvider analyticsStoreProvider;

	public SwitchingProvider dispatcherHolderProvider;

	public SwitchingProvider sessionStoreProvider;

	public SwitchingProvider rateLimiterConfigProvider;

	public InterceptorFactory interceptorFactory;

	public ApiServiceFactory apiServiceFactory;

	public SwitchingProvider executorProvider;

	public rc.a_2 sessionHolderProvider;

	public SwitchingProvider appRepositoryProvider;

	public SwitchingProvider commentDialogProvider;

	public rc.a_2 serviceBinderProvider;

	public AppProviders(
		ApplicationModule applicationModule,
		DataModuleFactory dataModuleFactory,
		SingletonComponent singletonComponent,
		ApiInstanceHolder instance,
		ContextHolder contextHolder
	) {
		// The id selects the binding in SwitchingProvider.get. Ids 2 and 13 both go through
		// getScheduler and resolve to the SingletonComponent's gsonProvider and baseUrlProvider
		// respectively.
		this.schedulerProvider = new SwitchingProvider(singletonComponent, 2);
		this.secondarySchedulerProvider = new SwitchingProvider(singletonComponent, 13);
		this.resultHolderProvider = new SwitchingProvider(singletonComponent, 6);
		// Id 7 returns a new DefaultClock on every get, since SwitchingProvider keeps no cache.
		this.clockProvider = new SwitchingProvider(singletonComponent, 7);
		SwitchingProvider sessionProvider = new SwitchingProvider(singletonComponent, 10);
		SchedulerHolder schedulerHolder = new SchedulerHolder(dataModuleFactory, 2);
		// Local providers such as this one feed only the objects built below and are not kept as
		// fields.
		rc.a_2 apiServiceProvider = c4.a_2.a(new ApiServiceFactory(dataModuleFactory, sessionProvider, schedulerHolder, 1));
		rc.a_2 bindingProvider = c4.a_2.a(new ProviderFactory(apiServiceProvider, 0));
		SwitchingProvider applicationProvider = new SwitchingProvider(singletonComponent, 4);
		SwitchingProvider configStoreProvider = new SwitchingProvider(singletonComponent, 15);
		rc.a_2 cacheProvider = c4.a_2.a(new CacheFactory(applicationModule, bindingProvider, applicationProvider, configStoreProvider));
		SwitchingProvider serviceClientProvider = new SwitchingProvider(singletonComponent, 1);
		this.analyticsStoreProvider = new SwitchingProvider(singletonComponent, 17);
		this.dispatcherHolderProvider = new SwitchingProvider(singletonComponent, 11);
		this.sessionStoreProvider = new SwitchingProvider(singletonComponent, 16);
		// Id 3 builds a new RateLimiterConfig with a one-day time-to-live each time get is called.
		this.rateLimiterConfigProvider = new SwitchingProvider(singletonComponent, 3);
		InterceptorFactory interceptorSource = new InterceptorFactory(applicationModule, 2);
		BindingFactory bindingFactory = new BindingFactory(applicationModule, interceptorSource, 1);
		this.interceptorFactory = new InterceptorFactory(applicationModule, 1);
		SwitchingProvider transportProvider = new SwitchingProvider(singletonComponent, 9);
		this.apiServiceFactory = new ApiServiceFactory(applicationModule, interceptorSource, transportProvider, 0);
		// This check runs only after the providers above exist. It shares its message with the
		// contextHolder check, so the stack trace, not the text, shows which argument was null.
		if (instance == null) {
			throw new NullPointerException("instance cannot be null");
		}
		c4.c_2 instanceFactory = new c4.c_2(instance);
		// Id 5 resolves through getExecutor to the SingletonComponent's ioExecutorProvider; id 12,
		// used further below, goes to dispatcherProvider.
		this.executorProvider = new SwitchingProvider(singletonComponent, 5);
		this.sessionHolderProvider = c4.a_2.a(
			new SessionHolder(
				schedulerProvider,
				secondarySchedulerProvider,
				resultHolderProvider,
				clockProvider,
				cacheProvider,
				serviceClientProvider,
				analyticsStoreProvider,
				dispatcherHolderProvider,
				sessionStoreProvider,
				rateLimiterConfigProvider,
				bindingFactory,
				interceptorFactory,
				apiServiceFactory,
				instanceFactory,
				executorProvider
			)
		);
		this.appRepositoryProvider = new SwitchingProvider(singletonComponent, 14);
		InterceptorFactory baseInterceptorFactory = new InterceptorFactory(applicationModule, 0);
		if (contextHolder == null) {
			throw new NullPointerException("instance cannot be null");
		}
		c4.c_2 contextFactory = new c4.c_2(contextHolder);
		SwitchingProvider daoProvider = new SwitchingProvider(singletonComponent, 0);
		this.commentDialogProvider = new SwitchingProvider(singletonComponent, 8);
		rc.a_2 serviceBinder = c4.a_2.a(
			new ServiceBinder(
				baseInterceptorFactory,
				contextFactory,
				daoProvider,
				interceptorFactory,
				clockProvider,
				commentDialogProvider,
				executorProvider,
				1
			)
		);
		// ResultFactory is left unwrapped and reaches the outer ServiceBinder only through that
		// constructor.
		ResultFactory resultFactory = new ResultFactory(
			dispatcherHolderProvider,
			clockProvider,
			analyticsStoreProvider,
			sessionStoreProvider,
			resultHolderProvider,
			rateLimiterConfigProvider,
			serviceBinder,
			apiServiceFactory
		);
		SwitchingProvider executorSource = new SwitchingProvider(singletonComponent, 12);
		// Built with final argument 0, unlike the inner ServiceBinder built with 1. Both receive
		// interceptorFactory and commentDialogProvider.
		this.serviceBinderProvider = c4.a_2.a(
			new ServiceBinder(
				sessionHolderProvider,
				appRepositoryProvider,
				apiServiceFactory,
				interceptorFactory,
				resultFactory,
				commentDialogProvider,
				executorSource,
				0
			)
		);
	}
}
