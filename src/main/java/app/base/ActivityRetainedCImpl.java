/*
 * Acts as the activity-retained component. ApplicationCImpl creates it, and it keeps one lifecycle
 * object. Each build of its activity builder makes a new ViewModelFactoryComponent that shares
 * this component and the application component.
 */
package app.base;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** A generated component for automatic dependency injection. */
public final class ActivityRetainedCImpl extends ComeAndGetItNowActivityBase {
	public final ActivityRetainedCImpl activityRetainedCImpl = this;

	public final ApplicationCImpl applicationCImpl;

	public Provider componentManagerProvider;

	public ActivityRetainedCImpl(ApplicationCImpl applicationCImpl) {
		this.applicationCImpl = applicationCImpl;
		// DoubleCheck runs ComponentManagerFactory only once, so getActivityRetainedLifecycle
		// returns one shared lifecycle for this instance.
		this.componentManagerProvider = DoubleCheck.provider(new ComponentManagerFactory());
	}

	@Override
	public final ActivityComponentBuilder activityComponentBuilder() {
		return new ActivityComponentBuilder() {
			@Override
			public ActivityComponentBuilder activity(Activity activity) {
				// The activity is not stored, and build ignores it; returning this lets the caller
				// chain into build.
				return this;
			}

			@Override
			public ActivityComponent build() {
				return new ViewModelFactoryComponent(applicationCImpl, activityRetainedCImpl);
			}
		};
	}

	@Override
	public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
		return (ActivityRetainedLifecycle) componentManagerProvider.get();
	}
}
