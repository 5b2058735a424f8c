/*
 * Serves many singleton bindings from one class, with the id fixed at construction selecting a
 * branch in get. Most branches read one SingletonComponent field, cast the result and reject null
 * through AppUtils.checkNotNull. Ids 2 and 13 share getScheduler, and ids 5 and 12 share
 * getExecutor. Ids 3 and 7 build a new object on each call. Nothing is cached here, so every get
 * repeats the lookup or construction.
 */
package di.app;

import android.app.Application;

import core.AnalyticsStore;
import core.AppRepository;
import core.ConfigStore;
import app.coroutines.DispatcherHolder;
import core.NeedBuyToCommentDialogFragment;
import holder.ResultHolder;
import core.ServiceClient;
import core.SessionStore;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ratelimit.RateLimiterConfig;

import scheduling.WorkScheduler;

import app.common.AppUtils;
import transport.Session;

import storage.AppDao;

import app.util.BundleFactory;

import time.DefaultClock;

import transport.Transport;

/** Provides the bindings of a {@link SingletonComponent}, selected by id. */
public final class SwitchingProvider implements rc.a_2 {
	/** The ID of this switching provider. */
	public final int id;
	public final SingletonComponent singletonComponent;

	/**
	 * Id 2 reads gsonProvider; every other id, including 13, reads baseUrlProvider.
	 */
	public final WorkScheduler getScheduler() {
		switch (id) {
			case 2: {
				WorkScheduler scheduler = (WorkScheduler) singletonComponent.gsonProvider.get();
				AppUtils.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
				return scheduler;
			}
			default: {
				WorkScheduler scheduler = (WorkScheduler) singletonComponent.baseUrlProvider.get();
				AppUtils.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
				return scheduler;
			}
		}
	}

	/**
	 * Id 5 reads ioExecutorProvider; every other id, including 12, reads dispatcherProvider.
	 */
	public final Executor getExecutor() {
		switch (id) {
			case 5: {
				Executor executor = (Executor) singletonComponent.ioExecutorProvider.get();
				AppUtils.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
				return executor;
			}
			default: {
				Executor executor = (Executor) singletonComponent.dispatcherProvider.get();
				AppUtils.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
				return executor;
			}
		}
	}

	@Override
	public final Object get() {
		// Ids 0 through 16 have their own branches. Id 17 and any id outside that range, negatives
		// included, reach the default and return the AnalyticsStore.
		switch (id) {
			case 0: {
				AppDao appDao = (AppDao) singletonComponent.daoProvider.get();
				AppUtils.checkNotNull(appDao, "Cannot return null from a non-@Nullable component method");
				return appDao;
			}
			case 1: {
				ServiceClient serviceClient = (ServiceClient) singletonComponent.repositoryProvider.get();
				AppUtils.checkNotNull(serviceClient, "Cannot return null from a non-@Nullable component method");
				return serviceClient;
			}
			case 2:
				return getScheduler();
			case 3: {
				// getClass is called only for its null check: a null dataModule throws
				// NullPointerException before any config is made.
				singletonComponent.dataModule.getClass();
				// One event per day
				Long limit = 1L;
				// TimeUnit.DAYS.toMillis(1) gives 86,400,000 milliseconds.
				Long timeToLiveMillis = TimeUnit.DAYS.toMillis(1L);
				String missing = "";
				if (limit == null) {
					missing = "".concat(" limit");
				}
				if (timeToLiveMillis == null) {
					missing = BundleFactory.concat(missing, " timeToLiveMillis");
				}
				if (!missing.isEmpty()) {
					throw new IllegalStateException("Missing required properties:".concat(missing));
				}
				// Every call returns a new RateLimiterConfig with the same key and values.
				return new RateLimiterConfig("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", limit, timeToLiveMillis);
			}
			case 4: {
				Application application = (Application) singletonComponent.okHttpProvider.get();
				AppUtils.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
				return application;
			}
			case 5:
				return getExecutor();
			case 6: {
				ResultHolder resultHolder = (ResultHolder) singletonComponent.notifierProvider.get();
				AppUtils.checkNotNull(resultHolder, "Cannot return null from a non-@Nullable component method");
				return resultHolder;
			}
			case 7: {
				// The same null check, here on applicationModule; after it, each call returns a
				// fresh DefaultClock.
				singletonComponent.applicationModule.getClass();
				return new DefaultClock();
			}
			case 8: {
				NeedBuyToCommentDialogFragment dialogFragment = (NeedBuyToCommentDialogFragment) singletonComponent.tokenProvider.get();
				AppUtils.checkNotNull(dialogFragment, "Cannot return null from a non-@Nullable component method");
				return dialogFragment;
			}
			case 9: {
				Transport transport = (Transport) singletonComponent.preferencesProvider.get();
				AppUtils.checkNotNull(transport, "Cannot return null from a non-@Nullable component method");
				return transport;
			}
			case 10: {
				Session session = (Session) singletonComponent.serviceProvider.get();
				AppUtils.checkNotNull(session, "Cannot return null from a non-@Nullable component method");
				return session;
			}
			case 11: {
				DispatcherHolder dispatcherHolder = (DispatcherHolder) singletonComponent.workManagerProvider.get();
				AppUtils.checkNotNull(dispatcherHolder, "Cannot return null from a non-@Nullable component method");
				return dispatcherHolder;
			}
			// Ids 12 and 13 reuse the helpers and land in their default branches.
			case 12:
				return getExecutor();
			case 13:
				return getScheduler();
			case 14: {
				AppRepository appRepository = (AppRepository) singletonComponent.databaseProvider.get();
				AppUtils.checkNotNull(appRepository, "Cannot return null from a non-@Nullable component method");
				return appRepository;
			}
			case 15: {
				ConfigStore configStore = (ConfigStore) singletonComponent.retrofitProvider.get();
				AppUtils.checkNotNull(configStore, "Cannot return null from a non-@Nullable component method");
				return configStore;
			}
			case 16: {
				SessionStore sessionStore = (SessionStore) singletonComponent.authProvider.get();
				AppUtils.checkNotNull(sessionStore, "Cannot return null from a non-@Nullable component method");
				return sessionStore;
			}
			// Reached by id 17, which AppProviders uses for analyticsStoreProvider.
			default: {
				AnalyticsStore analyticsStore = (AnalyticsStore) singletonComponent.clientProvider.get();
				AppUtils.checkNotNull(analyticsStore, "Cannot return null from a non-@Nullable component method");
				return analyticsStore;
			}
		}
	}

	/**
	 * The id is not range-checked. An unknown value only shows when get runs, where it falls to
	 * the AnalyticsStore default.
	 */
	public SwitchingProvider(SingletonComponent singletonComponent, int id) {
		this.id = id;
		this.singletonComponent = singletonComponent;
	}
}
