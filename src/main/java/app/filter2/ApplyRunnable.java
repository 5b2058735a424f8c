/*
 * Runnable that lets the given activity take touches again by calling clearNotTouchable on it when
 * run. The mode picked at construction only chooses which static value of the filter screens is
 * read first, and both branches end in the same call.
 */
package app.filter2;

import com.belrator.android.base.BaseActivity;
import com.belrator.android.ui.filter.FilterFragment;
import com.belrator.android.ui.filter.NewFilterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyRunnable implements Runnable {
    public final int mode;
    public final BaseActivity target;

    public ApplyRunnable(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                boolean b = FilterFragment.filtersShown;
                BaseActivity activity = this.target;
                // The Kotlin check throws NullPointerException when the target activity is null,
                // before clearNotTouchable is reached; the default branch repeats the same check
                // and call.
                Intrinsics.checkNotNullParameter(activity, "$this_apply");
                activity.clearNotTouchable();
                break;
            default:
                int i = NewFilterFragment.DEFAULT_VALUE;
                BaseActivity activity2 = this.target;
                Intrinsics.checkNotNullParameter(activity2, "$this_apply");
                activity2.clearNotTouchable();
                break;
        }
    }
}
