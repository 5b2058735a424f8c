/*
 * Only selection events do work here; unselect and reselect are ignored. The stored fragment is
 * cast to EvaluationsFragment when the index is 0 and to OrderFragment otherwise, so it must have
 * that type or a ClassCastException follows.
 */
package app.profile.evaluations;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.belrator.android.ui.profile.evaluations.EvaluationsFragment;
import com.belrator.android.ui.profile.order.OrderFragment;

import app.analytics.AnalyticsEvents;

import ro.belrator.global.R;

/**
 * Updates the tab backgrounds of the evaluations screen (index 0) or of the order screen
 * (any other index).
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final int index;
    public final Fragment fragment;

    public TabSelectionListener(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (index == 0) {
            onEvaluationTabSelected(tab);
        } else {
            onOrderTabSelected(tab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        //Leave blank
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        //Leave blank
    }

    private void onEvaluationTabSelected(TabLayout.Tab tab) {
        // Position 0 makes the left tab active; every other position makes the right one active.
        if (tab.getPosition() == 0) {
            ((EvaluationsFragment) fragment).setTabBackgrounds(
                    R.drawable.bg_tab_select_active, R.drawable.bg_tab_select_passive);
        } else {
            ((EvaluationsFragment) fragment).setTabBackgrounds(
                    R.drawable.bg_tab_select_passive, R.drawable.bg_tab_selected_active_right);
        }
    }

    private void onOrderTabSelected(TabLayout.Tab tab) {
        // Selecting the left order tab logs nothing.
        if (tab.getPosition() == 0) {
            ((OrderFragment) fragment).setTabBackgrounds(R.drawable.bg_tab_selected_left_tab,
                    R.drawable.bg_tab_not_selected_right_tab);
        } else {
            Context context = ((OrderFragment) fragment).getContext();
            // returns_click is logged with an empty Bundle only when the fragment still has a
            // context, but the backgrounds change either way.
            if (context != null) {
                AnalyticsEvents.logEvent(context, "returns_click", new Bundle());
            }
            ((OrderFragment) fragment).setTabBackgrounds(R.drawable.bg_tab_not_selected_left_tab,
                    R.drawable.bg_tab_selected_right_tab);
        }
    }
}
