/*
 * Lets a CoordinatorLayout hide or reveal a bottom navigation view as nested content scrolls
 * vertically. Each layout pass records the child's height in childHeight, and only vertical nested
 * scrolls are accepted. When hideOnScroll is set, onNestedScroll calls hide or show by scroll
 * direction, and each of those posts a BottomNavToggleTask with this behavior and a mode of 0 or 1
 * to the main thread after 100 ms.
 */
package com.belrator.android.util.bottomnavigationbehavior;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import behavior.BottomNavToggleTask;

public final class BottomNavViewBehavior extends CoordinatorLayout.Behavior {

    public final BottomNavigationView bottomNavView;
    public final FragmentContainerView fragmentContainer;
    /**
     * Defaults to false, so scrolling posts no toggle task until a caller turns it on.
     */
    public boolean hideOnScroll;
    public int childHeight = 0;

    public BottomNavViewBehavior(FragmentContainerView fragmentContainer, BottomNavigationView bottomNavView) {
        this.fragmentContainer = fragmentContainer;
        this.bottomNavView = bottomNavView;
    }

    @Override
    public final boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // Refreshed on every layout pass; the cast requires the attached child to be a
        // BottomNavigationView.
        childHeight = ((BottomNavigationView) child).getHeight();
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public final boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View view, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        // 2 is View.SCROLL_AXIS_VERTICAL; horizontal scrolls and a combined axes value of 3 are
        // declined, so no nested scroll events arrive for them.
        return nestedScrollAxes == 2;
    }

    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (hideOnScroll) {
            // Positive consumed dy means the content moved down, so the bar hides; negative
            // reveals it; zero posts nothing. Every qualifying event posts its own delayed task.
            if (dyConsumed > 0) {
                hide();
            } else if (dyConsumed < 0) {
                show();
            }
        }
    }

    public final void hide() {
        new Handler(Looper.getMainLooper()).postDelayed(new BottomNavToggleTask(this, 0), 100L);
    }

    public final void show() {
        new Handler(Looper.getMainLooper()).postDelayed(new BottomNavToggleTask(this, 1), 100L);
    }
}
