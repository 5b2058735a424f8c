package app.base;

/** A generated component for automatic dependency injection. */
public final class ActivityRetainedCImpl extends Hilt_ComeAndGetItNowActivityBase {
	public final ActivityRetainedCImpl activityRetainedCImpl = this;

	public final ApplicationCImpl applicationCImpl;

	public rc.a_2 componentManagerProvider;

	public ActivityRetainedCImpl(ApplicationCImpl applicationCImpl) {
		this.applicationCImpl = applicationCImpl;
		// The factory creates a new object on each call. It is wrapped once, at construction, and
		// the field holds that wrapped provider.
		this.componentManagerProvider = kb.a_2.a(new ComponentManagerFactory());
	}
}
