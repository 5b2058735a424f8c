/*
 * A HomeEventHandler holding a HomeFragment and an int index, both fixed at construction and
 * nothing more.
 */
package app.home.data;

import app.callbacks.HomeEventHandler;

import com.belrator.android.ui.home.HomeFragment;

public final class HomeFragmentIndexCallback implements HomeEventHandler {

    public final HomeFragment fragment;
    public final int index;

    public HomeFragmentIndexCallback(HomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

}
