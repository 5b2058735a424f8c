/*
 * An AnalyticsTracker holding a HomeFragment and the given List reference, both assigned directly
 * at construction.
 */
package app.home.data;

import app.callbacks.AnalyticsTracker;

import com.belrator.android.ui.home.HomeFragment;

import java.util.List;

public final class HomeListAction implements AnalyticsTracker {

    public final HomeFragment fragment;
    public final List list;

    public HomeListAction(HomeFragment homefragment, List list) {
        fragment = homefragment;
        this.list = list;
    }
}
