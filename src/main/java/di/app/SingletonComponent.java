/*
 * Builds the shared singleton graph once, in its constructor, from the modules and factories it is
 * given. Each binding comes from a module factory passed through c4.a_2.a and stored in a field.
 * Later factories take earlier results as inputs, so the statements must stay in dependency order.
 * SwitchingProvider reads these fields by id. Only applicationModule, dataModule and
 * schedulerHolder are kept as given or built without that wrapper.
 */
package di.app;

import core.BindingFactory;
import core.ProviderFactory;
import core.StoreFactory;

import bus.EventDispatcher;

import factories.DefaultFactory;

import di.AppComponentHolder;

import modules.ApiFactory;
import modules.ApplicationInterceptor;
import modules.ContextFactory;
import modules.GsonFactory;
import modules.PreferencesFactory;
import modules.RepositoryFactory;
import modules.SchedulerHolder;
import modules.ServiceFactory;
import modules.TokenFactory;
import modules.WorkerFactory;

import app.profile.personalinfo.PlatformCallbacks;

/** Holds the singleton providers used by {@link SwitchingProvider}. */
public final class SingletonComponent {
	public final AppComponentHolder applicationModule;

	public final AppComponentHolder dataModule;

	public rc.a_2 okHttpProvider;

	public rc.a_2 retrofitProvider;

	public rc.a_2 serviceProvider;

	public rc.a_2 contextProvider;

	public rc.a_2 resourcesProvider;

	public rc.a_2 clientProvider;

	public rc.a_2 gsonProvider;

	public rc.a_2 baseUrlProvider;

	public rc.a_2 databaseProvider;

	public rc.a_2 daoProvider;

	public rc.a_2 repositoryProvider;

	public rc.a_2 preferencesProvider;

	public SchedulerHolder schedulerHolder;

	public rc.a_2 notifierProvider;

	public rc.a_2 workManagerProvider;

	public rc.a_2 authProvider;

	public rc.a_2 tokenProvider;

	public rc.a_2 dispatcherProvider;

	public rc.a_2 ioExecutorProvider;

	public SingletonComponent(
		AppComponentHolder sessionModule,
		AppComponentHolder analyticsModule,
		EventDispatcher eventDispatcher,
		AppComponentHolder schedulerModule,
		PreferencesFactory preferencesFactory,
		PlatformCallbacks platformCallbacks,
		AppComponentHolder storeModule,
		AppComponentHolder applicationModule,
		AppComponentHolder dataModule,
		ApplicationInterceptor applicationInterceptor,
		ContextFactory contextFactory
	) {
		this.applicationModule = applicationModule;
		this.dataModule = dataModule;
		// okHttpProvider and applicationSource are one object, which SwitchingProvider id 4 reads
		// as the Application. It also feeds retrofitProvider, gsonProvider, notifierProvider and
		// three ServiceFactory bindings below.
		rc.a_2 applicationSource = this.okHttpProvider = c4.a_2.a(new SchedulerHolder(eventDispatcher, 0));
		this.retrofitProvider = c4.a_2.a(new ProviderFactory(applicationSource, 2));
		rc.a_2 sessionSource = c4.a_2.a(new SchedulerHolder(sessionModule, 1));
		this.serviceProvider = c4.a_2.a(new BindingFactory(sessionModule, sessionSource, 4));
		this.contextProvider = c4.a_2.a(new WorkerFactory(analyticsModule, 1));
		this.resourcesProvider = c4.a_2.a(new WorkerFactory(analyticsModule, 0));
		rc.a_2 analyticsSource = c4.a_2.a(new WorkerFactory(analyticsModule, 2));
		this.clientProvider = c4.a_2.a(new StoreFactory(contextProvider, resourcesProvider, analyticsSource, 1));
		this.gsonProvider = c4.a_2.a(new BindingFactory(schedulerModule, okHttpProvider, 3));
		this.baseUrlProvider = c4.a_2.a(new RepositoryFactory(preferencesFactory, 0));
		this.databaseProvider = c4.a_2.a(new RepositoryFactory(preferencesFactory, 1));
		// daoProvider is read by SwitchingProvider id 0 as the AppDao. It also feeds
		// repositoryProvider, which id 1 reads as the ServiceClient.
		rc.a_2 daoSource = this.daoProvider = c4.a_2.a(new GsonFactory(applicationInterceptor, 0));
		rc.a_2 repositorySource = this.repositoryProvider = c4.a_2.a(new ApiFactory(platformCallbacks, daoSource, 1));
		c4.a_2.a(new ApiFactory(platformCallbacks, repositorySource, 0));
		this.preferencesProvider = c4.a_2.a(new GsonFactory(applicationInterceptor, 1));
		rc.a_2 notifierSource = c4.a_2.a(new ServiceFactory(storeModule, okHttpProvider, 0));
		// schedulerHolder is stored as built and passed to both notifierProvider and authProvider,
		// which ids 6 and 16 read as ResultHolder and SessionStore.
		SchedulerHolder clockBinding = this.schedulerHolder = new SchedulerHolder(applicationModule, 3);
		this.notifierProvider = c4.a_2.a(new StoreFactory(notifierSource, okHttpProvider, clockBinding, 0));
		rc.a_2 workManagerSource = c4.a_2.a(new ServiceFactory(storeModule, okHttpProvider, 1));
		this.workManagerProvider = c4.a_2.a(new ProviderFactory(workManagerSource, 1));
		c4.a_2.a(DefaultFactory.INSTANCE);
		rc.a_2 authSource = c4.a_2.a(new ServiceFactory(storeModule, okHttpProvider, 2));
		this.authProvider = c4.a_2.a(new BindingFactory(authSource, schedulerHolder));
		rc.a_2 tokenSource = c4.a_2.a(new TokenFactory(contextFactory, 0));
		// tokenProvider, read by id 8, depends on both eventDispatcher and the TokenFactory
		// binding just above.
		this.tokenProvider = c4.a_2.a(new BindingFactory(eventDispatcher, tokenSource, 2));
		this.dispatcherProvider = c4.a_2.a(new TokenFactory(contextFactory, 2));
		// Ids 12 and 5 reach dispatcherProvider and ioExecutorProvider through
		// SwitchingProvider.getExecutor.
		this.ioExecutorProvider = c4.a_2.a(new TokenFactory(contextFactory, 1));
	}
}
