/*
 * Slides its child off the bottom edge while nested content scrolls down, and back into place
 * while it scrolls up, using 25 ms property animations on translationY. Only vertical nested
 * scrolls are accepted.
 */
package com.belrator.android.util.bottomnavigationbehavior;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior {

    @Override
    public final boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        child.getHeight();
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public final boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        // Requires the exact vertical axis value, so scrolls that also report a horizontal axis
        // never reach onNestedScroll.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull  View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyConsumed > 0) {
            CoordinatorLayout.LayoutParams margins = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            margins.setMargins(0, 0, 0, 0);
            // Scrolling down slides the bar out by its own height over 25 ms.
            child.animate().translationY((float) child.getHeight()).setDuration(25L);
        } else if (dyConsumed < 0) {
            // Stops any running view animation before the property animator returns the child to
            // translation 0, its laid-out position.
            child.clearAnimation();
            child.animate().translationY(0.0f).setDuration(25L);
        }
    }
}
