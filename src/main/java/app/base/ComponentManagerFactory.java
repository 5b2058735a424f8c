/*
 * Makes a new retained lifecycle on each get; ActivityRetainedCImpl wraps it in DoubleCheck to
 * keep a single one.
 */
package app.base;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import javax.inject.Provider;

public final class ComponentManagerFactory implements Provider {
	@Override
	public final Object get() {
		return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
	}
}
