/*
 * LiveData that lets each setValue reach observers once. setValue raises a shared flag, and each
 * observer's wrapper delivers the value only if it can clear that flag first.
 */
package app.core2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("WeakerAccess")
public final class FlaggedLiveData<T> extends MutableLiveData<T> {

	@SuppressWarnings("unused")
	public static final int initialValue;

	public final AtomicBoolean hasValue;

	static {
		initialValue = 0;
	}

	public FlaggedLiveData() {
		hasValue = new AtomicBoolean(false);
	}

	@SuppressWarnings({"RedundantSuppression", "unchecked"})
	@Override
	public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
		Intrinsics.checkNotNullParameter(owner, "owner");
		Intrinsics.checkNotNullParameter(observer, "observer");

		hasActiveObservers();

		// compareAndSet clears the flag, so one setValue lets exactly one emission through.
		super.observe(owner, value -> {
			// The flag is shared by all observers, so with two observers only the first one
			// dispatched receives a given value. An observer added after delivery gets no replay
			// of the stored value.
			if (hasValue.compareAndSet(true, false)) {
				observer.onChanged(value);
			}
		});
	}

	@SuppressWarnings({"RedundantSuppression", "unchecked"})
	@Override
	public final void setValue(T value) {
		// The flag is raised before super.setValue, which dispatches to active observers at once,
		// so their wrappers already see it. If none is active, the flag stays up and the value
		// goes to the first wrapper that runs later.
		hasValue.set(true);
		super.setValue(value);
	}
}
