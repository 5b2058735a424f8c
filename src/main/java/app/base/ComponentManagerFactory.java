package app.base;

/**
 * Every get() creates a new instance. Any sharing depends on the wrapper that
 * ActivityRetainedCImpl puts around this factory.
 */
public final class ComponentManagerFactory implements rc.a_2 {
	@Override
	public final Object get() {
		return new dagger.hilt.android.internal.managers.g_2();
	}
}
