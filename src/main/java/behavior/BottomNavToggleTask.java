package behavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belrator.android.util.bottomnavigationbehavior.BottomNavViewBehavior;

/**
 * Hides (kind 0) or shows (kind 1) the bottom bar: the bar slides out by its height or back to
 * its place, and the screen above it gives up or takes back the room the bar needs.
 */
public final class BottomNavToggleTask implements Runnable {
    public final BottomNavViewBehavior behavior;
    public final int kind;

    public BottomNavToggleTask(BottomNavViewBehavior behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public void run() {
        boolean hide = kind == 0;
        behavior.bottomNavView.clearAnimation();
        behavior.bottomNavView.animate().translationY(hide ? behavior.childHeight : 0.0f).setDuration(200L);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, hide ? 0 : behavior.childHeight);
        behavior.fragmentContainer.setLayoutParams(params);
    }
}
